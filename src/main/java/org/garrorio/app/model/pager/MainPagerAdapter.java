package org.garrorio.app.model.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.conversation.ConversationFragment;
import org.garrorio.app.control.friend.FriendListFragment;
import org.garrorio.app.control.party.PartyListFragment;

public class MainPagerAdapter extends FragmentPagerAdapter{


    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Index 3 gives the mine tab, control.party's PartyListFragment. Index 2 and any index outside
     * 0 to 3 fall to the party list, control.party2's PartyListFragment.
     */
    public BaseFragment createFragment(int index){
        BaseFragment fragment ;
        switch (index){
            case 0:
                fragment = new ConversationFragment();
                break;
            case 1:
                fragment = new FriendListFragment();
                break;
            case 3:
                fragment = new PartyListFragment();
                break;
            default:
                fragment = new org.garrorio.app.control.party2.PartyListFragment();
        }

        return fragment;
    }



    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is attached for the position, so
        // each call builds a new instance.
        return createFragment(position);
    }

    @Override
    public int getCount() {
        // Pages are positions 0 to 3.
        return 4;
    }

    // Makes every page get recreated when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
