/*
 * Caches the views of a listitem_party card so PartyAdapter can refill them on each bind without
 * looking them up again. Field names do not always match the view ids, so follow the lookups here.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class PartyViewHolder extends RecyclerView.ViewHolder {

    final PartyAdapter adapter;
    /**
     * Shows the party's first image, or a placeholder when it has none.
     */
    ImageView cover;
    ImageView userAvatar;
    ImageView companyLogo;
    TextView statusText;
    TextView userNameText;
    TextView titleText;
    TextView startTimeText;
    TextView areaText;
    TextView feeText;
    TextView goalText;
    TextView enrollCountText;
    TextView passCountText;
    TextView limitCountText;

    RelativeLayout coverContainer;
    RelativeLayout clickArea;

    public PartyViewHolder(PartyAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        cover = (ImageView) itemView.findViewById(R.id.iv_cover);
        userAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar_1);
        companyLogo = (ImageView) itemView.findViewById(R.id.iv_company_logo);
        userNameText = (TextView) itemView.findViewById(R.id.tv_username);
        statusText = (TextView) itemView.findViewById(R.id.tv_status);
        titleText = (TextView) itemView.findViewById(R.id.tv_title);
        // The start time is read from the tv_time view.
        startTimeText = (TextView) itemView.findViewById(R.id.tv_time);
        areaText = (TextView) itemView.findViewById(R.id.tv_area);
        feeText = (TextView) itemView.findViewById(R.id.tv_fee);
        goalText = (TextView) itemView.findViewById(R.id.tv_goal);
        enrollCountText = (TextView) itemView.findViewById(R.id.tv_enroll);
        passCountText = (TextView) itemView.findViewById(R.id.tv_pass);
        limitCountText = (TextView) itemView.findViewById(R.id.tv_limit);
        // coverContainer is rl_photo; PartyAdapter sizes it to the screen width by half that width
        // on each bind.
        coverContainer = (RelativeLayout) itemView.findViewById(R.id.rl_photo);
        // clickArea is rl_avatar_container; its taps go to PartyClickListener.
        clickArea = (RelativeLayout) itemView.findViewById(R.id.rl_avatar_container);
    }


}
