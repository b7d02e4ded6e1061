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
        // Returning false leaves the long press unhandled, so a click may also fire on release.
        return false;
    }
}
