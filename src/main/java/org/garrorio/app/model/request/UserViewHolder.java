/*
 * Holds the avatar, name and letter header views of one user row, found once by id at creation.
 * UserListAdapter shows letterView only on the first row of each letter.
 */
package org.garrorio.app.model.request;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

class UserViewHolder extends RecyclerView.ViewHolder {

    /**
     * User avatar;
     */
    ImageView avatar;

    /**
     * User name
     */
    TextView nameView;

    /**
     * First letter view
     */
    TextView letterView;

    final UserListAdapter adapter;

    public UserViewHolder(UserListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        avatar = (ImageView) view.findViewById(R.id.item_avatar);
        // index_letter holds the header letter. UserListAdapter sets it on every row and only
        // toggles its visibility.
        letterView = (TextView) view.findViewById(R.id.index_letter);
        nameView = (TextView) view.findViewById(R.id.item_title);
    }
}
