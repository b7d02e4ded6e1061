/*
 * Forwards a tap on a user row to the adapter's ItemActionListener, with the position read when
 * the tap happens.
 */
package org.garrorio.app.model.request;

import android.view.View;

class UserItemClickListener implements View.OnClickListener {

    final UserListAdapter adapter;
    final UserViewHolder holder;

    UserItemClickListener(UserListAdapter adapter, UserViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        adapter.itemClickListener.onItemClick(holder.getAdapterPosition());
    }
}
