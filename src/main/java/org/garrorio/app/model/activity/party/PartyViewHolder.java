/*
 * Holds the views of one party row, found once when the row is inflated so that onBindViewHolder
 * can fill them on every bind without searching the layout. The organizer name uses the
 * txt_profile_name id, which the profile and user-info layouts also use. The lookups are scoped to
 * this item, so the shared id resolves to this row's own view.
 */
package org.garrorio.app.model.activity.party;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

class PartyViewHolder extends RecyclerView.ViewHolder {
    final PartyAdapter adapter;

    ImageView image;
    TextView title;
    TextView startTime;
    TextView area;
    TextView fee;
    TextView goal;
    TextView organizerName;
    TextView joinedCount;
    TextView limitCount;
    TextView status;
    
    public PartyViewHolder(PartyAdapter adapter, View item) {
        super(item);
        this.adapter = adapter;
        image = (ImageView) item.findViewById(R.id.img_party_image);
        title = (TextView) item.findViewById(R.id.txt_party_name);
        startTime = (TextView) item.findViewById(R.id.txt_party_start_time);
        area = (TextView) item.findViewById(R.id.txt_party_area);
        fee = (TextView) item.findViewById(R.id.txt_party_payment);
        goal = (TextView) item.findViewById(R.id.txt_party_goal);
        organizerName = (TextView) item.findViewById(R.id.txt_profile_name);
        joinedCount = (TextView) item.findViewById(R.id.txt_party_user_count);
        limitCount = (TextView) item.findViewById(R.id.txt_party_user_amount);
        status = (TextView) item.findViewById(R.id.txt_status);
    }
}
