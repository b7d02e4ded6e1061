/*
 * Handles a tap on the first tab, which switches the list back to the single user-info row. When
 * tab 0 isn't already selected, it resets tabIndex, redraws the adapter, recolors the clicked tab
 * bar and reports index 0 to the fragment through setListType.
 */
package org.garrorio.app.model.activity.party;

import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.model.util.ResourceUtil;

class TabZeroClickListener implements View.OnClickListener {
    final TabViewHolder holder;
    final PartyAdapter adapter;

    TabZeroClickListener(PartyAdapter partyAdapter, TabViewHolder tabViewHolder) {
        adapter = partyAdapter;
        holder = tabViewHolder;
    }

    @Override
    public void onClick(View v) {
        // A repeat tap on the selected tab is ignored, so nothing is redrawn or reported.
        if (adapter.tabIndex != 0) {
            adapter.tabIndex = 0;
            // Position 2 turns back into the user-info row and the party rows after it go, so the
            // whole list is rebound.
            adapter.notifyDataSetChanged();

            // The tab bar is recolored directly as well, because notifyDataSetChanged only
            // schedules the rebind for the next layout pass.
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
