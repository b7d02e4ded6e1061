/*
 * Handles a click on the first tab of the tab row. It selects index 0 in the adapter's shared
 * tabIndex and redraws the list. It then recolors this holder's tabs and underlines and reports
 * the new tab type to the adapter's callback. Clicking the tab that is already selected does
 * nothing.
 */
package org.garrorio.app.model.activity.party;

import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.model.util.ResourceUtil;

class FirstTabClickListener implements View.OnClickListener {
    final PartyListAdapter adapter;
    final TabViewHolder2 holder;

    FirstTabClickListener(PartyListAdapter adapter, TabViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (0 != adapter.tabIndex) {
            adapter.tabIndex = 0;
            // Position 2 turns back into the user-info row and the party rows after it go, so the
            // whole list is rebound.
            adapter.notifyDataSetChanged();
            // Same coloring rule as the adapter's bind: the tab and underline matching tabIndex,
            // here 0, get account_color2, and the others get the muted colors.
            holder.tabAll.setTextColor(ResourceUtil.getColor(0 == adapter.tabIndex ? R.color.account_color2 : R.color.subTitle_color));
            holder.tabOne.setTextColor(ResourceUtil.getColor(1 == adapter.tabIndex ? R.color.account_color2 : R.color.subTitle_color));
            holder.tabTwo.setTextColor(ResourceUtil.getColor(2 == adapter.tabIndex ? R.color.account_color2 : R.color.subTitle_color));
            holder.lineAll.setBackgroundColor(ResourceUtil.getColor(0 == adapter.tabIndex ? R.color.account_color2 : R.color.line_pressed_color));
            holder.lineOne.setBackgroundColor(ResourceUtil.getColor(1 == adapter.tabIndex ? R.color.account_color2 : R.color.line_pressed_color));
            holder.lineTwo.setBackgroundColor(ResourceUtil.getColor(2 == adapter.tabIndex ? R.color.account_color2 : R.color.line_pressed_color));
            adapter.callback.setTabType(adapter.tabIndex);
        }
    }
}
