/*
 * Feeds a RecyclerView whose first two rows are fixed headers: a profile row at position 0 and a
 * tab bar at position 1. The selected tab, held in tabIndex, decides what follows: on tab 0 a
 * single user-info row at position 2, and on tabs 1 and 2 one row per party, so party i sits at
 * position i + 2. Setters store the data and ask for the affected rows to be redrawn. Tab-bar
 * clicks write tabIndex directly and report the choice to the fragment through setListType. Row
 * and button clicks reach the fragment through small listener classes that read this adapter's
 * package-private fields.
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
import org.garrorio.app.control.party.PartyListFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.util.ResourceUtil;

public class PartyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder; in both, the profile handling is the fall-through case.
     */
    private final int TYPE_PROFILE = 0;
    private final int TYPE_TAB = 1;
    private final int TYPE_USER_INFO = 2;
    private final int TYPE_PARTY = 3;


    /**
     * Package-private so the edit-profile and tab listeners can call editProfile and setListType
     * on the fragment.
     */
    PartyListFragment actionListener;
    /**
     * May be null; while it is, party rows are bound without click or long-click listeners.
     */
    ItemActionListener partyListener;

    /**
     * 0 selects the user-info view and any other value the party list. The tab listeners write
     * this field directly rather than through setTabIndex.
     */
    int tabIndex;
    private LayoutInflater inflater;
    private UserInfo userInfo;
    private List<PartyInfo> parties;
    /**
     * Holds the party bound most recently; each party-row bind overwrites it, and it is read only
     * inside that same bind.
     */
    private PartyInfo party;

    public PartyAdapter(PartyListFragment actionListener, LayoutInflater inflater) {
        this.actionListener = actionListener;
        this.inflater = inflater;
    }

    /**
     * Redraws the whole list: the tab bar's highlight follows the new index, and the rows from
     * position 2 on change their count and type with it.
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        notifyDataSetChanged();
    }

    /**
     * The list is stored on every call, but the whole list is only redrawn while a party tab is
     * selected, since its row count changes with the parties. On tab 0 they are drawn on a later
     * rebind.
     */
    public void setParties(List<PartyInfo> parties) {
        this.parties = parties;
        if (tabIndex != 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws the profile row, and also position 2 while tab 0 shows the user-info row there; on a
     * party tab position 2 is a party, which user data doesn't change.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        notifyItemChanged(0);
        if (tabIndex == 0) {
            notifyItemChanged(2);
        }
    }

    public void setPartyListener(ItemActionListener partyListener) {
        this.partyListener = partyListener;
    }

    @Override
    public int getItemCount() {

        // Tab 0 always has three rows: profile, tab bar and user info. Otherwise the count is two
        // header rows plus one per party, so 5 parties give 7 rows and a null list shows only the
        // headers.
        if (tabIndex == 0) {
            return 3;
        }
        if (parties == null) {
            return 2;
        } else {
            return parties.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the profile and 1 the tab bar; every later position is user info on tab 0
        // and a party on any other tab.
        return position == 0 ? TYPE_PROFILE : 1 == position ? TYPE_TAB : tabIndex == 0 ? TYPE_USER_INFO : TYPE_PARTY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderGeneric, final int position) {
        if (getItemViewType(position) == TYPE_TAB) {
            final TabViewHolder holder = (TabViewHolder) holderGeneric;
            // Only the selected tab's label and underline take the active color; the others get
            // the title and divider colors. Each tab click listener repeats these same six lines.
            holder.tabZero.setTextColor(ResourceUtil.getColor(tabIndex == 0 ? R.color.colorPartyActive : R.color.colorItemTitle));
            holder.tabOne.setTextColor(ResourceUtil.getColor(1 == tabIndex ? R.color.colorPartyActive : R.color.colorItemTitle));
            holder.tabTwo.setTextColor(ResourceUtil.getColor(2 == tabIndex ? R.color.colorPartyActive : R.color.colorItemTitle));
            holder.underlineZero.setBackgroundColor(ResourceUtil.getColor(tabIndex == 0 ? R.color.colorPartyActive : R.color.colorDivider));
            holder.underlineOne.setBackgroundColor(ResourceUtil.getColor(1 == tabIndex ? R.color.colorPartyActive : R.color.colorDivider));
            holder.underlineTwo.setBackgroundColor(ResourceUtil.getColor(2 == tabIndex ? R.color.colorPartyActive : R.color.colorDivider));
            // New listeners are attached on every bind; each keeps this holder so it can recolor
            // the tab bar in place.
            holder.tabZero.setOnClickListener(new TabZeroClickListener(this, holder));
            holder.tabOne.setOnClickListener(new TabOneClickListener(this, holder));
            holder.tabTwo.setOnClickListener(new TabTwoClickListener(this, holder));
        } else if (getItemViewType(position) == TYPE_USER_INFO) {
            // The row is filled only once user info with a non-empty name is set; setUserInfo then
            // requests the redraw of position 2.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserName())) {
                UserInfoViewHolder holder = (UserInfoViewHolder) holderGeneric;
                holder.name.setText(userInfo.getUserName());
                // Any sex value other than SEX_MAN gets the second label.
                holder.sex.setText(UserInfo.SEX_MAN == userInfo.getUserSex() ? "男" : "女");
                holder.age.setText(userInfo.getUserAge() + "岁");
                holder.hometown.setText(userInfo.getHometown());
                holder.company.setText(userInfo.getCompany());
                holder.duty.setText(userInfo.getDuty());
                holder.companyAddress.setText(userInfo.getCompanyAddress());
            }
        } else if (getItemViewType(position) == TYPE_PARTY) {
            PartyViewHolder holder = (PartyViewHolder) holderGeneric;
            // Subtracting the two header rows gives the party index, so position 4 shows
            // parties.get(2).
            party = parties.get(position - 2);
            holder.title.setText(party.getTitle());
            holder.startTime.setText(party.getStartTime());
            holder.area.setText(party.getArea());
            // Fee and goal each fall back to their last label for any value other than the
            // constants tested before it.
            holder.fee.setText(PartyInfo.FEE_TREAT == party.getFee() ? "大咖请客" : PartyInfo.FEE_AA == party.getFee() ? "AA付款" : "求请客");
            holder.goal.setText(PartyInfo.GOAL_ALL == party.getGoal() ? "男女不限" : PartyInfo.GOAL_MAN == party.getGoal() ? "男士" : "女士");

            holder.organizerName.setText(party.getUserInfo().getUserName());

            // Shows the smaller of the pass count and the limit, so 12 passed against a limit of
            // 10 reads 10 of 10.
            holder.joinedCount.setText(String.valueOf(party.getLimitCount() <= party.getPassCount() ? party.getLimitCount() : party.getPassCount()));
            holder.limitCount.setText(String.valueOf(party.getLimitCount()));

            // The five explicit status codes take priority. Any other status is resolved in order:
            // getIsPassed, then getIsEnroll, then a full party, and otherwise open enrollment.
            switch (party.getStatus()) {
                case PartyInfo.STATUS_CANCEL:
                    holder.status.setText("聚会取消");
                    holder.status.setBackgroundColor(ResourceUtil.getColor(R.color.colorPartyCancelled));
                    break;
                case PartyInfo.STATUS_CANCEL_APPLY:
                    holder.status.setText("取消审核中");
                    holder.status.setBackgroundColor(ResourceUtil.getColor(R.color.colorPartyCancelling));
                    break;
                case PartyInfo.STATUS_CREATE_APPLY:
                    holder.status.setText("发布审核中");
                    holder.status.setBackgroundColor(ResourceUtil.getColor(R.color.colorPartyPublishing));
                    break;
                case PartyInfo.STATUS_DOING:
                    holder.status.setText("正在进行");
                    holder.status.setBackgroundColor(ResourceUtil.getColor(R.color.colorPartyInProgress));
                    break;
                case PartyInfo.STATUS_FINISH:
                    holder.status.setText("聚会结束");
                    holder.status.setBackgroundColor(ResourceUtil.getColor(R.color.colorPartyEnded));
                    break;
                default:
                    if (1 == party.getIsPassed()) {
                        holder.status.setText("等待开始");
                        holder.status.setBackgroundColor(ResourceUtil.getColor(R.color.colorPartyToBegin));
                    } else if (1 == party.getIsEnroll()) {
                        holder.status.setText("等待审核");
                        holder.status.setBackgroundColor(ResourceUtil.getColor(R.color.colorPartyPending));
                    } else if (party.getLimitCount() <= party.getPassCount()) {
                        holder.status.setText("人数已满");
                        holder.status.setBackgroundColor(ResourceUtil.getColor(R.color.colorPartyLimited));
                    } else {
                        holder.status.setText("报名中");
                        holder.status.setBackgroundColor(ResourceUtil.getColor(R.color.colorPartyEnrolling));
                    }
                    break;
            }

            // Only the first image is shown; with none, the default drawable is set directly, and
            // the same drawable is passed twice to the loader.
            if (party.getImageList().size() > 0) {
                ImageLoader.getInstance().load(party.getImageList().get(0).getUrl(), holder.image, R.drawable.party_default_image, R.drawable.party_default_image);
            } else {
                holder.image.setImageResource(R.drawable.party_default_image);
            }

            // The listeners get the holder, not the position, so the index is read at click time,
            // after any rows may have moved.
            if (partyListener != null) {
                holder.itemView.setOnClickListener(new ItemClickListener(this, holderGeneric));
                holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holderGeneric));
            }
        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserName())) {
            ProfileViewHolder holder = (ProfileViewHolder) holderGeneric;
            holder.name.setText(userInfo.getUserName());
            holder.company.setText(userInfo.getCompany());

            holder.editButton.setText("编辑资料");
            ImageLoader.getInstance().load(userInfo.getPhotoUrl(), holder.avatar, ResourceUtil.dp2px(6.0F), R.drawable.default_avatar, R.drawable.default_avatar);
            // GONE takes the logo out of the layout when there is no company URL; it is made
            // visible again on the next bind because holders are reused.
            if (TextUtils.isEmpty(userInfo.getCompanyUrl())) {
                holder.companyLogo.setVisibility(View.GONE);
            } else {
                holder.companyLogo.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadWithoutCache(userInfo.getCompanyUrl(), holder.companyLogo, 0, 0);
            }

            holder.editButton.setOnClickListener(new EditProfileClickListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout; TYPE_PROFILE and any unrecognised type get the
        // profile layout.
        if (viewType == TYPE_TAB) {
            return new TabViewHolder(this, inflater.inflate(R.layout.item_party_tab, parent, false));
        } else if (viewType == TYPE_USER_INFO) {
            return new UserInfoViewHolder(this, inflater.inflate(R.layout.item_profile_info, parent, false));
        } else if (viewType == TYPE_PARTY) {
            return new PartyViewHolder(this, inflater.inflate(R.layout.item_party_list, parent, false));
        }

        return new ProfileViewHolder(this, inflater.inflate(R.layout.item_profile_user, parent, false));
    }


}
