/*
 * Forwards a click to the ChatListAdapter's listener as an item click. It uses the holder's
 * adapter position as read when the click happens.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

class ContactActionClickListener implements View.OnClickListener {

    final ChatListAdapter adapter;
    final ContactViewHolder holder;

    ContactActionClickListener(ChatListAdapter adapter, ContactViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.getAdapterPosition());
    }
}
