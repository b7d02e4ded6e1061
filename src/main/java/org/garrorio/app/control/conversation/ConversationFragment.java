/*
 * Shows the chat conversation list under a notice row: adapter row 0 is the system notice and row
 * n is conversations[n - 1]. The list comes from the chat client's conversations, which
 * getSortedConversations orders newest first and ConversationRefresher rebuilds on the UI thread;
 * messageListener triggers that rebuild from onResume until onStop. Loader 0 fetches the notice
 * through ApiService.getLastMessage, and its ConversationsCallback stores chatInfo, stops the pull
 * spinner and updates the adapter. loginChat signs the chat client in whenever an app user exists.
 */
package org.garrorio.app.control.conversation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chatuidemo.DemoHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.garrorio.app.R;
import org.garrorio.app.bean.ChatInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.conversation.ConversationAdapter;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.view.swipy.SwipyRefreshLayout;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;
import org.garrorio.app.view.swipy.SwipyRefreshListener;

/**
 * 会话列表
 */
public class ConversationFragment extends BaseFragment implements ItemActionListener, SwipyRefreshListener {

  /**
   * Package-visible so ConversationsCallback can stop the spinner that onBeforeLoad starts.
   */
  SwipyRefreshLayout refreshLayout;
  private RecyclerView recyclerView;
  private LinearLayoutManager layoutManager;

  ConversationAdapter adapter;
  /**
   * ConversationRefresher refills this same list instance in place and hands it to the adapter;
   * item listeners map adapter positions into it as position - 1.
   */
  List<EMConversation> conversations;
  ChatInfo chatInfo;
  Gson gson;
  /**
   * Scratch field written by both onItemClick and ConversationRefresher.
   */
  UserInfo selectedUser;
  private EMMessageListener messageListener;
  private String[] menuItems;
  /**
   * Last value from onHiddenChanged, so onResume skips rebuilding while hidden.
   */
  private boolean hidden;

  private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
    Collections.sort(conversationList, new ConversationComparator(this));
  }

  /**
   * The rebuild is posted to the UI thread, so this can be called from any thread.
   */
  void refreshConversations(boolean removeInvalid) {
    // 回到主线程更新界面
    getActivity().runOnUiThread(new ConversationRefresher(this, removeInvalid));
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_message;
  }

  @Override
  public void initArguments(Bundle savedInstanceState) {
    gson = new Gson();

    conversations = new ArrayList<>();

    menuItems = new String[]{"删除会话", "删除会话和消息"};

    // 监听聊天事件
    messageListener = new ChatMessageListener(this);
  }

  @Override
  public void initData(LayoutInflater inflater) {
    layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    adapter = new ConversationAdapter(inflater);
    recyclerView.setAdapter(adapter);

    adapter.setListener(this);

    refreshConversations(false);
    // Sign-in needs a user id, so it is skipped when no one is logged into the app.
    if (null != AppConfig.currentUser) {
      loginChat();
    }
  }

  /**
   * Signs the chat client in as the app's user, unless it is signed in as them already.
   */
  private void loginChat() {
    String userKey = AppConfig.buildPartyUserKey(AppConfig.currentUser.getUserId());
    if (!userKey.equals(EMClient.getInstance().getCurrentUser())) {
      // The app's database name is passed as the chat password; ChatLoginCallback receives the
      // result.
      EMClient.getInstance().login(userKey, AppConfig.getDatabaseName(), new ChatLoginCallback(this));
    }
  }

  @Override
  public void findViews(View rootView) {
    refreshLayout = (SwipyRefreshLayout) rootView.findViewById(R.id.recycler_layout);
    recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
  }

  @Override
  public void setListeners() {
    refreshLayout.setOnRefreshListener(this);
  }

  @Override
  public String getStatisticName() {
    return null;
  }

  @Override
  public void onBeforeLoad(int loaderCode) {
    if (loaderCode == 0){
      refreshLayout.setRefreshing(true);
    }
  }

  @Override
  public void loadInBackground(int loaderCode) {
    if (loaderCode == 0){
      ApiService.getLastMessage(new ConversationsCallback(this));
    }
  }

  @Override
  public void onLoadFinished(int loaderCode) {

  }

  /**
   * 获取所有有消息的会话, 按最后一条消息的时间排序
   */
  protected List<EMConversation> getSortedConversations() {
    Map<String, EMConversation> temp = EMClient.getInstance().chatManager().getAllConversations();
    List<Pair<Long, EMConversation>> sortList = new ArrayList<>();

    // The map's monitor is held while iterating, so code that locks the same map can't change it
    // mid-loop.
    synchronized (temp) {
      for (EMConversation conversation : temp.values()) {
        // Conversations without messages are skipped because they have no last message time to
        // sort by.
        if (conversation.getAllMessages().size() != 0) {
          // Each time is read once into its pair, so the sort keys stay fixed while sorting.
          sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
        }
      }
    }
    try {
      sortConversations(sortList);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    List<EMConversation> list = new ArrayList<>();
    for (Pair<Long, EMConversation> sortItem : sortList) {
      list.add(sortItem.second);
    }
    return list;
  }

  @Override
  public void releaseResources() {

  }

  @Override
  public void onRefresh(SwipyRefreshLayoutDirection direction) {
    if (SwipyRefreshLayoutDirection.TOP == direction) {
      // Only a pull from the top reloads the notice.
      loadData(0);
    }
  }

  @Override
  public void onRefreshData(int refreshType, Bundle data) {
    // 0 rebuilds the list, and with a signed-in user also signs the chat client in and reloads the
    // notice. 11 also drops conversations whose user is unknown. 14 reloads the notice when
    // "pushsystemtime" is set, otherwise it reapplies the cached chatInfo.
    if (refreshType == 0) {
      refreshConversations(false);
      if (null != AppConfig.currentUser) {
        loginChat();
        loadData(0);
      }
    } else if (refreshType == 11) {
      refreshConversations(true);
    } else if (refreshType == 14) {
      if (null != PrefsStore.getInstance().getString("pushsystemtime")) {
        loadData(0);
      } else {
        adapter.setNotice(chatInfo);
      }
    }
  }

  @Override
  public void onItemClick(int position) {
    // Row 0 is the notice row, not a conversation.
    if (0 == position) {
      Navigator.openSystemNotices();
    } else {
      // When the chat client is signed out, another sign-in is started and this tap only shows a
      // toast.
      if (!DemoHelper.getInstance().isLoggedIn()) {
        loginChat();
        Dialogs.showToast(getActivity(), "暂时无法聊天");
      } else {
        selectedUser = UserDao.findUserByKey(conversations.get(position - 1).getUserName());
        // No local user matches the conversation's name: a friend-change broadcast is sent and
        // chat is not opened.
        if (null == selectedUser) {
          Broadcaster.sendFriendChanged();
          Dialogs.showToast(getActivity(), "暂时无法聊天");
        } else {
          Navigator.openChat(selectedUser);
        }
      }
    }
  }

  @Override
  public void onItemLongClick(int position) {
    // The notice row has no conversation to delete; menu index 0 deletes only the conversation,
    // and the other option also deletes its messages.
    if (0 != position) {
      Dialogs.showListDialog(getActivity(), "请选择操作", Arrays.asList(menuItems),
          new DeleteConversationListener(this, position));
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    this.hidden = hidden;
    if (!hidden) {
      refreshConversations(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Paired with the removal in onStop, so incoming messages refresh the list only from resume
    // until stop.
    EMClient.getInstance().chatManager().addMessageListener(messageListener);
    if (!hidden) {
      refreshConversations(false);
    }
  }

  @Override
  public void onStop() {
    EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    super.onStop();
  }
}
