package org.garrorio.app.model.adapter;

import android.view.View;

/**
 * Forwards a row long press to the adapter's listener with the holder's current position.
 */
class PartyItemLongClickListener implements View.OnLongClickListener {

    final PartyAdapter adapter;
    final PartyViewHolder viewHolder;

    PartyItemLongClickListener(PartyAdapter adapter, PartyViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(viewHolder.getAdapterPosition());
        // Returning true consumes the long press, so no click follows it on release.
        return true;
    }
}
