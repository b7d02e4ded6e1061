/*
 * Forwards a tap on an apply row to the adapter's ItemActionListener. It reads the holder's
 * adapter position at click time, so the position stays current after rows move.
 */
package org.garrorio.app.model.request;

import android.view.View;

/**
 * 单击事件
 */
class ApplyItemClickListener implements View.OnClickListener {

    final ApplyListAdapter adapter;
    final ProfileHolder holder;

    ApplyItemClickListener(ApplyListAdapter adapter, ProfileHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        adapter.itemClickListener.onItemClick(holder.getAdapterPosition());
    }
}
