/*
 * Forwards a tap on a friend request row to the adapter's ItemActionListener, using the holder's
 * position read at click time.
 */
package org.garrorio.app.model.request;

import android.view.View;

/**
 * 单击事件
 */
class FriendItemClickListener implements View.OnClickListener {

    final FriendRequestAdapter adapter;
    final FriendViewHolder holder;

    FriendItemClickListener(FriendRequestAdapter adapter, FriendViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        adapter.itemClickListener.onItemClick(holder.getAdapterPosition());
    }
}
