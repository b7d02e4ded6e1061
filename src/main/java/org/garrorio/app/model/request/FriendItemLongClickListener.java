/*
 * Forwards a long press on a friend request row to onItemLongClick with the current position. It
 * returns true so the press is consumed and no click follows.
 */
package org.garrorio.app.model.request;

import android.view.View;

/**
 * 长按事件
 */
class FriendItemLongClickListener implements View.OnLongClickListener {

    final FriendRequestAdapter adapter;
    final FriendViewHolder holder;

    FriendItemLongClickListener(FriendRequestAdapter adapter, FriendViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {

        adapter.itemClickListener.onItemLongClick(holder.getAdapterPosition());

        return true;
    }
}
