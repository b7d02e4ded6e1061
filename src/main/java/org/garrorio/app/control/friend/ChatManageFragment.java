/*
 * Lets the user tick friend requests, passed in as JSON, and delete the ticked ones. The list
 * comes from the "chat_list" argument, and checkedCount and totalCount drive the "x/y" label. Item
 * clicks and select-all flip each ChatInfo's check flag and then hand the list back to the
 * adapter. The delete button joins the checked chat ids with commas, or uses "-1" when every row
 * is checked, and asks for confirmation. Load id 4 then sends selectedIds to the server with
 * ChatDeleteCallback.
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
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.request.ApplyListAdapter;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.view.swipy.SwipyRefreshLayout;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;
import org.garrorio.app.view.swipy.SwipyRefreshListener;

/**
 * 好友请求管理
 */
public class ChatManageFragment extends BaseFragment implements View.OnClickListener,
	ItemActionListener, SwipyRefreshListener
{
	// ------------------------------------------------------
	// 控件
	private RelativeLayout    toolbarLayout;

	private TextView          toolbarAction;

	/**
	 * Shows "checked/total" and is rewritten after every change to checkedCount.
	 */
	TextView                  countLabel;

	private TextView          selectAllButton;

	LinearLayout              emptyView;

	TextView                  emptyText;

	private SwipyRefreshLayout refreshLayout;

	private RecyclerView      recyclerView;

	private LinearLayoutManager layoutManager;

	// ------------------------------------------------------
	// 方法外变量
	ApplyListAdapter            adapter;

	private Gson                gson;
	
	List<ChatInfo>            chatList;

	/**
	 * Row count, fixed when the arguments are parsed; compared with checkedCount to tell when
	 * every row is selected.
	 */
	int totalCount;

	/**
	 * Number of rows whose check flag is set; onItemClick and the select-all button keep it in
	 * step.
	 */
	int checkedCount;

	/**
	 * Comma-separated chat ids built by the delete button and read by load id 4, so it must be set
	 * before that load runs.
	 */
	StringBuffer selectedIds;

	String[] idArray;

	// ------------------------------------------------------
	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_chat_manage;
	}

	@Override
	public void onBeforeLoad(int id)
	{
	}

	@Override
	public void initArguments(Bundle arguments)
	{
		this.gson = new Gson();
		// Gson needs the TypeToken subclass to keep the List<ChatInfo> element type; a plain
		// List.class would yield generic maps instead of ChatInfo objects.
		this.chatList = this.gson.fromJson(arguments.getString("chat_list"),
            new ChatManageTypeToken(this).getType());
		this.totalCount = this.chatList.size();
		this.checkedCount = 0;
		
	}

	@Override
	public void initData(LayoutInflater layoutInflater)
	{
		this.toolbarLayout.setVisibility(View.VISIBLE);
		this.toolbarAction.setText("删除");

		// Pull-to-refresh is switched off on this screen, so the list stays the one passed in.
		this.refreshLayout.setEnabled(false);
		this.countLabel.setText(this.checkedCount + "/" + this.totalCount);

		this.layoutManager = new LinearLayoutManager(getActivity());
		this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		this.recyclerView.setLayoutManager(this.layoutManager);

		this.adapter = new ApplyListAdapter(layoutInflater);
		this.recyclerView.setAdapter(adapter);
		this.adapter.setItemClickListener(this);
		this.adapter.setItems(this.chatList);
	}

	@Override
	public void findViews(View rootView)
	{
		this.toolbarLayout = (RelativeLayout) getActivity().findViewById(
		    R.id.title_right_button_container);
		this.toolbarAction = (TextView) getActivity().findViewById(
		    R.id.title_right_button_text);
		this.countLabel = (TextView) rootView.findViewById(R.id.chat_manage_selectcount);
		this.selectAllButton = (TextView) rootView.findViewById(R.id.chat_manage_selectall);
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
		this.toolbarLayout.setOnClickListener(this);
		this.selectAllButton.setOnClickListener(this);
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
				this.selectedIds = new StringBuffer();
				for (int i = 0; i < this.chatList.size(); i++)
				{
					if (this.chatList.get(i).isCheck())
					{
						// A comma goes before every id except the first: ids 5 and 8 give "5,8".
						if (!"".equals(this.selectedIds.toString()))
						{
							this.selectedIds.append(",");
						}
						this.selectedIds.append(this.chatList.get(i).getChatId());
					}
				}
				// An empty buffer means no row is checked, so only a toast is shown and nothing is
				// deleted.
				if ("".equals(this.selectedIds.toString()))
				{
					Dialogs.showToast(getActivity(), "您未选择任何好友请求");
				}
				else
				{
					// 全部选中时用 "-1" 表示全部删除
					if (this.checkedCount == this.totalCount)
					{
						this.selectedIds = new StringBuffer("-1");
					}
					Dialogs.showConfirmDialog(getActivity(), "是否确认删除所选好友请求?",
						new DeleteFriendConfirm(this));
				}
				break;
			}

			case R.id.chat_manage_selectall:
			{
				for (int i = 0; i < this.chatList.size(); i++)
				{
					this.chatList.get(i).setCheck(true);
				}
				// Set to the list size, so with 5 rows the label reads "5/5" and a following
				// delete sends "-1".
				this.checkedCount = this.chatList.size();
				this.countLabel.setText(this.checkedCount + "/" + this.totalCount);
				this.adapter.setItems(this.chatList);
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
			loadData(0);
		}
	}

	// ------------------------------------------------------
	// 加载
	// 回调
	@Override
	public void onRefreshData(int whichRefresh, Bundle data)
	{
	}

	@Override
	public void loadInBackground(int id)
	{
		// Only id 4 does any work here; other ids, such as the 0 from onRefresh, make no request.
		if (id == 4)
		{
			ApiService.deleteFriendApply(this.selectedIds.toString(), new ChatDeleteCallback(this));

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
	// 点击项
	@Override
	public void onItemClick(int position)
	{
		// The count is adjusted from the old flag before the flag is flipped: with 2/5 checked,
		// clicking an unchecked row gives 3/5.
		if (this.chatList.get(position).isCheck())
		{
			this.checkedCount--;
		}
		else
		{
			this.checkedCount++;
		}
		this.countLabel.setText(this.checkedCount + "/" + this.totalCount);
		this.chatList.get(position).setCheck(!this.chatList.get(position).isCheck());
		this.adapter.setItems(this.chatList);
	}

	@Override
	public void onItemLongClick(int position)
	{
	}
}
