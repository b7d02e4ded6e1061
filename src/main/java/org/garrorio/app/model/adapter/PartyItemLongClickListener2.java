package org.garrorio.app.model.adapter;

import android.view.View;

class PartyItemLongClickListener2 implements View.OnLongClickListener {

    final PartyAdapter2 adapter;
    final PartyViewHolder2 holder;

    PartyItemLongClickListener2(PartyAdapter2 adapter, PartyViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(holder.getAdapterPosition());
        // Returning true consumes the long press, so no click follows it on release.
        return true;
    }
}
