/*
 * Forwards a long press on an apply row to onItemLongClick with the holder's current adapter
 * position. It returns true, which consumes the press so no click follows it.
 */
package org.garrorio.app.model.request;

import android.view.View;

/**
 * 长按事件
 */
class ApplyItemLongClickListener implements View.OnLongClickListener {

    final ApplyListAdapter adapter;
    final ProfileHolder holder;

    ApplyItemLongClickListener(ApplyListAdapter adapter, ProfileHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {

        adapter.itemClickListener.onItemLongClick(holder.getAdapterPosition());

        return true;
    }
}
