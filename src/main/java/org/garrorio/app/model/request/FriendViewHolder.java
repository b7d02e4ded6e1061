/*
 * Caches the views of one friend request row, each looked up once by id: avatar, name, content,
 * action label, added label and the button area. FriendRequestAdapter makes exactly one of
 * actionView and addedView visible for each of the three relations it handles.
 */
package org.garrorio.app.model.request;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class FriendViewHolder extends RecyclerView.ViewHolder {

    final FriendRequestAdapter adapter;

    ImageView avatar;

    TextView nameView;
    TextView contentView;
    TextView actionView;
    TextView addedView;

    /**
     * This layout, not actionView, receives the click listener and the enabled state.
     */
    RelativeLayout buttonLayout;

    public FriendViewHolder(FriendRequestAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        avatar = (ImageView) view.findViewById(R.id.item_avatar);
        nameView = (TextView) view.findViewById(R.id.item_title);
        contentView = (TextView) view.findViewById(R.id.item_content);
        actionView = (TextView) view.findViewById(R.id.item_action);
        addedView = (TextView) view.findViewById(R.id.item_added);
        buttonLayout = (RelativeLayout) view.findViewById(R.id.item_button);
    }
}
