/*
 * Reports a card tap to the adapter's ItemActionListener. It uses the holder's current adapter
 * position rather than the index at bind time, and that position can be NO_POSITION (-1).
 */
package org.garrorio.app.model.adapter;

import android.view.View;

class PartyItemClickListener implements View.OnClickListener {

    final PartyAdapter adapter;
    final PartyViewHolder viewHolder;

    PartyItemClickListener(PartyAdapter adapter, PartyViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(viewHolder.getAdapterPosition());
    }
}
