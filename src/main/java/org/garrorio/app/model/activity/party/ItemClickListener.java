/*
 * Forwards a tap on a party row to the adapter's item listener, turning the adapter position into
 * a party index by subtracting the two header rows.
 */
package org.garrorio.app.model.activity.party;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final RecyclerView.ViewHolder holder;
    final PartyAdapter adapter;

    ItemClickListener(PartyAdapter partyAdapter, RecyclerView.ViewHolder viewHolder) {
        adapter = partyAdapter;
        holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.partyListener.onItemClick(holder.getAdapterPosition() - 2);
    }
}
