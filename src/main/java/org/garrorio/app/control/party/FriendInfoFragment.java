/*
 * Shows another user's profile and that user's party lists, and drives friend actions: send a
 * request, accept one, delete a friend or open a chat. Every network call goes through the base
 * class's load codes. Code 0 loads the profile or a first page, code 1 loads more, code 3 sends or
 * accepts a request and code 4 deletes the friend. loadInBackground picks the API call from the
 * code, tabType and the user's relation. Package-level callback classes write results straight
 * back into the package-private fields. Dialog callbacks chain from the verify-text dialog to a
 * confirm dialog and then to code 3.
 */
package org.garrorio.app.control.party;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chatuidemo.DemoHelper;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.GsonParty;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.activity.party.PartyListAdapter;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.sort.PinyinHelper;
import org.garrorio.app.view.layout.WrapContentLayoutManager;
import org.garrorio.app.view.swipy.SwipyRefreshLayout;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;
import org.garrorio.app.view.swipy.SwipyRefreshListener;

public class FriendInfoFragment extends BaseFragment implements SwipyRefreshListener, View.OnClickListener {

    // views
    RelativeLayout deleteLayout;
    private TextView titleText;
    LinearLayout emptyLayout;
    TextView emptyText;
    SwipyRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WrapContentLayoutManager layoutManager;
    // adapters
    PartyListAdapter adapter;
    // others
    List<PartyInfo> parties;
    Gson gson;
    GsonParty gsonParty;
    PinyinHelper pinyinHelper;
    UserInfo user;
    /**
     * Page number sent with list requests; onBeforeLoad resets it to 1 for code 0.
     */
    int page;
    /**
     * 0 shows the profile; 1 and 2 are passed to getActivityList as the list type.
     */
    int tabType;
    /**
     * Filled by FriendVerifyCallback before code 3 runs, and sent with addFriend.
     */
    String verifyMessage;
    /**
     * Last profile returned by FriendInfoListener, which also copies it into user.
     */
    UserInfo fetchedUser;

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_info;
    }

    @Override
    public void initArguments(Bundle bundle) {
        gson = new Gson();
        // The user is read from the "user_info" JSON argument; initData and every load read it, so
        // this must run first.
        user = gson.fromJson(bundle.getString("user_info"), UserInfo.class);
        pinyinHelper = PinyinHelper.getInstance();
        tabType = 0;
    }

    @Override
    public void initData(LayoutInflater inflater) {
        titleText.setText("删除好友");
        // The delete button appears only when the relation is already friend.
        deleteLayout.setVisibility(UserInfo.RELATION_FRIEND == user.getRelation() ? View.VISIBLE : View.GONE);
        layoutManager = new WrapContentLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PartyListAdapter(this, inflater);
        recyclerView.setAdapter(adapter);
        adapter.setUserInfo(user);
        // The adapter is told the starting tab (0, profile) so it renders the profile layout.
        adapter.setTabIndex(tabType);
    }

    @Override
    public void findViews(View view) {
        // These title-bar views are looked up on the activity, not on the fragment view, because
        // they belong to the host layout.
        deleteLayout = (RelativeLayout) getActivity().findViewById(R.id.title_right_button_container);
        titleText = (TextView) getActivity().findViewById(R.id.title_right_button_text);
        emptyLayout = (LinearLayout) view.findViewById(R.id.swipe_empty_layout);
        emptyText = (TextView) view.findViewById(R.id.swipe_empty_text);
        refreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_recycler_view);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        if (SwipyRefreshLayoutDirection.TOP == swipyRefreshLayoutDirection) {
            loadData(0);
        } else if (SwipyRefreshLayoutDirection.BOTTOM == swipyRefreshLayoutDirection) {
            loadData(1);
        }
    }

    @Override
    public void setListeners() {
        deleteLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onBeforeLoad(int refreshCode) {
        // Only a full reload hides the empty view, shows the spinner, restarts paging at page 1
        // and sets the direction back to top.
        if (refreshCode == 0) {
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setRefreshing(true);
            page = 1;
            refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        }
    }

    @Override
    public void onRefreshData(int refreshCode, Bundle bundle) {
    }

    @Override
    public void loadInBackground(int refreshCode) {
        if (refreshCode == 0) {
            // tab 0 shows the user's profile, tabs 1 and 2 show party lists
            if (tabType == 0) {
                ApiService.getTargetUserInfo(user.getUserId(), new FriendInfoListener(this));
            } else {
                if (1 == tabType) {
                    ApiService.getActivityList(1, page, user.getUserId(), new FriendFirstPageCallback(this));
                } else if (2 == tabType) {
                    ApiService.getActivityList(2, page, user.getUserId(), new FriendFirstPageCallbackAlt(this));
                }
            }
        } else if (refreshCode == 1) {
            if (1 == tabType) {
                ApiService.getActivityList(1, page, user.getUserId(), new FriendLoadMoreCallback(this));
            } else if (2 == tabType) {
                ApiService.getActivityList(2, page, user.getUserId(), new FriendLoadMoreCallbackAlt(this));
            }
        } else if (refreshCode == 3) {
            // A stranger gets a new request carrying the verify text; any other relation, such as
            // a pending request from them, is answered with an accept.
            if (user.getRelation() == UserInfo.RELATION_STRANGER) {
                ApiService.addFriend(user.getUserId(), verifyMessage, new FriendOperationCallback(this));
            } else {
                ApiService.allowFriendApply(user.getUserId(), new FriendAddCallback(this));
            }
        } else if (refreshCode == 4) {
            // Code 4 removes the friend; FriendRemoveCallback handles the reply.
            ApiService.deleteFriend(user.getUserId(), new FriendRemoveCallback(this));
        }
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onLoadFinished(int refreshCode) {
    }

    public void onActionClick() {
        // relation 0: not friends, 1: request received, otherwise friends
        if (user.getRelation() == UserInfo.RELATION_STRANGER) {
            Dialogs.showEditTextDialog(getActivity(), "请填写验证信息", null, 30, "请填写验证信息", new FriendVerifyCallback(this));
        } else if (UserInfo.RELATION_APPLY == user.getRelation()) {
            // The user's name replaces the placeholder word in the prompt before the dialog is
            // shown.
            Dialogs.showConfirmDialog(getActivity(), "是否接受该用户的好友请求?".replace("该用户", user.getUserName()), new AcceptRequestConfirmCallback(this));
        } else {
            // Chat opens only when the chat helper reports a logged-in session; otherwise a toast
            // is shown.
            if (!DemoHelper.getInstance().isLoggedIn()) {
                Dialogs.showToast(getActivity(), "暂时无法聊天");
            } else {
                Navigator.openChat(user);
            }
        }
    }

    public void setTabType(int type) {
        // Selecting the current tab again does nothing, so no duplicate reload starts.
        if (tabType != type) {
            tabType = type;
            // Moving to a list tab clears the old list first, so the previous tab's parties don't
            // show while the new page loads; moving to the profile tab leaves the list as it is.
            if (tabType != 0) {
                parties = null;
                adapter.setPartyList(parties);
            }
            loadData(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The delete button only asks for confirmation, with the user's name put into the
            // prompt; the deletion runs from the confirm listener.
            case R.id.title_right_button_container:
                Dialogs.showConfirmDialog(getActivity(), "确认要与该用户解除好友关系吗?".replace("该用户", user.getUserName()),
                        new DeleteFriendConfirmListener(this));
                break;
        }
    }
}
