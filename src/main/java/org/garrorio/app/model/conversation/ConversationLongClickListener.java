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
        // Returning true consumes the long press, so no click follows it on release.
        return true;
    }
}
