/*
 * Forwards a tap on a request row to the adapter's ItemActionListener with the holder's position
 * as of the tap.
 */
package org.garrorio.app.model.request;

import android.view.View;

class RequestClickListener implements View.OnClickListener {

    final RequestAdapter adapter;
    final RequestHolder holder;

    RequestClickListener(RequestAdapter adapter, RequestHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.getAdapterPosition());
    }
}
