/*
 * Main screen that ties a four-page ViewPager to a row of tab views. The tab array index and the
 * pager position are the same number, so tapping tab i shows page i and swiping to page i selects
 * tab i, both through showTab. The header buttons only open other screens, and search chooses its
 * target from the page currently shown.
 */
package org.garrorio.app.control.fragment.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.pager.MainPagerAdapter;

/**
 * The main screen: the four tabs (conversations, friends, parties, mine) in a pager with their
 * tab bar, and the header's search, create, add friend and settings buttons.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {

    private ViewPager pager;
    private View[] tabs;
    private View searchButton, createButton, addButton, setupButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initArguments(Bundle arguments) {
    }

    @Override
    public void findViews(View rootView) {
        pager = (ViewPager) rootView.findViewById(R.id.pager_main);
        // Order matters: index 0 to 3 must match the adapter's page order (messages, friends,
        // parties, mine), because showTab and onClick use the index as the page position.
        tabs = new View[]{rootView.findViewById(R.id.relative_meaasge), rootView.findViewById(R.id.relative_friend),
                rootView.findViewById(R.id.linear_party), rootView.findViewById(R.id.linear_mine)};
        searchButton = rootView.findViewById(R.id.relative_search);
        createButton = rootView.findViewById(R.id.relative_create);
        addButton = rootView.findViewById(R.id.relative_add);
        setupButton = rootView.findViewById(R.id.relative_setup);
    }

    @Override
    public void initData(LayoutInflater inflater) {
        // A limit of 3 keeps all three other pages alive beside the shown one, so none of the four
        // tabs is rebuilt when the user switches.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
        // Opens on position 2, the parties tab, and marks it selected before any swipe.
        showTab(2);
    }

    @Override
    public void setListeners() {
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        searchButton.setOnClickListener(this);
        createButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        setupButton.setOnClickListener(this);
        // Keeps the tab bar in step when the user swipes instead of tapping.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
    }

    /**
     * Moves the pager and marks exactly one tab selected. If the pager is already on that
     * position, ViewPager does not report the page as selected again, so this method and the page
     * listener do not call each other in a loop.
     */
    private void showTab(int position) {
        pager.setCurrentItem(position);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_search:
                // The friends tab searches friends; the others search parties.
                if (pager.getCurrentItem() == 1) {
                    Navigator.openSearchFriend();
                } else {
                    Navigator.openPartySearch();
                }
                break;
            case R.id.relative_create:
                Navigator.openPartyForm(null);
                break;
            case R.id.relative_add:
                Navigator.openAddFriend();
                break;
            case R.id.relative_setup:
                Navigator.openSettings();
                break;
            default:
                // Tab taps are matched by view identity, not by id, and the matching index becomes
                // the page position.
                for (int i = 0; i < tabs.length; i++) {
                    if (tabs[i] == v) {
                        showTab(i);
                    }
                }
        }
    }

    @Override
    public void onBeforeLoad(int id) {
    }

    @Override
    public void loadInBackground(int id) {
    }

    @Override
    public void onLoadFinished(int id) {
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onRefreshData(int refreshType, Bundle data) {
    }
}
