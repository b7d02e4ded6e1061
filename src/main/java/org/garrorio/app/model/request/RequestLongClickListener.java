package org.garrorio.app.model.request;

import android.view.View;

class RequestLongClickListener implements View.OnLongClickListener {

    final RequestAdapter adapter;
    final RequestHolder holder;

    RequestLongClickListener(RequestAdapter adapter, RequestHolder holder) {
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
