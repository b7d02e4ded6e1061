/*
 * Handles taps on a request row's action area by asking the owning fragment to show its action
 * dialog for the row's current adapter position.
 */
package org.garrorio.app.model.request;

import android.view.View;

class RequestActionListener implements View.OnClickListener {

    final RequestAdapter adapter;
    final RequestHolder holder;

    RequestActionListener(RequestAdapter adapter, RequestHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.controller.showActionDialog(holder.getAdapterPosition());
    }
}
