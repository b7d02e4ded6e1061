/*
 * Holds a chat row's child views, found once by id when the row is inflated. ChatAdapter.bindChat
 * can then refill them on every rebind without searching the view tree again. Each cast requires
 * the matching id in view_chat_content to be that widget type, or construction throws
 * ClassCastException.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

/**
 * Reusable treatment for accelerating the rolling speed
 */
class ChatViewHolder2 extends RecyclerView.ViewHolder {

    final ChatAdapter adapter;

    ImageView avatar;
    TextView nameText;
    TextView contentText;
    TextView actionText;
    TextView statusText;

    public ChatViewHolder2(ChatAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        avatar = (ImageView) itemView.findViewById(R.id.avatar_img);
        nameText = (TextView) itemView.findViewById(R.id.name_text);
        contentText = (TextView) itemView.findViewById(R.id.content_text);
        actionText = (TextView) itemView.findViewById(R.id.action_text);
        statusText = (TextView) itemView.findViewById(R.id.status_text);

    }
}
