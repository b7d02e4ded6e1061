package org.garrorio.app.model.request;

import android.view.View;

/**
 * Reports the row's position at press time, which may be -1 during updates.
 */
class UserItemLongClickListener implements View.OnLongClickListener {

    final UserListAdapter adapter;
    final UserViewHolder holder;

    UserItemLongClickListener(UserListAdapter adapter, UserViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {

        adapter.itemClickListener.onItemLongClick(holder.getAdapterPosition());

        // Returning true consumes the long press, so no click follows it on release.
        return true;
    }
}
