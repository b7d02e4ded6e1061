/*
 * Sends a tap on a friend request row's button area to ChatRequestFragment.showAcceptDialog with
 * the row's current position. The adapter disables that area for friends, so friends never trigger
 * it.
 */
package org.garrorio.app.model.request;

import android.view.View;

/**
 * 操作被点击
 */
class FriendActionListener implements View.OnClickListener {

    final FriendRequestAdapter adapter;

    final FriendViewHolder holder;

    FriendActionListener(FriendRequestAdapter adapter, FriendViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        adapter.presenter.showAcceptDialog(holder.getAdapterPosition());
    }
}
