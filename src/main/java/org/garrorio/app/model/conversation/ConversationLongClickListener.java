package org.garrorio.app.model.conversation;

import android.view.View;

class ConversationLongClickListener implements View.OnLongClickListener {

    final ConversationAdapter adapter;
    final int position;

    ConversationLongClickListener(ConversationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(position);
        // false leaves the long press unconsumed, so default long-click handling also runs.
        return false;
    }
}
