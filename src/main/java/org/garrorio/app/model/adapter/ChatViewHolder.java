/*
 * Caches the four views of a listitem_party_chat row, which PartyDetailAdapter fills for every
 * chat below its header row and empty-state row.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

class ChatViewHolder extends RecyclerView.ViewHolder {

    final PartyDetailAdapter adapter;
    ImageView avatar;
    TextView userNameText;
    TextView timeText;
    TextView contentText;

    public ChatViewHolder(PartyDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // On each bind the avatar also gets a ChatUserClickListener for that row's chat.
        avatar = (ImageView) itemView.findViewById(R.id.iv_avatar_1);
        userNameText = (TextView) itemView.findViewById(R.id.tv_username);
        timeText = (TextView) itemView.findViewById(R.id.tv_time);
        contentText = (TextView) itemView.findViewById(R.id.tv_content);
    }
}
