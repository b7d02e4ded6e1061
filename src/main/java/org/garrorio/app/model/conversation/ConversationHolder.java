/*
 * Caches the views of one list_item_conversation row so bindHolder can write to them directly
 * through package-private fields.
 */
package org.garrorio.app.model.conversation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

class ConversationHolder extends RecyclerView.ViewHolder {

    /**
     * Back-reference to the owning adapter; nothing in the holder reads it.
     */
    final ConversationAdapter adapter;
    ImageView avatar;
    ImageView alert;

    TextView name;
    TextView time;
    TextView message;
    TextView unreadBadge;

    public ConversationHolder(ConversationAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        this.avatar = (ImageView) itemView.findViewById(R.id.badge_photo);
        this.alert = (ImageView) itemView.findViewById(R.id.badge_alert);

        this.name = (TextView) itemView.findViewById(R.id.text_name);
        this.time = (TextView) itemView.findViewById(R.id.text_time);
        // The preview text is the view with id text_status, and the unread badge is text_count.
        this.message = (TextView) itemView.findViewById(R.id.text_status);
        this.unreadBadge = (TextView) itemView.findViewById(R.id.text_count);
    }
}
