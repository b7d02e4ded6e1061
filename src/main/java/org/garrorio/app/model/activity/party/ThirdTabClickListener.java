/*
 * Handles a click on the third tab. When that tab is not already selected, it sets the shared
 * tabIndex to 2. It then gives tab and underline 2 the selected color and the other two the muted
 * colors, and reports the index to the adapter's callback.
 */
package org.garrorio.app.model.activity.party;

import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.model.util.ResourceUtil;

class ThirdTabClickListener implements View.OnClickListener {
    final PartyListAdapter adapter;
    final TabViewHolder2 holder;

    ThirdTabClickListener(PartyListAdapter adapter, TabViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // No effect when tab 2 is already selected, so repeated clicks do not reach the callback.
        if (2 != adapter.tabIndex) {
            adapter.tabIndex = 2;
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
