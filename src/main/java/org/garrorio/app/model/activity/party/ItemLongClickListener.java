package org.garrorio.app.model.activity.party;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final RecyclerView.ViewHolder holder;
    final PartyAdapter adapter;

    ItemLongClickListener(PartyAdapter partyAdapter, RecyclerView.ViewHolder viewHolder) {
        adapter = partyAdapter;
        holder = viewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        // Passes the same party index as a click, position minus 2.
        adapter.partyListener.onItemLongClick(holder.getAdapterPosition() - 2);
        // Returning true consumes the long press, so no click follows it on release.
        return true;
    }
}
