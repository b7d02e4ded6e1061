/*
 * Holds the empty-state row at position 1 of PartyDetailAdapter; its ll_empty view is shown only
 * while there are no chats.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import org.garrorio.app.R;

class EmptyChatViewHolder extends RecyclerView.ViewHolder {

    final PartyDetailAdapter adapter;
    LinearLayout emptyView;

    public EmptyChatViewHolder(PartyDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        emptyView = (LinearLayout) itemView.findViewById(R.id.ll_empty);
    }
}
