/*
 * Shows one party's details followed by its chat messages in a single RecyclerView. Position 0 is
 * the header built from party, position 1 is an empty-state row, and each later position p shows
 * chats.get(p - 2). setParty redraws only the header, while setChats redraws everything because
 * the row count follows the chat list. The header and the chat rows attach listeners that open a
 * user's profile, and the header rebuilds its image pager on every bind.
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
import org.garrorio.app.bean.ChatInfo;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.control.party2.PartyDetailFragment2;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.util.DateUtil;
import org.garrorio.app.model.util.DeviceUtil;
import org.garrorio.app.model.util.ResourceUtil;

public class PartyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These constants are the view types. onCreateViewHolder compares against the literals 0 and
     * 1, so changing the constants means changing it as well.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_EMPTY = 1;
    private final int TYPE_CHAT = 2;

    /**
     * Package-visible so DetailOwnerClickListener can read the current party at click time; it
     * must be set before the header is bound.
     */
    PartyInfo party;
    private PartyDetailFragment2 pageHost;
    private LayoutInflater inflater;
    private List<ChatInfo> chats;
    /**
     * Replaced on each header bind, so only the latest pager adapter is kept.
     */
    private ImagePagerAdapter imagePager;

    public PartyDetailAdapter(PartyDetailFragment2 pageHost, LayoutInflater inflater) {
        this.pageHost = pageHost;
        this.inflater = inflater;
    }

    /**
     * Set chats, and redraw the list, whose row count changes with them.
     */
    public void setChats(List<ChatInfo> chats) {
        this.chats = chats;
        notifyDataSetChanged();
    }

    /**
     * Set party.
     */
    public void setParty(PartyInfo party) {
        this.party = party;
        // Only the header depends on the party, so only position 0 is redrawn.
        notifyItemChanged(0);
    }

    // The header row and the empty-state row always come before the chats.
    @Override
    public int getItemCount() {
        return chats == null ? 2 : chats.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives the header, 1 gives the empty row, and 4, for example, gives a chat row
        // showing chats.get(2).
        return position == 0 ? TYPE_HEADER : 1 == position ? TYPE_EMPTY : TYPE_CHAT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? new DetailViewHolder(this, inflater.inflate(R.layout.listheader_party_detail, parent, false)) :
                viewType == 1 ? new EmptyChatViewHolder(this, inflater.inflate(R.layout.listitem_empty_chat, parent, false)) :
                        new ChatViewHolder(this, inflater.inflate(R.layout.listitem_party_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            DetailViewHolder header = (DetailViewHolder) holder;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtil.getMobileInfo(pageHost.getActivity()).getScreen_width(), DeviceUtil.getMobileInfo(pageHost.getActivity()).getScreen_width() / 2);
            header.infoContainer.setLayoutParams(layoutParams);
            header.userNameText.setText(party.getUserInfo().getUserName());
            header.titleText.setText(party.getTitle());
            header.descText.setText(party.getDesc());
            header.feeText.setText(PartyInfo.FEE_TREAT == party.getFee() ? "大咖请客" : PartyInfo.FEE_AA == party.getFee() ? "AA付款" : "求请客");
            header.goalText.setText(PartyInfo.GOAL_ALL == party.getGoal() ? "男女不限" : PartyInfo.GOAL_MAN == party.getGoal() ? "男士" : "女士");
            header.enrollCountText.setText(String.valueOf(party.getEnrollCount()));
            // The passed count is capped at the limit, so a limit of 8 with 9 passed shows 8.
            header.passCountText.setText(String.valueOf(party.getLimitCount() <= party.getPassCount() ? party.getLimitCount() : party.getPassCount()));
            header.limitCountText.setText(String.valueOf(party.getLimitCount()));
            header.startTimeText.setText(party.getStartTime());
            header.endTimeText.setText(party.getEndTime());
            // The address is masked unless the viewer is the host or has been passed. Another user
            // who has not been passed sees the area followed by five asterisks; the host sees the
            // area plus the full address. AppConfig.currentUser must be non-null here.
            if (!AppConfig.currentUser.getUserId().equals(party.getUserInfo().getUserId()) && 1 != party.getIsPassed())
                header.areaText.setText(party.getArea() + "*****");
            else
                header.areaText.setText(party.getArea() + party.getAddress());

            switch (party.getStatus()) {
                case PartyInfo.STATUS_CANCEL:
                    header.statusText.setText("聚会取消");
                    header.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.deeporange_500));
                    break;
                case PartyInfo.STATUS_CANCEL_APPLY:
                    header.statusText.setText("取消审核中");
                    header.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.cyan_A700));
                    break;
                case PartyInfo.STATUS_CREATE_APPLY:
                    header.statusText.setText("发布审核中");
                    header.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.grey_500));
                    break;
                case PartyInfo.STATUS_DOING:
                    header.statusText.setText("正在进行");
                    header.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.pinkA700));
                    break;
                case PartyInfo.STATUS_FINISH:
                    header.statusText.setText("聚会结束");
                    header.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.blueA700));
                    break;
                // The remaining statuses are checked in the order passed, enrolled, full, else
                // open, so the first flag that matches sets the label and color.
                default:
                    if (1 == party.getIsPassed()) {
                        header.statusText.setText("等待开始");
                        header.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.redA400));
                    } else if (1 == party.getIsEnroll()) {
                        header.statusText.setText("等待审核");
                        header.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.status_pending));
                    } else if (party.getLimitCount() <= party.getPassCount()) {
                        header.statusText.setText("人数已满");
                        header.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.status_full));
                    } else {
                        header.statusText.setText("报名中");
                        header.statusText.setBackgroundColor(ResourceUtil.getColor(R.color.greenA400));
                    }

                    break;
            }
            // Each bind builds a new pager adapter from the current image list, relinks the
            // indicator and restarts auto-scroll, so the header shows the latest images.
            imagePager = new ImagePagerAdapter(pageHost.getActivity().getLayoutInflater(), party.getImageList());
            header.pager.setAdapter(imagePager);
            header.indicator.setViewPager(header.pager);
            header.pager.startAutoScroll();

            ImageLoader.getInstance().loadWithoutCache(party.getUserInfo().getPhotoUrl(),
                    header.avatar, R.drawable.placeholder_avatar, R.drawable.placeholder_avatar);
            // An empty company URL hides the logo. A non-empty one shows it again in case an
            // earlier bind hid it.
            if (TextUtils.isEmpty(party.getUserInfo().getCompanyUrl())) {
                header.companyLogo.setVisibility(View.GONE);
            } else {
                header.companyLogo.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadWithoutCache(party.getUserInfo().getCompanyUrl(),
                        header.companyLogo, 0,
                        0);
            }

            header.clickArea.setOnClickListener(new DetailOwnerClickListener(this));


        } else if (getItemViewType(position) == TYPE_EMPTY) {
            EmptyChatViewHolder empty = (EmptyChatViewHolder) holder;
            // The row always exists, but its content is visible only when the chat list is null or
            // empty.
            empty.emptyView.setVisibility(chats == null || chats.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            ChatViewHolder chat = (ChatViewHolder) holder;
            // Two fixed rows come before the chats, so position 2 maps to the first chat.
            final ChatInfo info = chats.get(position - 2);
            chat.userNameText.setTextColor(ResourceUtil.getColor(R.color.blacklight));
            chat.userNameText.setText(info.getUserInfo().getUserName());
            chat.timeText.setText(DateUtil.toTimestamp(info.getTime()));
            chat.contentText.setText(info.getContent());
            ImageLoader.getInstance().load(info.getUserInfo().getPhotoUrl(), chat.avatar, ResourceUtil.dp2px(6.0F), R.drawable.placeholder_user_original, R.drawable.placeholder_user_original);
            // The listener captures this chat, so tapping the avatar opens its author's profile.
            chat.avatar.setOnClickListener(new ChatUserClickListener(this, info));
        }
    }


}
