/*
 * Turns a list of PartyInfo into cards in a party-list fragment, each inflated from listitem_party
 * into a PartyViewHolder. setParties replaces the list and redraws. RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder, which forward to createPartyViewHolder and
 * bindViewHolder. Binding sizes the cover, fills the texts and counts, works out a status label
 * and color, loads the images and attaches listeners. Taps on the host area go to
 * PartyClickListener. Taps and long presses on the whole card are reported to the
 * ItemActionListener with the row's position.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.control.party2.PartyListFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.util.DeviceUtil;
import org.garrorio.app.model.util.ResourceUtil;

public class PartyAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so PartyItemClickListener and PartyItemLongClickListener can call it; while
     * it is null, taps on the card are not attached.
     */
    ItemActionListener listener;
    private PartyListFragment pageHost;
    private LayoutInflater inflater;
    private List<PartyInfo> parties;

    public PartyAdapter(PartyListFragment pageHost, LayoutInflater inflater) {
        this.pageHost = pageHost;
        this.inflater = inflater;
    }

    /**
     * The index argument receives the view type and does not change the card.
     */
    public PartyViewHolder createPartyViewHolder(ViewGroup root, int index) {
        return new PartyViewHolder(this, inflater.inflate(R.layout.listitem_party, root, false));
    }

    /**
     * Set parties.
     */
    public void setParties(List<PartyInfo> parties) {
        this.parties = parties;
        notifyDataSetChanged();
    }

    /**
     * Set listener.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(final PartyViewHolder holder, final int index) {

        final PartyInfo party = parties.get(index);
        // The cover area is as wide as the screen and half as tall, so a 1080-pixel screen gives
        // 1080 by 540.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtil.getMobileInfo(pageHost.getActivity()).
                getScreen_width(), DeviceUtil.getMobileInfo(pageHost.getActivity()).getScreen_width()/2);
        holder.coverContainer.setLayoutParams(layoutParams);
        holder.userNameText.setText(party.getUserInfo().getUserName());
        holder.titleText.setText(party.getTitle());
        holder.startTimeText.setText(party.getStartTime());
        holder.areaText.setText(party.getArea());
        // Fee maps FEE_TREAT and FEE_AA to their own labels and every other value to the third
        // label. Goal works the same way with GOAL_ALL and GOAL_MAN.
        holder.feeText.setText(PartyInfo.FEE_TREAT == party.getFee() ? "大咖请客" : PartyInfo.FEE_AA == party.getFee() ? "AA付款" : "求请客");
        holder.goalText.setText(PartyInfo.GOAL_ALL == party.getGoal() ? "男女不限" : PartyInfo.GOAL_MAN == party.getGoal() ? "男士" : "女士");
        holder.enrollCountText.setText(String.valueOf(party.getEnrollCount()));
        // The passed count shown is capped at the limit, so a limit of 10 with 12 passed shows 10.
        holder.passCountText.setText(String.valueOf(party.getLimitCount() <= party.getPassCount() ? party.getLimitCount() : party.getPassCount()));
        holder.limitCountText.setText(String.valueOf(party.getLimitCount()));

        switch (party.getStatus()) {
            case PartyInfo.STATUS_CANCEL:
                holder.statusText.setText("聚会取消");
                holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.deeporange_500));
                break;
            case PartyInfo.STATUS_CANCEL_APPLY:
                holder.statusText.setText("取消审核中");
                holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.cyan_A700));
                break;
            case PartyInfo.STATUS_CREATE_APPLY:
                holder.statusText.setText("发布审核中");
                holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.grey_500));
                break;
            case PartyInfo.STATUS_DOING:
                holder.statusText.setText("正在进行");
                holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.pinkA700));
                break;
            case PartyInfo.STATUS_FINISH:
                holder.statusText.setText("聚会结束");
                holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.blueA700));
                break;
            // Any other status is decided in this order: passed, then enrolled, then full, then
            // open. A full party the user has been passed into therefore still shows the
            // waiting-to-start label.
            default:
                if (1 == party.getIsPassed()) {
                    holder.statusText.setText("等待开始");
                    holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.redA400));
                } else if (1 == party.getIsEnroll()) {
                    holder.statusText.setText("等待审核");
                    holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.status_pending));
                } else if (party.getLimitCount() <= party.getPassCount()) {
                    holder.statusText.setText("人数已满");
                    holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.status_full));
                } else {
                    holder.statusText.setText("报名中");
                    holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.greenA400));
                }

                break;
        }


        // The image list must be non-null, and only its first image is used as the cover.
        if (party.getImageList().size() > 0)
            ImageLoader.getInstance().load(party.getImageList().get(0).getUrl(),
                    holder.cover, R.drawable.placeholder_party, R.drawable.placeholder_party);
        else
            holder.cover.setImageResource(R.drawable.placeholder_party);


        ImageLoader.getInstance().loadWithoutCache(party.getUserInfo().getPhotoUrl(),
                holder.userAvatar, R.drawable.placeholder_avatar, R.drawable.placeholder_avatar);
        // An empty company URL hides the logo. A non-empty one makes it visible again, because a
        // recycled card may have hidden it earlier.
        if (TextUtils.isEmpty(party.getUserInfo().getCompanyUrl())) {
            holder.companyLogo.setVisibility(View.GONE);
        } else {
            holder.companyLogo.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadWithoutCache(party.getUserInfo().getCompanyUrl(),
                    holder.companyLogo, 0,
                    0);
        }


        // A new listener is built on each bind so it holds the party for this position.
        holder.clickArea.setOnClickListener(new PartyClickListener(this, party));


        // Card listeners are attached only if setListener ran before this bind, and setListener
        // itself does not redraw.
        if (listener != null) {

            holder.itemView.setOnClickListener(new PartyItemClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new PartyItemLongClickListener(this, holder));

        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never runs before setParties.
        return parties == null ? 0 : parties.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((PartyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createPartyViewHolder(parent, viewType);
    }


}
