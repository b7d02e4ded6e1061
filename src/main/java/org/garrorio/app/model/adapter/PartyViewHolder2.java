/*
 * Holds a party card's child views, found once by id when the card is inflated from
 * view_party_content. PartyAdapter2.bindParty can then refill them each time the card is recycled
 * without searching the view tree. The status label is party_status_text, and bindParty sets both
 * its text and its background color.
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
class PartyViewHolder2 extends RecyclerView.ViewHolder {

    final PartyAdapter2 adapter;

    ImageView coverImage;
    ImageView avatar;
    TextView statusText;
    TextView nameText;
    TextView titleText;
    TextView startTimeText;
    TextView areaText;
    TextView feeText;
    TextView genderText;
    TextView enrollCountText;
    TextView passCountText;
    TextView limitCountText;

    /**
     * bindParty gives sizeLayout the screen width and half of it as height, and sets a
     * PartyJoinClickListener on joinLayout. Both casts require those ids to be RelativeLayouts in
     * the layout.
     */
    RelativeLayout sizeLayout;
    RelativeLayout joinLayout;

    public PartyViewHolder2(PartyAdapter2 adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        coverImage = (ImageView) itemView.findViewById(R.id.cover_img);
        avatar = (ImageView) itemView.findViewById(R.id.avatar_img);
        statusText = (TextView) itemView.findViewById(R.id.party_status_text);
        nameText = (TextView) itemView.findViewById(R.id.name_text);
        titleText = (TextView) itemView.findViewById(R.id.title_text);
        startTimeText = (TextView) itemView.findViewById(R.id.start_time_text);
        areaText = (TextView) itemView.findViewById(R.id.area_text);
        feeText = (TextView) itemView.findViewById(R.id.fee_text);
        genderText = (TextView) itemView.findViewById(R.id.gender_text);
        enrollCountText = (TextView) itemView.findViewById(R.id.enroll_count_text);
        passCountText = (TextView) itemView.findViewById(R.id.pass_count_text);
        limitCountText = (TextView) itemView.findViewById(R.id.limit_count_text);

        sizeLayout = (RelativeLayout) itemView.findViewById(R.id.layout_size);
        joinLayout = (RelativeLayout) itemView.findViewById(R.id.layout_join);

    }
}
