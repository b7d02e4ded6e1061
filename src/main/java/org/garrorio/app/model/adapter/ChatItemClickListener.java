/*
 * Forwards a click on a chat row to the adapter's listener. It passes the holder's adapter
 * position as read at click time, not at bind time.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

class ChatItemClickListener implements View.OnClickListener {

    final ChatAdapter adapter;
    final ChatViewHolder2 holder;

    ChatItemClickListener(ChatAdapter adapter, ChatViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.getAdapterPosition());
    }
}
