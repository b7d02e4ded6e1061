/*
 * Opens the enroll dialog through the ChatListAdapter's page host for the clicked contact row. It
 * uses the holder's adapter position as read at click time.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

class ContactItemClickListener implements View.OnClickListener {

    final ChatListAdapter adapter;
    final ContactViewHolder holder;

    ContactItemClickListener(ChatListAdapter adapter, ContactViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.pageHost.showEnrollDialog(holder.getAdapterPosition());
    }
}
