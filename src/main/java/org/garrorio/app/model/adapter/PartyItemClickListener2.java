/*
 * Forwards a click on a party card to PartyAdapter2's listener. It passes the holder's adapter
 * position as read when the click happens.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

class PartyItemClickListener2 implements View.OnClickListener {

    final PartyAdapter2 adapter;
    final PartyViewHolder2 holder;

    PartyItemClickListener2(PartyAdapter2 adapter, PartyViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.getAdapterPosition());
    }
}
