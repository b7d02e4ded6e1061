/*
 * Caches the views of one list_item_request row so RequestAdapter can fill them on each bind.
 */
package org.garrorio.app.model.request;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class RequestHolder extends RecyclerView.ViewHolder {

    final RequestAdapter adapter;
    ImageView avatar;

    TextView name;
    TextView status;
    TextView actionText;
    TextView time;
    RelativeLayout actionLayout;

    public RequestHolder(RequestAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        this.avatar = (ImageView) itemView.findViewById(R.id.badge_photo);
        this.name = (TextView) itemView.findViewById(R.id.text_name);
        this.status = (TextView) itemView.findViewById(R.id.text_status);
        // The action label lives in text_log and the time field in text_info, while status uses
        // text_status.
        this.actionText = (TextView) itemView.findViewById(R.id.text_log);
        this.time = (TextView) itemView.findViewById(R.id.text_info);
        // RequestActionListener is attached to this layout, not to the whole row.
        this.actionLayout = (RelativeLayout) itemView.findViewById(R.id.action_layout);
    }
}
