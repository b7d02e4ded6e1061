/*
 * Forwards a tap on a conversation row to the adapter's ItemActionListener with the position
 * captured when the row was bound.
 */
package org.garrorio.app.model.conversation;

import android.view.View;

class ConversationClickListener implements View.OnClickListener {

    final ConversationAdapter adapter;
    final int position;

    ConversationClickListener(ConversationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
