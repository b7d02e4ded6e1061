/*
 * Shows the user's friends sorted by pinyin, with a side bar to jump to a letter and a badge for
 * new requests. For load id 0, onBeforeLoad shows the friends already in UserDao and starts the
 * spinner. loadInBackground then asks the server for changes since the saved "friendtime", and
 * FriendListCallback applies them to UserDao and the list. userList, friendData, currentUser, the
 * converter and the comparator are shared with that callback through package-private fields.
 * onRefreshData reacts to login changes, reload requests, photo updates and the new-request flag.
 */
package org.garrorio.app.control.friend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.GsonFriend;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.request.UserListAdapter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.sort.PinyinHelper;
import org.garrorio.app.model.sort.UserInfoComparator;
import org.garrorio.app.view.friend.OnLetterChangedListener;
import org.garrorio.app.view.friend.SideBar;
import org.garrorio.app.view.swipy.SwipyRefreshLayout;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;
import org.garrorio.app.view.swipy.SwipyRefreshListener;

/**
 * 好友列表
 */
public class FriendListFragment extends BaseFragment implements View.OnClickListener,
        ItemActionListener, OnLetterChangedListener, SwipyRefreshListener
{
    // ------------------------------------------------------
    // 常量
    private static final int LOAD_FRIENDDATA = 0;

    // ------------------------------------------------------
    // 控件
    private LinearLayout                    manageButton;

    /**
     * Visible exactly while the "pushapplytime" preference is set; checked when the view is built
     * and again on refresh 13.
     */
    private ImageView                       badgeView;

    LinearLayout                            emptyView;

    TextView                                emptyText;

    SwipyRefreshLayout                      refreshLayout;

    private RecyclerView                    recyclerView;

    private LinearLayoutManager             layoutManager;

    private SideBar                         sideBar;

    private TextView                        letterHint;

    // ------------------------------------------------------
    // 方法外变量
    UserListAdapter                         adapter;

    Gson                                    gson;

    /**
     * Last parsed reply, written by FriendListCallback.
     */
    GsonFriend                              friendData;

    /**
     * Sorted with pinyinComparator wherever it is reloaded from UserDao; set to null by refresh 0
     * when no named user is set.
     */
    List<UserInfo>                          userList;

    private UserInfo                        tempUser;

    /**
     * Scratch user written by FriendListCallback's loops.
     */
    UserInfo                                currentUser;

    PinyinHelper                            pinyinConverter;

    /**
     * Orders the UserInfo rows; it is used both for the cached list and after each server update,
     * so the two orders match.
     */
    UserInfoComparator    pinyinComparator;

    // ------------------------------------------------------
    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_friend_list;
    }

    @Override
    public void initArguments(Bundle arguments)
    {
        this.gson = new Gson();
        this.pinyinConverter = PinyinHelper.getInstance();
        this.pinyinComparator = new UserInfoComparator();
    }

    @Override
    public void initData(LayoutInflater layoutInflater)
    {
        // 是否有新的申请
        if (PrefsStore.getInstance().getString("pushapplytime") == null)
        {
            this.badgeView.setVisibility(View.GONE);
        }
        else
        {
            this.badgeView.setVisibility(View.VISIBLE);
        }

        this.sideBar.setTextView(this.letterHint);
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);

        this.adapter = new UserListAdapter(layoutInflater);
        this.recyclerView.setAdapter(adapter);
        this.adapter.setOnItemClickListener(this);
    }

    @Override
    public void findViews(View rootView)
    {
        this.manageButton = (LinearLayout) rootView
            .findViewById(R.id.fragment_friend_list_manage);
        this.badgeView = (ImageView) rootView.findViewById(R.id.addfriend_item_badge);
        this.emptyView = (LinearLayout) rootView.findViewById(R.id.refresh_empty);
        this.emptyText = (TextView) rootView.findViewById(R.id.refresh_empty_text);
        this.refreshLayout = (SwipyRefreshLayout) rootView
            .findViewById(R.id.fragment_friend_list_refresh);
        this.recyclerView = (RecyclerView) rootView
            .findViewById(R.id.fragment_friend_list_list);
        this.sideBar = (SideBar) rootView.findViewById(R.id.friend_sidebar);
        this.letterHint = (TextView) rootView.findViewById(R.id.friend_letter_hint);
    }

    @Override
    public void setListeners()
    {
        this.manageButton.setOnClickListener(this);
        this.sideBar.setOnTouchingLetterChangedListener(this);
        this.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void releaseResources()
    {
    }

    // ------------------------------------------------------
    // 事件
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // 点击管理
            case R.id.fragment_friend_list_manage:
            {
                Navigator.openFriendRequests();
                break;
            }

            default:
            {
                break;
            }
        }
    }

    @Override
    public void onLetterChanged(String s)
    {
        try
        {
            // Looks up the first row for the first character of the touched letter. A result of -1
            // means no friend has that letter, so the list stays where it is. Any exception, such
            // as charAt on an empty string, is only printed.
            int position = this.adapter.getPositionForSection(s.charAt(0));

            if (position != -1)
            {
                this.layoutManager.scrollToPosition(position);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction)
    {
        if (SwipyRefreshLayoutDirection.TOP == direction)
        {
            loadData(LOAD_FRIENDDATA);
        }
    }

    // ------------------------------------------------------
    // 加载
    // 执行之前
    @Override
    public void onBeforeLoad(int id)
    {
        if (id == LOAD_FRIENDDATA)
        {
            // Without a logged-in user, neither the cached list nor the spinner is shown, and
            // loadInBackground makes no request either.
            if(AppConfig.currentUser != null){
                this.userList = UserDao.getFriends();
            	// Shows the locally stored friends right away, sorted, before any server reply.
            	Collections.sort(this.userList, this.pinyinComparator);
            	this.adapter.setInfoList(this.userList);
            	this.refreshLayout.setRefreshing(true);
            }
        }
    }

    // 回调
    @Override
    public void onRefreshData(int whichRefresh, Bundle data)
    {
        if (whichRefresh == 0)
        {
            // Refresh 0 reloads when a current user with a non-empty name is set, and otherwise
            // empties the list.
            if (AppConfig.currentUser != null
                && !TextUtils.isEmpty(AppConfig.currentUser.getUserName()))
            {
                loadData(LOAD_FRIENDDATA);
            }
            else
            {
                this.userList = null;
                this.adapter.setInfoList(this.userList);
            }
        }
        else if (whichRefresh == 8)
        {
            // Refresh 8 always reloads and makes no login check here; onBeforeLoad and
            // loadInBackground make that check.
            loadData(LOAD_FRIENDDATA);
        }
        else if(whichRefresh == 9){
            // Refresh 9 carries one updated user as JSON. Only the first row with that id gets the
            // new photo, and the adapter is refreshed only when a match is found.
            this.tempUser = this.gson.fromJson(data.getString("user_info"), UserInfo.class);
            if(this.userList != null){
                for(int i = 0; i < this.userList.size(); i ++){
                    if(this.tempUser.getUserId().equals(this.userList.get(i).getUserId())){
                        this.userList.get(i).setPhotoUrl(this.tempUser.getPhotoUrl());
                        this.adapter.setInfoList(this.userList);
                        break;
                    }
                }
            }
        }
        else if(whichRefresh == 13){
            // Refresh 13 mirrors initData: the badge shows while "pushapplytime" is set.
            if(PrefsStore.getInstance().getString("pushapplytime") == null){
                this.badgeView.setVisibility(View.GONE);
            }
            else{
                this.badgeView.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public void loadInBackground(int id)
    {
        if (id == LOAD_FRIENDDATA)
        {
            if(AppConfig.currentUser != null){
                // The "friendtime" saved from the previous reply is sent, and FriendListCallback
                // then applies only the add and delete lists of the answer.
                ApiService.getFriendList(PrefsStore.getInstance().getString("friendtime"),
                    new FriendListCallback(this));
            }
        }
    }

    @Override
    public void onLoadFinished(int id)
    {
    }

    @Override
    public String getStatisticName()
    {
        return null;
    }

    @Override
    public void onItemClick(int position)
    {
        // Reads the row from the adapter's list, the one actually displayed, and opens the profile
        // unless the row is the current user.
        if (!AppConfig.currentUser.getUserId().equals( 
            this.adapter.getInfoList().get(position).getUserId()))
        {
            Navigator.openUser(this.adapter.getInfoList().get(position));
        }
    }

    @Override
    public void onItemLongClick(int position)
    {
    }
}
