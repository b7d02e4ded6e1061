/*
 * Caches the avatar, badge icon and three text views of one row used by ApplyListAdapter.
 */
package org.garrorio.app.model.request;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

class ProfileHolder extends RecyclerView.ViewHolder {

    final ApplyListAdapter adapter;
    ImageView avatar;
    ImageView badge;

    TextView name;
    TextView time;
    TextView message;

    public ProfileHolder(ApplyListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        avatar = (ImageView) itemView.findViewById(R.id.badge_photo);
        badge = (ImageView) itemView.findViewById(R.id.badge_icon);

        name = (TextView) itemView.findViewById(R.id.text_name);
        // The field named time is backed by text_status and message by text_info, so bind code
        // must go through these fields, not the id names.
        time = (TextView) itemView.findViewById(R.id.text_status);
        message = (TextView) itemView.findViewById(R.id.text_info);
    }
}
