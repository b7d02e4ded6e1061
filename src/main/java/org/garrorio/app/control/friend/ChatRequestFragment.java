/*
 * Shows incoming friend requests and lets the user accept one or send a request back. Load id 0
 * fetches the list through ChatRequestListCallback, which replaces chatList. showAcceptDialog
 * stores the row in position and opens either a verify-message dialog or a confirm dialog, and
 * both end in load id 3. Load id 3 reads chatList at position and, depending on the user's
 * relation, sends a request or accepts one. onRefreshData keeps chatList in step with photo
 * changes, deletions made on the manage screen and new-request pushes.
 */
package org.garrorio.app.control.friend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ChatInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.request.FriendRequestAdapter;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.sort.PinyinHelper;
import org.garrorio.app.view.swipy.SwipyRefreshLayout;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;
import org.garrorio.app.view.swipy.SwipyRefreshListener;

/**
 * 好友申请列表
 */
public class ChatRequestFragment extends BaseFragment implements View.OnClickListener,
	ItemActionListener, SwipyRefreshListener
{
	// ------------------------------------------------------
	// 常量
	private static final int LOAD_CHATLIST    = 0;
	/**
	 * LOAD_APPLY and LOAD_ACCEPT are both 3, so send and accept share one load path. The
	 * branch is chosen by relation.
	 */
	private static final int LOAD_APPLY       = 3;
	static final int LOAD_ACCEPT      = 3;


	// ------------------------------------------------------
	// 控件
	private RelativeLayout    rightButtonContainer;

	private TextView          rightButtonText;

	private LinearLayout      newFriendView;

	LinearLayout              emptyView;

	TextView                  emptyText;

	SwipyRefreshLayout        refreshLayout;

	private RecyclerView      recyclerView;

	private LinearLayoutManager layoutManager;

	// ------------------------------------------------------
	// 方法外变量
	FriendRequestAdapter        adapter;

	Gson                      gson;

	/**
	 * Null until ChatRequestListCallback sets it from the first successful load.
	 */
	List<ChatInfo>            chatList;

	private UserInfo            tempUser;

	private String              applyIdsText;

	PinyinHelper              pinyinConverter;

	/**
	 * Row chosen in showAcceptDialog; load id 3 and the callbacks read it later, so it must stay
	 * valid until the reply arrives.
	 */
	int position;

	private String[] applyIdArray;

	/**
	 * Text entered in the verify dialog, sent with the request when the user is a stranger.
	 */
	String verifyMessage;

	// ------------------------------------------------------
	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_chat_request;
	}

	@Override
	public void initArguments(Bundle arguments)
	{
		this.gson = new Gson();
		this.pinyinConverter = PinyinHelper.getInstance();
	}

	@Override
	public void initData(LayoutInflater layoutInflater)
	{
		this.rightButtonContainer.setVisibility(View.VISIBLE);
		this.rightButtonText.setText("管理");
		this.layoutManager = new LinearLayoutManager(getActivity());
		this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		this.recyclerView.setLayoutManager(this.layoutManager);

		this.adapter = new FriendRequestAdapter(this, layoutInflater);
		this.recyclerView.setAdapter(adapter);
		this.adapter.setItemClickListener(this);
	}

	@Override
	public void findViews(View rootView)
	{
		this.rightButtonContainer = (RelativeLayout) getActivity().findViewById(
		    R.id.title_right_button_container);
		this.rightButtonText = (TextView) getActivity().findViewById(
		    R.id.title_right_button_text);
		this.newFriendView = (LinearLayout) rootView.findViewById(R.id.add_friend_item);
		this.emptyView = (LinearLayout) rootView.findViewById(R.id.refresh_empty);
		this.emptyText = (TextView) rootView.findViewById(R.id.refresh_empty_text);
		this.refreshLayout = (SwipyRefreshLayout) rootView
			.findViewById(R.id.fragment_friend_list_refresh);
		this.recyclerView = (RecyclerView) rootView
			.findViewById(R.id.fragment_friend_list_list);
	}

	@Override
	public void setListeners()
	{
		this.rightButtonContainer.setOnClickListener(this);
		this.newFriendView.setOnClickListener(this);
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
			case R.id.title_right_button_container:
			{
				// Management needs at least one request, so an empty or not yet loaded list only
				// gives a toast.
				if ((this.chatList == null) || (this.chatList.size() == 0))
				{
					Dialogs.showToast(getActivity(), "您暂时没有需要管理的好友请求");
				}
				else
				{
					Navigator.openChatManage(this.chatList);
				}
				break;
			}

			case R.id.add_friend_item:
			{
				Navigator.openAddFriend();
				break;
			}

			default:
			{
				break;
			}
		}
	}

	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction)
	{
		if (SwipyRefreshLayoutDirection.TOP == direction)
		{
			loadData(LOAD_CHATLIST);
		}
	}

	// ------------------------------------------------------
	//加载数据
	@Override
	public void onBeforeLoad(int id)
	{
		// Only the list load shows the pull spinner; the send and accept loads use a dialog that
		// their callbacks dismiss.
		if (id == LOAD_CHATLIST)
		{
			this.refreshLayout.setRefreshing(true);
		}
	}

	@Override
	public void loadInBackground(int id)
	{
		if (id == LOAD_CHATLIST)
		{
			ApiService.getApplyFriendList(new ChatRequestListCallback(this));
		}
		else if (id == LOAD_APPLY){
			// 未建立关系时发送申请, 否则接受对方的申请
			if(this.chatList.get(this.position).getUserInfo().getRelation() == UserInfo.RELATION_STRANGER){
				// For a stranger, the entered verify message goes with the request, and the reply
				// only shows a toast.
				ApiService.addFriend(this.chatList.get(this.position).getUserInfo().getUserId(), this.verifyMessage, 
					new ChatRequestApplyCallback(this));
			}
			else{
				// Any relation other than stranger accepts instead, and AcceptFriendCallback then
				// marks the row as a friend.
				ApiService.allowFriendApply(this.chatList.get(this.position).getUserInfo().getUserId(), 
					new AcceptFriendCallback(this));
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

	// ------------------------------------------------------
	// 回调
	@Override
	public void onRefreshData(int whichRefresh, Bundle data)
	{
		// Refresh 9 carries an updated user as JSON in "user_info"; only the first row with the
		// same user id gets the new photo.
		if (whichRefresh == 9)
		{
			this.tempUser = this.gson.fromJson(data.getString("user_info"), UserInfo.class);
			if (this.chatList != null)
			{
				for (int i = 0; i < this.chatList.size(); i++)
				{
					if (this.tempUser.getUserId().equals(
						this.chatList.get(i).getUserInfo().getUserId()))
					{
						this.chatList.get(i).getUserInfo()
							.setPhotoUrl(this.tempUser.getPhotoUrl());
						this.adapter.setItems(this.chatList);
						break;
					}
				}
			}
		}
		else if (whichRefresh == 10)
		{
			this.applyIdsText = data.getString("apply_ids");
			// Ids arrive comma-joined in the format ChatManageFragment builds, for example "5,8".
			this.applyIdArray = this.applyIdsText.split(",");
			// "-1" 表示全部删除
			if ("-1".equals(this.applyIdsText))
			{
				this.chatList.clear();
			}
			else
			{
				// Any request whose chat id appears in the list is removed, from the end, so a
				// removal shifts no row that is still to be checked.
				for (int i = this.chatList.size() - 1; i >= 0; i--)
				{
					// With rows holding chat ids 3, 5 and 8 and the text "5,8", i starts at the
					// row with 8 and removes it, then removes 5, leaving only 3.
					for (int j = 0; j < this.applyIdArray.length; j++)
					{
						if (this.chatList.get(i).getChatId().equals(this.applyIdArray[j]))
						{
							this.chatList.remove(i);
							break;
						}
					}
				}
			}
			this.adapter.setItems(this.chatList);
		}
		else if (whichRefresh == 13)
		{
			// Refresh 13 reloads the list only while the "pushapplytime" flag is set;
			// ChatRequestListCallback clears that flag after a successful load.
			if (PrefsStore.getInstance().getString("pushapplytime") != null)
			{
				loadData(LOAD_CHATLIST);
			}
		}
	}

	// ------------------------------------------------------
	public void showAcceptDialog(int position)
	{
		// Saved for load id 3 and AcceptFriendCallback, which read the row through this field
		// rather than through a parameter.
		this.position = position;
		if(this.chatList.get(this.position).getUserInfo().getRelation() == UserInfo.RELATION_STRANGER){
			Dialogs.showEditTextDialog(getActivity(), "请填写验证信息",
			    null, 30, "请填写验证信息", new VerifyMessageCallback(this));
		}
		else{
			// The user's name is put into the prompt text, so the question names the sender.
			Dialogs.showConfirmDialog(getActivity(), "是否接受该用户的好友请求?".replace("该用户", 
                this.chatList.get(this.position).getUserInfo().getUserName()),
                new AddFriendConfirm(this));
		}
	}

	// ------------------------------------------------------
	// 动作
	@Override
	public void onItemClick(int position)
	{
		// Tapping the current user's own entry does nothing; any other row opens that user's
		// profile.
		if (!AppConfig.currentUser.getUserId().equals(
			this.chatList.get(position).getUserInfo().getUserId()))
		{
			Navigator.openUser(this.chatList.get(position).getUserInfo());
		}
	}

	@Override
	public void onItemLongClick(int position)
	{
	}
}
