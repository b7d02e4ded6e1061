/*
 * Drives a RecyclerView that shows a user's profile header, a three-tab strip and, below it,
 * either that user's detail card or a list of parties. Row 0 is the profile and row 1 the tabs.
 * From row 2 on, the content depends on tabIndex, which setTabIndex and the tab click listeners
 * both write. Callers supply data through setUserInfo and setPartyList, and each notifies only the
 * rows its data affects. Tab clicks and the profile action button are reported to the
 * FriendInfoFragment callback.
 */
package org.garrorio.app.model.activity.party;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.party.FriendInfoFragment;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.util.ResourceUtil;

public class PartyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types. onCreateViewHolder and onBindViewHolder both dispatch on them, so a new type
     * needs a branch in each; TYPE_PROFILE is the fallback in both.
     */
    private static final int TYPE_PROFILE = 0;
    private static final int TYPE_TABS = 1;
    private static final int TYPE_INFO = 2;
    private static final int TYPE_PARTY = 3;

    private LayoutInflater inflater;
    FriendInfoFragment callback;
    /**
     * Selected tab, 0 to 2, package-private so the tab listeners can write it. It starts at 0, so
     * a new adapter shows the detail card.
     */
    int tabIndex;

    private List<PartyInfo> partyList;
    private PartyInfo party;
    private UserInfo userInfo;

    public PartyListAdapter(FriendInfoFragment callback, LayoutInflater inflater) {
        this.callback = callback;
        this.inflater = inflater;
    }

    /**
     * Sets the tab index and redraws the whole list, since the rows from position 2 on change
     * their count and type with the tab.
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        notifyDataSetChanged();
    }

    /**
     * Replaces the party list and redraws the whole list, whose row count changes with it. When
     * tab 0 is selected, nothing is notified, since the list does not affect that tab's rows.
     */
    public void setPartyList(List<PartyInfo> partyList) {
        this.partyList = partyList;
        if(0 != this.tabIndex) {
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinds only the rows that show the user: the profile at 0 always, and row 2 only while tab
     * 0 puts the detail card there. On other tabs row 2 is a party.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        notifyItemChanged(0);
        if(tabIndex == 0) {
            notifyItemChanged(2);
        }
    }

    @Override
    public int getItemCount() {
        // Tab 0 always has three rows. Other tabs have the two fixed rows plus one per party, so
        // five parties give 7 rows, and a null or empty list gives 2, so no party row is bound
        // without a list.
        return tabIndex == 0 ? 3 : (partyList == null ? 2 : 2 + partyList.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_PROFILE;
        } else if (1 == position) {
            return TYPE_TABS;
        } else if(tabIndex == 0) {
            return TYPE_INFO;
        }
        return TYPE_PARTY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The tab row is rebound on every full redraw, so its colors are recomputed from tabIndex
        // here, and new listeners replace any left on a recycled holder.
        if(getItemViewType(position) == TYPE_TABS) {
            final TabViewHolder2 holder = (TabViewHolder2)viewHolder;
            holder.tabAll.setTextColor(ResourceUtil.getColor(0 == this.tabIndex ? R.color.account_color2 : R.color.subTitle_color));
            holder.tabOne.setTextColor(ResourceUtil.getColor(1 == this.tabIndex ? R.color.account_color2 : R.color.subTitle_color));
            holder.tabTwo.setTextColor(ResourceUtil.getColor(2 == this.tabIndex ? R.color.account_color2 : R.color.subTitle_color));
            holder.lineAll.setBackgroundColor(ResourceUtil.getColor(0 == this.tabIndex ? R.color.account_color2 : R.color.line_pressed_color));
            holder.lineOne.setBackgroundColor(ResourceUtil.getColor(1 == this.tabIndex ? R.color.account_color2 : R.color.line_pressed_color));
            holder.lineTwo.setBackgroundColor(ResourceUtil.getColor(2 == this.tabIndex ? R.color.account_color2 : R.color.line_pressed_color));

            holder.tabAll.setOnClickListener(new FirstTabClickListener(this, holder));
            holder.tabOne.setOnClickListener(new SecondTabClickListener(this, holder));
            holder.tabTwo.setOnClickListener(new ThirdTabClickListener(this, holder));

        } else if(getItemViewType(position) == TYPE_INFO) {
            // The card is filled only once a user with a non-empty name is set; otherwise its
            // views keep whatever text they already hold.
            if(userInfo != null && !TextUtils.isEmpty(userInfo.getUserName())) {
                UserInfoViewHolder2 holder = (UserInfoViewHolder2) viewHolder;
                holder.nameView.setText(userInfo.getUserName());
                holder.genderView.setText(UserInfo.SEX_MAN == userInfo.getUserSex() ? "男" : "女");
                holder.ageView.setText(userInfo.getUserAge() + "岁");
                holder.hometownView.setText(userInfo.getHometown());
                holder.companyView.setText(userInfo.getCompany());
                holder.dutyView.setText(userInfo.getDuty());
                holder.companyAddressView.setText(userInfo.getCompanyAddress());
            }
        } else if(getItemViewType(position) == TYPE_PARTY) {
                PartyViewHolder2 holder = (PartyViewHolder2) viewHolder;
                // Party rows start at position 2, so position 4 shows partyList index 2.
                party = partyList.get(position - 2);
                holder.titleView.setText(party.getTitle());
                holder.startTimeView.setText(party.getStartTime());
                holder.areaView.setText(party.getArea());
                // Fee and goal each map two known constants to fixed labels, and every other value
                // falls through to the third label.
                holder.feeView.setText(PartyInfo.FEE_TREAT == party.getFee() ? "大咖请客" : (PartyInfo.FEE_AA == party.getFee() ? "AA付款" : "求请客"));
                holder.goalView.setText(PartyInfo.GOAL_ALL == party.getGoal() ? "男女不限" : (PartyInfo.GOAL_MAN == party.getGoal() ? "男士" : "女士"));
                holder.organizerView.setText(party.getUserInfo().getUserName());
                // Shows the smaller of the passed count and the limit; for example, limit 8 with
                // 10 passed shows 8.
                holder.countView.setText(String.valueOf(party.getLimitCount() > party.getPassCount() ? party.getPassCount() : party.getLimitCount()));
                holder.limitView.setText(String.valueOf(party.getLimitCount()));
                // Listed statuses get their own label and color. Any other status falls to
                // default, which decides from the passed, enrolled and capacity fields.
                switch (party.getStatus()) {
                    case PartyInfo.STATUS_CANCEL:
                        holder.statusView.setText("聚会取消");
                        holder.statusView.setBackgroundColor(ResourceUtil.getColor(R.color.status_color_1));
                        break;
                    case PartyInfo.STATUS_CANCEL_APPLY:
                        holder.statusView.setText("取消审核中");
                        holder.statusView.setBackgroundColor(ResourceUtil.getColor(R.color.status_color_2));
                        break;
                    case PartyInfo.STATUS_CREATE_APPLY:
                        holder.statusView.setText("发布审核中");
                        holder.statusView.setBackgroundColor(ResourceUtil.getColor(R.color.status_color_3));
                        break;
                    case PartyInfo.STATUS_DOING:
                        holder.statusView.setText("正在进行");
                        holder.statusView.setBackgroundColor(ResourceUtil.getColor(R.color.status_color_5));
                        break;
                    case PartyInfo.STATUS_FINISH:
                        holder.statusView.setText("聚会结束");
                        holder.statusView.setBackgroundColor(ResourceUtil.getColor(R.color.status_color_6));
                        break;
                    default:
                        // Checked in order: passed first, then enrolled, then full. For example,
                        // not passed, not enrolled, limit 10 with 10 passed shows the full label,
                        // and with 9 passed it shows the label below.
                        if (1 == party.getIsPassed()) {
                            holder.statusView.setText("等待开始");
                            holder.statusView.setBackgroundColor(ResourceUtil.getColor(R.color.status_color_9));
                            break;
                        } else if (1 == party.getIsEnroll()) {
                            holder.statusView.setText("等待审核");
                            holder.statusView.setBackgroundColor(ResourceUtil.getColor(R.color.status_color_8));
                            break;
                        } else if (party.getLimitCount() <= party.getPassCount()) {
                            holder.statusView.setText("人数已满");
                            holder.statusView.setBackgroundColor(ResourceUtil.getColor(R.color.status_color_7));
                            break;
                        }
                        holder.statusView.setText("报名中");
                        holder.statusView.setBackgroundColor(ResourceUtil.getColor(R.color.status_color_4));
                }

                // The first image is loaded if there is one. Otherwise the default drawable is set
                // directly, so a reused view does not keep an earlier picture.
                if (party.getImageList().size() > 0) {
                    ImageLoader.getInstance().load(party.getImageList().get(0).getUrl(), holder.imageView, R.drawable.ic_hq_bg, R.drawable.ic_hq_bg);
                } else {
                    holder.imageView.setImageResource(R.drawable.ic_hq_bg);
                }
        } else if(userInfo != null && !TextUtils.isEmpty(userInfo.getUserName())) {
            ProfileViewHolder2 holder = (ProfileViewHolder2) viewHolder;
            holder.nameView.setText(userInfo.getUserName());
            holder.companyView.setText(userInfo.getCompany());
            // One label for RELATION_STRANGER, one for RELATION_APPLY, and a third for any other
            // relation value.
            holder.actionView.setText(userInfo.getRelation() == UserInfo.RELATION_STRANGER ? "加好友" : (UserInfo.RELATION_APPLY == userInfo.getRelation() ? "接受" : "发消息"));
            ImageLoader.getInstance().load(userInfo.getPhotoUrl(), holder.photoView, ResourceUtil.dp2px(6.0f), R.drawable.ic_default_head_rectangle, R.drawable.ic_default_head_rectangle);
            // Visibility is set both ways because holders are reused: the logo is hidden with no
            // URL and shown again when one appears.
            if(TextUtils.isEmpty(userInfo.getCompanyUrl())) {
                holder.companyLogoView.setVisibility(View.GONE);
            } else {
                holder.companyLogoView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadWithoutCache(userInfo.getCompanyUrl(), holder.companyLogoView, 0, 0);
            }
            holder.actionView.setOnClickListener(new ActionClickListener(this));
        }
    }

    /**
     * Inflates the layout for the type from getItemViewType; any type not listed, in practice
     * TYPE_PROFILE, gets the profile layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TABS) {
            View v = inflater.inflate(R.layout.item_tabs, parent, false);
            return new TabViewHolder2(this, v);
        } else if (viewType == TYPE_INFO) {
            View v = inflater.inflate(R.layout.item_me_info, parent, false);
            return new UserInfoViewHolder2(this, v);
        } else if (viewType == TYPE_PARTY) {
            View v = inflater.inflate(R.layout.item_party_info_2, parent, false);
            return new PartyViewHolder2(this, v);
        }
        View v = inflater.inflate(R.layout.item_me_profile, parent, false);
        return new ProfileViewHolder2(this, v);
    }
}
