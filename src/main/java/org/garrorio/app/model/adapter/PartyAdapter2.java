/*
 * Shows a list of PartyInfo records as party cards in a RecyclerView, each inflated from
 * view_party_content. onCreateViewHolder and onBindViewHolder hand off to createPartyHolder and
 * bindParty. bindParty sizes the card from the screen width, fills the text fields, picks a status
 * label and color, loads the cover and organizer photo, and wires the click handlers. setPartyList
 * swaps the list and rebinds everything, and setListener must run before binding for item clicks
 * to work.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.control.party2.PartyListFragment2;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.util.DeviceUtil;
import org.garrorio.app.model.util.ResourceUtil;

/**
 * Responsible for feeding data to the view
 */
public class PartyAdapter2 extends RecyclerView.Adapter {

    /**
     * Read by PartyItemClickListener2 and PartyItemLongClickListener2 when a card is clicked; if
     * it is null at bind time, no item handlers are set on that card.
     */
    ItemActionListener listener;

    private LayoutInflater inflater;
    /**
     * bindParty calls its getActivity for every card to read the screen width.
     */
    private PartyListFragment2 controller;

    private List<PartyInfo> partyList;


    public PartyAdapter2(PartyListFragment2 controller, LayoutInflater inflater) {
        this.controller = controller;
        this.inflater = inflater;
    }

    public PartyViewHolder2 createPartyHolder(ViewGroup parent, int position) {
        // The second argument is the view type; it is unused because every card shares one layout.
        return new PartyViewHolder2(this, inflater.inflate(R.layout.view_party_content, parent, false));
    }

    public void setPartyList(List<PartyInfo> list) {
        partyList = list;
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void bindParty(PartyViewHolder2 holder, int position) {
        PartyInfo info = partyList.get(position);

        // The card is the full screen width and half as tall: a screen 1080 pixels wide gives a
        // 1080 by 540 size layout. The device info is fetched twice for each bind.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DeviceUtil.getMobileInfo(controller.getActivity()).getScreen_width(),
                DeviceUtil.getMobileInfo(controller.getActivity()).getScreen_width() / 2);

        holder.sizeLayout.setLayoutParams(params);
        holder.nameText.setText(info.getUserInfo().getUserName());
        holder.titleText.setText(info.getTitle());
        holder.startTimeText.setText(info.getStartTime());
        holder.areaText.setText(info.getArea());
        // Fee picks one of three labels: FEE_TREAT, FEE_AA, and a third for any other value. The
        // gender goal works the same way, with GOAL_ALL, GOAL_MAN and a fallback.
        holder.feeText.setText(info.getFee() == PartyInfo.FEE_TREAT ? "大咖请客" : PartyInfo.FEE_AA == info.getFee() ? "AA付款" : "求请客");
        holder.genderText.setText(info.getGoal() == PartyInfo.GOAL_ALL ? "男女不限" : PartyInfo.GOAL_MAN == info.getGoal() ? "男士" : "女士");
        holder.enrollCountText.setText(String.valueOf(info.getEnrollCount()));
        // Shows the smaller of the limit and pass counts, so a party with limit 10 and 12 passed
        // shows 10 passed out of 10.
        holder.passCountText.setText(String.valueOf(info.getLimitCount() <= info.getPassCount()
                ? info.getLimitCount() : info.getPassCount()));
        holder.limitCountText.setText(String.valueOf(info.getLimitCount()));

        // The explicit party states come first. Only a party in any other status reaches the
        // default branch, which then checks the user's pass, enrollment and the head count.
        switch (info.getStatus()) {
            case PartyInfo.STATUS_CANCEL: // Canceled
                holder.statusText.setText("聚会取消");
                holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.party_canceled));
                break;
            case PartyInfo.STATUS_CANCEL_APPLY: // Cancel waiting audit
                holder.statusText.setText("取消审核中");
                holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.party_canc_audit));
                break;
            case PartyInfo.STATUS_CREATE_APPLY: // Party waiting audit
                holder.statusText.setText("发布审核中");
                holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.party_audit));
                break;
            case PartyInfo.STATUS_DOING: // In progress
                holder.statusText.setText("正在进行");
                holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.party_ongoing));
                break;
            case PartyInfo.STATUS_FINISH: // It's over
                holder.statusText.setText("聚会结束");
                holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.party_end));
                break;
            default:
                // The checks run in order: passed beats enrolled, and enrolled beats full. A
                // passed user therefore sees the waiting-for-start label even when the party is
                // full.
                if (1 == info.getIsPassed()) { // Waiting for the start
                    holder.statusText.setText("等待开始");
                    holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.party_waiting));
                } else if (1 == info.getIsEnroll()) { // Waiting for review
                    holder.statusText.setText("等待审核");
                    holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.party_vetting));
                } else if (info.getLimitCount() <= info.getPassCount()) { // 人数已满
                    holder.statusText.setText("人数已满");
                    holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.party_full_person));
                } else { // Enrollment open
                    holder.statusText.setText("报名中");
                    holder.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.party_sign_up));
                }
                break;
        }

        // getImageList must not return null. With no images, the bundled cover is set directly, so
        // a recycled card never keeps the previous party's cover.
        if (info.getImageList().size() > 0) {
            ImageLoader.getInstance().load(info.getImageList().get(0).getUrl(), holder.coverImage,
                    R.mipmap.party_cover, R.mipmap.party_cover);
        } else {
            holder.coverImage.setImageResource(R.mipmap.party_cover);
        }

        // The organizer photo is loaded through loadWithoutCache, unlike the cover above.
        ImageLoader.getInstance().loadWithoutCache(info.getUserInfo().getPhotoUrl(), holder.avatar,
                R.mipmap.place_banner, R.mipmap.place_banner);

        // A new listener is made on each bind and holds this card's PartyInfo rather than a
        // position, so it acts on the party shown when the card was bound.
        holder.joinLayout.setOnClickListener(new PartyJoinClickListener(this, info));

        if (listener != null) {
            // Set Item listening.
            holder.itemView.setOnClickListener(new PartyItemClickListener2(this, holder));
            holder.itemView.setOnLongClickListener(new PartyItemLongClickListener2(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return partyList == null ? 0 : partyList.size();
    }


    /* Inherit methods. */

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindParty((PartyViewHolder2) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPartyHolder(parent, viewType);
    }
}
