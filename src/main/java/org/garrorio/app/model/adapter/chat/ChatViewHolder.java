/*
 * Caches the avatar, title, content and time views of one chat row. They are looked up once when
 * the holder is created, so binding doesn't repeat findViewById.
 */
package org.garrorio.app.model.adapter.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

class ChatViewHolder extends RecyclerView.ViewHolder {

    final ChatListAdapter adapter;

    ImageView avatar;

    TextView titleView;
    TextView contentView;
    TextView timeView;

    public ChatViewHolder(ChatListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // These ids must exist in adapter_common_chat; otherwise findViewById returns null and
        // binding fails.
        avatar = (ImageView) view.findViewById(R.id.item_avatar);
        titleView = (TextView) view.findViewById(R.id.item_title);
        timeView = (TextView) view.findViewById(R.id.item_time);
        contentView = (TextView) view.findViewById(R.id.item_content);
    }
}
