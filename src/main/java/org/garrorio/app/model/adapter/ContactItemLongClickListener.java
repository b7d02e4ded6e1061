package org.garrorio.app.model.adapter;

import android.view.View;

class ContactItemLongClickListener implements View.OnLongClickListener {

    final ChatListAdapter adapter;
    final ContactViewHolder holder;

    ContactItemLongClickListener(ChatListAdapter adapter, ContactViewHolder holder) {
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
