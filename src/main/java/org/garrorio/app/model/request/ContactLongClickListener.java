package org.garrorio.app.model.request;

import android.view.View;

class ContactLongClickListener implements View.OnLongClickListener {

    final ContactAdapter adapter;
    final ContactHolder holder;

    ContactLongClickListener(ContactAdapter adapter, ContactHolder holder) {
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
