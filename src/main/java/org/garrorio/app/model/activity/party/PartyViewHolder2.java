/*
 * Holds the views of one party row, looked up once when the row is inflated so that each bind only
 * sets text, colors and the image. The adapter fills them from a PartyInfo. countView and
 * limitView show the passed and limit counts, and statusView takes both a label and a background
 * color chosen from the party's status.
 */
package org.garrorio.app.model.activity.party;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.garrorio.app.R;

class PartyViewHolder2 extends RecyclerView.ViewHolder {
    final PartyListAdapter adapter;

    ImageView imageView;
    TextView titleView;
    TextView startTimeView;
    TextView areaView;
    TextView feeView;
    TextView goalView;
    TextView organizerView;
    TextView countView;
    TextView limitView;
    TextView statusView;

    public PartyViewHolder2(PartyListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageView = (ImageView) view.findViewById(R.id.party_image);
        titleView = (TextView) view.findViewById(R.id.party_title);
        startTimeView = (TextView) view.findViewById(R.id.party_startTime);
        areaView = (TextView) view.findViewById(R.id.address_view);
        feeView = (TextView) view.findViewById(R.id.party_fee);
        goalView = (TextView) view.findViewById(R.id.party_goal);
        organizerView = (TextView) view.findViewById(R.id.name_view);
        countView = (TextView) view.findViewById(R.id.party_pass_count);
        limitView = (TextView) view.findViewById(R.id.party_limit_count);
        statusView = (TextView) view.findViewById(R.id.party_status);
    }
}
