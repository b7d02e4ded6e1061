/*
 * Holds the avatar and name views of one list_item_contact row, looked up once by id so
 * ContactAdapter can set them on every bind.
 */
package org.garrorio.app.model.request;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

class ContactHolder extends RecyclerView.ViewHolder {

    final ContactAdapter adapter;
    ImageView avatar;

    TextView name;

    public ContactHolder(ContactAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        this.avatar = (ImageView) itemView.findViewById(R.id.badge_photo);
        this.name = (TextView) itemView.findViewById(R.id.text_name);
    }
}
