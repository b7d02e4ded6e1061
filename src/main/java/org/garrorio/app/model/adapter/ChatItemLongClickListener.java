package org.garrorio.app.model.adapter;

import android.view.View;

class ChatItemLongClickListener implements View.OnLongClickListener {

    final ChatAdapter adapter;
    final ChatViewHolder2 holder;

    ChatItemLongClickListener(ChatAdapter adapter, ChatViewHolder2 holder) {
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
