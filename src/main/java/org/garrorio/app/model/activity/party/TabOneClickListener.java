/*
 * Handles a tap on the second tab. When that tab isn't already selected, it sets the adapter's
 * tabIndex to 1, recolors the tab bar in the clicked holder and passes the new index to the
 * fragment through setListType. Unlike the first tab's listener it doesn't redraw the rows itself;
 * they change once setParties or setTabIndex is called.
 */
package org.garrorio.app.model.activity.party;

import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.model.util.ResourceUtil;

class TabOneClickListener implements View.OnClickListener {
    final TabViewHolder holder;
    final PartyAdapter adapter;

    TabOneClickListener(PartyAdapter partyAdapter, TabViewHolder tabViewHolder) {
        adapter = partyAdapter;
        holder = tabViewHolder;
    }

    @Override
    public void onClick(View v) {
        // A repeat tap on the selected tab is ignored, so setListType isn't called again for the
        // same tab.
        if (1 != adapter.tabIndex) {
            adapter.tabIndex = 1;

            holder.tabZero.setTextColor(ResourceUtil.getColor(adapter.tabIndex == 0 ? R.color.colorPartyActive : R.color.colorItemTitle));
            holder.tabOne.setTextColor(ResourceUtil.getColor(1 == adapter.tabIndex ? R.color.colorPartyActive : R.color.colorItemTitle));
            holder.tabTwo.setTextColor(ResourceUtil.getColor(2 == adapter.tabIndex ? R.color.colorPartyActive : R.color.colorItemTitle));
            holder.underlineZero.setBackgroundColor(ResourceUtil.getColor(adapter.tabIndex == 0 ? R.color.colorPartyActive : R.color.colorDivider));
            holder.underlineOne.setBackgroundColor(ResourceUtil.getColor(1 == adapter.tabIndex ? R.color.colorPartyActive : R.color.colorDivider));
            holder.underlineTwo.setBackgroundColor(ResourceUtil.getColor(2 == adapter.tabIndex ? R.color.colorPartyActive : R.color.colorDivider));

            adapter.actionListener.setListType(adapter.tabIndex);
        }
    }
}
