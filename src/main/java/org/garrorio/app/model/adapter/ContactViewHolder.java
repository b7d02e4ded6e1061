/*
 * Holds a contact row's child views, found once by id at construction, for ChatListAdapter to fill
 * when binding. It has the same image and text fields as ChatViewHolder2, plus rootLayout.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

/**
 * Reusable treatment for accelerating the rolling speed
 */
class ContactViewHolder extends RecyclerView.ViewHolder {

    final ChatListAdapter adapter;

    ImageView avatar;
    TextView nameText;
    TextView contentText;
    TextView actionText;
    TextView statusText;

    RelativeLayout rootLayout;

    public ContactViewHolder(ChatListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        avatar = (ImageView) itemView.findViewById(R.id.avatar_img);
        nameText = (TextView) itemView.findViewById(R.id.name_text);
        contentText = (TextView) itemView.findViewById(R.id.content_text);
        actionText = (TextView) itemView.findViewById(R.id.action_text);
        statusText = (TextView) itemView.findViewById(R.id.status_text);

        // The cast requires layout_act_contact to be a RelativeLayout in the inflated row;
        // otherwise construction throws ClassCastException.
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.layout_act_contact);
    }
}
