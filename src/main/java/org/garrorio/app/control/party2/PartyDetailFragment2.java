/*
 * Shows one party's detail screen: a list of the party header and its comments, plus a bottom bar
 * with like, enroll or manage, and comment buttons. loadInBackground maps integer load types to
 * ApiService requests: 0 first comment page, 1 next page, 2 like toggle, 3 add comment, 4 enroll.
 * Each request uses a callback class from this package. Those callbacks write back into this
 * fragment's package-private fields (party, chatList, chatPage, pageIndex, newChat) and push
 * changes into the adapter. onRefreshData receives typed update bundles and merges them into the
 * same party and comment objects.
 */
package org.garrorio.app.control.party2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ChatInfo;
import org.garrorio.app.bean.GsonChat;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.adapter.PartyDetailAdapter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.util.ResourceUtil;
import org.garrorio.app.view.swipy.SwipyRefreshListener;
import org.garrorio.app.view.swipy.SwipyRefreshLayout;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;
import org.garrorio.app.view.layout.WrapContentLayoutManager;

public class PartyDetailFragment2 extends BaseFragment implements View.OnClickListener, SwipyRefreshListener {
    /**
     * Set by CommentSubmitListener just before load type 3 sends it.
     */
    String commentText;
    /**
     * Package-private so CommentSubmitListener can hide the keyboard through this view.
     */
    LinearLayout commentButton;
    /**
     * Null until a first page or a new comment arrives. First-page loads replace it, next-page
     * loads append to it, and added comments are inserted at index 0.
     */
    List<ChatInfo> chatList;
    /**
     * The last parsed page. Its total_page decides whether bottom loading stays enabled.
     */
    GsonChat chatPage;
    private LinearLayout enrollButton;
    private TextView enrollText;
    private ImageView likeIcon;
    private LinearLayout likeButton;
    private TextView likeCountText;
    /**
     * Parsed from the arguments and then changed in place by callbacks and updates. The bottom bar
     * and adapter header are drawn from it.
     */
    PartyInfo party;
    /**
     * Holds the parsed payload for update types 5 and 6.
     */
    private PartyInfo updatedParty;
    /**
     * Holds the parsed payload for update type 9.
     */
    private UserInfo updatedUser;
    ChatInfo newChat;
    PartyDetailAdapter adapter;
    SwipyRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WrapContentLayoutManager layoutManager;
    Gson gson;
    /**
     * Next page number to request. It is reset to 1 before a first-page load and advanced by the
     * list callbacks while pages remain.
     */
    int pageIndex;

    /**
     * Redraws the like icon, color and count, then the enroll button. For non-organizers, the
     * status switch runs first; each status it lists disables the button and returns early. Then
     * isPassed is checked, then isEnroll, and only otherwise is enrollment offered.
     */
    private void bindPartyState() {
        this.likeIcon.setImageResource(1 == this.party.getIsLike() ? R.drawable.party_like_pressed : R.drawable.party_like_normal);
        this.likeCountText.setTextColor(ResourceUtil.getColor(1 == this.party.getIsLike() ? R.color.red : R.color.black));
        this.likeCountText.setText("点赞(" + this.party.getLikeNumber() + ")");
        // The organizer gets the management entry instead of enrollment
        if(AppConfig.currentUser.getUserId().equals(this.party.getUserInfo().getUserId())) {
            this.enrollText.setText("聚会管理");
            this.enrollText.setTextColor(ResourceUtil.getColor(R.color.white));
            this.enrollButton.setBackgroundColor(ResourceUtil.getColor(R.color.red));
            this.enrollButton.setEnabled(true);
        }
        else {
            switch(this.party.getStatus()) {
                case PartyInfo.STATUS_CANCEL: {
                    this.enrollButton.setEnabled(false);
                    this.enrollText.setText("聚会取消");
                    this.enrollButton.setBackgroundColor(ResourceUtil.getColor(R.color.party_status_finish));
                    return;
                }
                case PartyInfo.STATUS_CANCEL_APPLY: {
                    this.enrollButton.setEnabled(false);
                    this.enrollText.setText("取消审核中");
                    this.enrollButton.setBackgroundColor(ResourceUtil.getColor(R.color.party_status_finish));
                    return;
                }
                case PartyInfo.STATUS_CREATE_APPLY: {
                    this.enrollButton.setEnabled(false);
                    this.enrollText.setText("发布审核中");
                    this.enrollButton.setBackgroundColor(ResourceUtil.getColor(R.color.party_status_finish));
                    return;
                }
                case PartyInfo.STATUS_DOING: {
                    this.enrollButton.setEnabled(false);
                    this.enrollText.setText("正在进行");
                    this.enrollButton.setBackgroundColor(ResourceUtil.getColor(R.color.party_status_finish));
                    return;
                }
                case PartyInfo.STATUS_FINISH: {
                    this.enrollButton.setEnabled(false);
                    this.enrollText.setText("聚会结束");
                    this.enrollButton.setBackgroundColor(ResourceUtil.getColor(R.color.party_status_finish));
                    return;
                }
            }

            // isPassed is checked before isEnroll, so a user with both flags at 1 sees 等待开始 rather
            // than 等待审核.
            if(1 == this.party.getIsPassed()) {
                this.enrollButton.setEnabled(false);
                this.enrollText.setText("等待开始");
                this.enrollButton.setBackgroundColor(ResourceUtil.getColor(R.color.party_status_finish));
            }
            else if(1 == this.party.getIsEnroll()) {
                this.enrollButton.setEnabled(false);
                this.enrollText.setText("等待审核");
                this.enrollButton.setBackgroundColor(ResourceUtil.getColor(R.color.party_status_finish));
            }
            else {
                this.enrollButton.setEnabled(true);
                this.enrollText.setText("我要报名");
                this.enrollButton.setBackgroundColor(ResourceUtil.getColor(R.color.party_status_entroll));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_party_detail;
    }

    @Override
    public void onBeforeLoad(int type) {
        // Only a first-page load resets paging and shows the spinner. Other types leave pageIndex
        // as the callbacks set it.
        if(type == 0) {
            this.pageIndex = 1;
            this.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            this.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onRefreshData(int type, Bundle bundle) {
        if(type == 9) {
            // Type 9 carries a user whose photo changed: the organizer's header and every comment
            // of that user take it.
            this.updatedUser = this.gson.fromJson(bundle.getString("user_info"), UserInfo.class);
            // Only the organizer's photo in the header is replaced when the ids match.
            if(this.updatedUser.getUserId().equals(this.party.getUserInfo().getUserId())) {
                this.party.getUserInfo().setPhotoUrl(this.updatedUser.getPhotoUrl());
                this.adapter.setParty(this.party);
            }
            // With no comments loaded, only the header could need updating.
            if(this.chatList == null) {
                return;
            }

            for(int i = 0; i < this.chatList.size(); ++i) {
                if(this.updatedUser.getUserId().equals(this.chatList.get(i).getUserInfo().getUserId())) {
                    this.chatList.get(i).getUserInfo().setPhotoUrl(this.updatedUser.getPhotoUrl());
                    // setChats runs once per matching comment, so a user with three comments
                    // rebinds the list three times.
                    this.adapter.setChats(this.chatList);
                }
            }
        }
        else if(type == 5) {
            this.updatedParty = this.gson.fromJson(bundle.getString("party_info"), PartyInfo.class);
            if(this.party.getPartyId().equals(this.updatedParty.getPartyId())) {
                this.party.setIsApplication(this.updatedParty.getIsEnroll());
                this.party.setIsPassed(this.updatedParty.getIsPassed());
                this.party.setApplication_number(this.updatedParty.getEnrollCount());
                this.party.setPassed_number(this.updatedParty.getPassCount());
                this.bindPartyState();
                this.adapter.setParty(this.party);
            }
        }
        else if(type == 6) {
            this.updatedParty = this.gson.fromJson(bundle.getString("party_info"), PartyInfo.class);
            if(this.party.getPartyId().equals(this.updatedParty.getPartyId())) {
                this.party.setIsLike(this.updatedParty.getIsLike());
                this.party.setLikeNumber(this.updatedParty.getLikeNumber());
                this.bindPartyState();
            }
        }
        else {
            // Type 4 closes the screen. Any other type is ignored.
            if(type != 4) {
                return;
            }

            this.finishActivity();
        }
    }

    @Override
    public void initArguments(Bundle bundle) {
        // Gson is created here, so parsing in this class and its callbacks relies on initArguments
        // having run. The party arrives as JSON in the party_info string.
        this.gson = new Gson();
        this.party = this.gson.fromJson(bundle.getString("party_info"), PartyInfo.class);
    }

    @Override
    public void initData(LayoutInflater inflater) {
        // bindPartyState needs the views from findViews and party from initArguments, so both must
        // have run before this.
        this.bindPartyState();
        this.layoutManager = new WrapContentLayoutManager(this.getActivity());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new PartyDetailAdapter(this, inflater);
        // The party is handed over before the adapter is attached, so the first layout already has
        // the header.
        this.adapter.setParty(this.party);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void findViews(View view) {
        this.likeButton = (LinearLayout) view.findViewById(R.id.linear_like);
        this.enrollButton = (LinearLayout) view.findViewById(R.id.linear_manage);
        this.commentButton = (LinearLayout) view.findViewById(R.id.linear_discuss);
        this.likeIcon = (ImageView) view.findViewById(R.id.image_like);
        this.likeCountText = (TextView) view.findViewById(R.id.text_like);
        this.enrollText = (TextView) view.findViewById(R.id.text_manage);
        this.refreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.swipy_main);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_main);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A top pull reloads page one and a bottom pull loads the next page. Bottom pulls are only
        // possible once a callback set direction BOTH.
        if(SwipyRefreshLayoutDirection.TOP == direction) {
            this.loadData(0);
        }
        else if(SwipyRefreshLayoutDirection.BOTTOM == direction) {
            this.loadData(1);
        }
    }

    @Override
    public void setListeners() {
        this.likeButton.setOnClickListener(this);
        this.enrollButton.setOnClickListener(this);
        this.commentButton.setOnClickListener(this);
        this.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void loadInBackground(int type) {
        if(type == 0) {
            // Types 0 and 1 hit the same endpoint with pageIndex. They differ only in the
            // callback, which either replaces or appends the list.
            ApiService.getCommentList(this.party.getPartyId(), this.pageIndex, new ChatListLoadCallback(this));
        }
        else if(type == 1) {
            ApiService.getCommentList(this.party.getPartyId(), this.pageIndex, new ChatListMoreCallback(this));
        }
        else {
            if(type == 2) {
                // The current isLike value is sent, and LikeCallback flips it locally on success.
                ApiService.toggleLike(this.party.getIsLike(), this.party.getPartyId(), new LikeCallback(this));
                return;
            }

            if(type == 3) {
                ApiService.addComment(this.party.getPartyId(), this.commentText, new CommentAddCallback(this));
                return;
            }

            if(type == 4) {
                // The organizer's userId is taken from the party's user info. A type outside 0 to
                // 4 starts no request.
                ApiService.applyForActivity(this.party.getPartyId(), this.party.getUserInfo().getUserId(), new EnrollCallback(this));
            }
        }
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onLoadFinished(int type) {
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.linear_like: {
                // Removing a like first asks for confirmation through CancelLikeListener. Adding a
                // like starts type 2 at once.
                if(1 == this.party.getIsLike()) {
                    Dialogs.showConfirmDialog(this.getActivity(), "是否确认取消点赞?", new CancelLikeListener(this));
                }
                else {
                    this.loadData(2);
                }

                break;
            }
            case R.id.linear_manage: {
                // The organizer's button opens the manage screen. Everyone else triggers the enroll
                // request.
                if(AppConfig.currentUser.getUserId().equals(this.party.getUserInfo().getUserId())) {
                    Navigator.openPartyManage(this.party);
                }
                else {
                    // The progress dialog opened with this message is closed by EnrollCallback.
                    this.loadDataWithError(4, "正在申请报名");
                }

                break;
            }
            case R.id.linear_discuss: {
                // The submitted text goes to CommentSubmitListener, which stores it and starts
                // type 3.
                Dialogs.showEditTextDialog(this.getActivity(), "请输入评论内容", null, 280, "请输入评论内容", new CommentSubmitListener(this));
                break;
            }
        }
    }
}
