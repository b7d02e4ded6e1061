/*
 * Caches the views of the listheader_party_detail header, which PartyDetailAdapter fills at
 * position 0 with the party's images, host, counts, times and status. Several fields differ from
 * their view ids, so match them by the lookups here rather than by name.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;
import org.garrorio.app.view.autopager.AutoScrollViewPager;
import org.garrorio.app.view.autopager.CirclePageIndicator;

class DetailViewHolder extends RecyclerView.ViewHolder {

    final PartyDetailAdapter adapter;
    /**
     * Gets a fresh ImagePagerAdapter on every header bind, after which auto-scrolling starts.
     */
    AutoScrollViewPager pager;
    /**
     * Linked to the pager on each bind so its dots follow the pages.
     */
    CirclePageIndicator indicator;
    ImageView avatar;
    ImageView companyLogo;
    TextView statusText;
    TextView userNameText;
    TextView titleText;
    TextView descText;
    TextView feeText;
    TextView goalText;
    TextView enrollCountText;
    TextView passCountText;
    TextView limitCountText;
    TextView startTimeText;
    TextView endTimeText;
    TextView areaText;

    RelativeLayout infoContainer;
    RelativeLayout clickArea;

    public DetailViewHolder(PartyDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        pager = (AutoScrollViewPager) itemView.findViewById(R.id.pager_image);
        indicator = (CirclePageIndicator) itemView.findViewById(R.id.indicator_image);
        avatar = (ImageView) itemView.findViewById(R.id.iv_avatar_1);
        companyLogo = (ImageView) itemView.findViewById(R.id.iv_company_logo);
        statusText = (TextView) itemView.findViewById(R.id.tv_status);
        userNameText = (TextView) itemView.findViewById(R.id.tv_username);
        titleText = (TextView) itemView.findViewById(R.id.tv_title);
        // The description field is read from the tv_content view.
        descText = (TextView) itemView.findViewById(R.id.tv_content);
        feeText = (TextView) itemView.findViewById(R.id.tv_fee);
        goalText = (TextView) itemView.findViewById(R.id.tv_goal);
        enrollCountText = (TextView) itemView.findViewById(R.id.tv_enroll);
        passCountText = (TextView) itemView.findViewById(R.id.tv_pass);
        limitCountText = (TextView) itemView.findViewById(R.id.tv_limit);
        startTimeText = (TextView) itemView.findViewById(R.id.tv_start_time);
        endTimeText = (TextView) itemView.findViewById(R.id.tv_end_time);
        areaText = (TextView) itemView.findViewById(R.id.tv_area);
        // infoContainer is the rl_photo layout; each bind resizes it to the screen width by half
        // that width.
        infoContainer = (RelativeLayout) itemView.findViewById(R.id.rl_photo);
        // clickArea is rl_avatar_container; tapping it opens the host's profile through
        // DetailOwnerClickListener.
        clickArea = (RelativeLayout) itemView.findViewById(R.id.rl_avatar_container);

    }


}
