/*
 * Searches the server for users by keyword and lets the current user add strangers, accept
 * applications or chat from the result list. The search button clears the list and requests load
 * type 4, and loadInBackground sends the search. SearchResultCallback then fills users and the
 * adapter. showActionDialog records selectedPosition before its dialogs run. The add and accept
 * paths end in request type 3, whose callbacks read users and selectedPosition back from this
 * fragment. Those package-visible fields are the shared state, so users must keep the chosen row
 * at that index until the reply arrives.
 */
package org.garrorio.app.control.friend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chatuidemo.DemoHelper;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.request.RequestAdapter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.sort.PinyinHelper;
import org.garrorio.app.view.emoji.ContainsEmojiEditText;
import org.garrorio.app.view.swipy.SwipyRefreshLayout;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;
import org.garrorio.app.view.swipy.SwipyRefreshListener;

/**
 * Screen for adding new friends.
 */
public class AddFriendFragment extends BaseFragment implements TextWatcher,
        View.OnClickListener, ItemActionListener, SwipyRefreshListener {

    private SwipyRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    LinearLayout emptyLayout;
    TextView emptyText;
    private LinearLayoutManager layoutManager;
    RequestAdapter userAdapter;
    private TextView searchButton;
    private ContainsEmojiEditText searchInput;
    /**
     * User parsed from the last refresh with code 9; only its id and photo URL are read.
     */
    private UserInfo selectedUser;
    Gson gson;
    /**
     * Current search results, null until the first search. It is indexed by row position in
     * onItemClick, showActionDialog, loadInBackground and the reply callbacks.
     */
    List<UserInfo> users;
    PinyinHelper pinyinHelper;
    /**
     * Index into users of the row chosen in showActionDialog. It is read later by loadInBackground
     * and FriendAddedCallback, after the dialog and the network round trip.
     */
    int selectedPosition;
    private String keyword;
    /**
     * Set by VerifyInputCallback and sent with the add-friend request for a stranger.
     */
    String verifyMessage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_friend;
    }

    @Override
    public void onBeforeLoad(int requestType) {
    }

    @Override
    public void onRefreshData(int code, Bundle bundle) {
        // Code 9 carries a JSON user under user_info. Only the first row with that user id gets
        // the new photo URL, after which the adapter is reset. Nothing changes before a search has
        // filled users.
        switch (code) {
            case 9:
                selectedUser = gson.fromJson(bundle.getString("user_info"), UserInfo.class);
                if (users != null) {
                    for (int i = 0; i < users.size(); i++) {
                        if (selectedUser.getUserId().equals(users.get(i).getUserId())) {
                            users.get(i).setPhotoUrl(selectedUser.getPhotoUrl()); //刷新头像
                            userAdapter.setUsers(users);
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        gson = new Gson();
        pinyinHelper = PinyinHelper.getInstance();
    }

    @Override
    public void initData(LayoutInflater inflater) {
        // Pull-to-refresh starts disabled; onTextChanged enables it only while the input holds
        // text.
        refreshLayout.setEnabled(false);
        searchInput.setCounter(null, 20);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        userAdapter = new RequestAdapter(this, inflater);
        recyclerView.setAdapter(userAdapter);
        userAdapter.setListener(this);
    }

    @Override
    public void findViews(View contentView) {
        searchButton = (TextView) contentView.findViewById(R.id.search_button);
        searchInput = (ContainsEmojiEditText) contentView.findViewById(R.id.search_input);
        emptyLayout = (LinearLayout) contentView.findViewById(R.id.empty_view);
        emptyText = (TextView) contentView.findViewById(R.id.empty_text);
        refreshLayout = (SwipyRefreshLayout) contentView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.contact_list);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (SwipyRefreshLayoutDirection.TOP == direction) {
            // Only a pull from the top re-runs the search. The spinner is stopped at once. Unlike
            // the button, this keeps the existing list until the reply arrives.
            refreshLayout.setRefreshing(false);
            loadDataWithError(4, "正在搜索符合条件用户");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void setListeners() {
        searchButton.setOnClickListener(this);
        searchInput.addTextChangedListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void loadInBackground(int requestType) {
        // Type 3 sends an add-friend request with verifyMessage for a stranger, and accepts the
        // application for any other relation. Type 4 searches with keyword. Both read fields that
        // must be set before the load.
        if (requestType == 3) {
            if (users.get(selectedPosition).getRelation() == UserInfo.RELATION_STRANGER) {
                ApiService.addFriend(users.get(selectedPosition).getUserId(), verifyMessage,
                        new AddFriendCallback(this));
            } else {
                ApiService.allowFriendApply(users.get(selectedPosition).getUserId(),
                        new FriendAddedCallback(this));
            }
        } else if (requestType == 4) {
            ApiService.searchUsers(keyword, new SearchResultCallback(this));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onLoadFinished(int requestType) {
    }

    @Override
    public void onItemClick(int position) {
        if (!AppConfig.currentUser.getUserId().equals(users.get(position).getUserId())) {
            Navigator.openUser(users.get(position));
        }
    }

    @Override
    public void onItemLongClick(int position) {
    }

    /**
     * Picks the action by relation. A stranger gets a text dialog for a verification message, and
     * an applicant gets a confirm dialog naming them. Anyone else opens a chat if the chat helper
     * reports a login; otherwise a toast is shown.
     */
    public void showActionDialog(int position) {
        // Stored first because the dialog callbacks and loadInBackground reach the user only
        // through this index.
        selectedPosition = position;
        if (users.get(selectedPosition).getRelation() == UserInfo.RELATION_STRANGER) {
            Dialogs.showEditTextDialog(getActivity(), "请填写验证信息",
                    null, 30, "请填写验证信息",
                    new VerifyInputCallback(this));
        } else if (UserInfo.RELATION_APPLY == users.get(selectedPosition).getRelation()) {
            Dialogs.showConfirmDialog(getActivity(),
                    "是否接受该用户的好友请求?".replace("该用户",
                            users.get(selectedPosition).getUserName()),
                    new AcceptRequestConfirm(this));
        } else {
            if (DemoHelper.getInstance().isLoggedIn()) {
                Navigator.openChat(users.get(selectedPosition));
            } else {
                Dialogs.showToast(getActivity(), "暂时无法聊天");
            }
        }
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                keyword = searchInput.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    Dialogs.showToast(getActivity(), "请输入姓名或完整手机号");
                    return;
                }
                AppConfig.hideKeyboard(searchInput);
                // Clearing the list before searching means a failed reply shows the server message
                // in the empty view.
                users = new ArrayList<>();
                userAdapter.setUsers(users);
                loadDataWithError(4, "正在搜索符合条件用户");
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps keyword in step with the input, so a pull always searches the current text.
        keyword = s.toString();
        if (TextUtils.isEmpty(keyword)) {
            refreshLayout.setEnabled(false);
        } else {
            refreshLayout.setEnabled(true);
        }
    }

}
