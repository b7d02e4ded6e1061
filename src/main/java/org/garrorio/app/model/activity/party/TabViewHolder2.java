/*
 * Holds the three tab labels and the underline under each, in index order 0 to 2. The adapter and
 * the three click listeners color the pair matching tabIndex as selected.
 */
package org.garrorio.app.model.activity.party;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.garrorio.app.R;

class TabViewHolder2 extends RecyclerView.ViewHolder {
    final PartyListAdapter adapter;

    TextView tabAll;
    TextView tabOne;
    TextView tabTwo;
    /**
     * Used only for their background color, as underlines.
     */
    TextView lineAll;
    TextView lineOne;
    TextView lineTwo;

    public TabViewHolder2(PartyListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        tabAll = (TextView) view.findViewById(R.id.any_view);
        tabOne = (TextView) view.findViewById(R.id.want_view);
        tabTwo = (TextView) view.findViewById(R.id.need_view);
        lineAll = (TextView) view.findViewById(R.id.line_one);
        lineOne = (TextView) view.findViewById(R.id.line_two);
        lineTwo = (TextView) view.findViewById(R.id.line_three);
    }
}
