/*
 * Forwards a tap on a contact row to the adapter's listener, using the holder's adapter position
 * read at tap time.
 */
package org.garrorio.app.model.request;

import android.view.View;

class ContactClickListener implements View.OnClickListener {

    final ContactAdapter adapter;
    final ContactHolder holder;

    ContactClickListener(ContactAdapter adapter, ContactHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.getAdapterPosition());
    }
}
