/*
 * Holds the tab bar row's three tab labels and the underline strip under each, found once per
 * inflated item. The adapter and each tab listener recolor these six views by index, so each tab
 * must stay paired with its own underline.
 */
package org.garrorio.app.model.activity.party;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.garrorio.app.R;

class TabViewHolder extends RecyclerView.ViewHolder {
    final PartyAdapter adapter;

    TextView tabZero;
    TextView tabOne;
    TextView tabTwo;

    /**
     * TextViews used only for their background color.
     */
    TextView underlineZero;
    TextView underlineOne;
    TextView underlineTwo;
    
    public TabViewHolder(PartyAdapter adapter, View item) {
        super(item);
        this.adapter = adapter;
        tabZero = (TextView) item.findViewById(R.id.txt_tab_zero);
        tabOne = (TextView) item.findViewById(R.id.txt_tab_one);
        tabTwo = (TextView) item.findViewById(R.id.txt_tab_two);
        underlineZero = (TextView) item.findViewById(R.id.txt_tab_underline_zero);
        underlineOne = (TextView) item.findViewById(R.id.txt_tab_underline_one);
        underlineTwo = (TextView) item.findViewById(R.id.txt_tab_underline_two);
    }
}
