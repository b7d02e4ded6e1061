/*
 * Applies an incremental friend list reply to the local store and to the list on screen. On
 * success it saves the server's last_time as "friendtime" and deletes each user in the delete
 * list. It gives each added user pinyin letters and saves it. Only when either list had entries
 * does it reload all friends from UserDao, sort them and hand them to the adapter. On failure it
 * shows the server message, but only when nothing is listed.
 */
package org.garrorio.app.control.friend;

import android.view.View;

import java.util.Collections;
import java.util.Locale;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonFriend;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;

class FriendListCallback implements ResponseListener
{
	final FriendListFragment fragment;

	// ------------------------------------------------------
	// 构造器
	FriendListCallback(FriendListFragment fragment)
	{
		this.fragment = fragment;
	}

	// ------------------------------------------------------
	// 方法
	@Override
	public void onResponse(BaseInfo result)
	{
		this.fragment.refreshLayout.setRefreshing(false);
		this.fragment.emptyView.setVisibility(View.GONE);

		if (200 != result.getCode())
		{
			if ((this.fragment.userList == null)
				|| (this.fragment.userList.size() == 0))
			{
				this.fragment.emptyText.setText(result.getMessage());
				this.fragment.emptyView.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// 解析数据
			this.fragment.friendData = this.fragment.gson.fromJson(result.getData(),
				GsonFriend.class);

			// 保存上次好友的拉取时间
			PrefsStore.getInstance().putString("friendtime",
				this.fragment.friendData.getLast_time());

			// 移除老数据
			if ((this.fragment.friendData.getDelList() != null)
				&& (this.fragment.friendData.getDelList().size() > 0))
			{
				for (int i = 0; i < this.fragment.friendData.getDelList().size(); i++)
				{
					// currentUser is a fragment field reused as the loop variable; after the loops
					// it holds the last user handled.
					this.fragment.currentUser = this.fragment.friendData.getDelList().get(i);
					UserDao.deleteFriend(this.fragment.currentUser.getUserId());
				}
			}

			// 保存新数据
			if ((this.fragment.friendData.getAddList() != null)
				&& (this.fragment.friendData.getAddList().size() > 0))
			{
				String string;
				for (int i = 0; i < this.fragment.friendData.getAddList().size(); i++)
				{
					this.fragment.currentUser = this.fragment.friendData.getAddList().get(i);
					//对数据进行转码
					string = this.fragment.pinyinConverter.toPinyin(this.fragment.currentUser.getUserName());
					this.fragment.currentUser.setLetter(string);
					// 拼音首字母
					if (string.substring(0, 1).toUpperCase(Locale.ENGLISH).matches("[A-Z]"))
					{
						string = string.substring(0, 1).toUpperCase(Locale.ENGLISH);
					}
					else
					{
						string = "#";
					}

					this.fragment.currentUser.setSortLetter(string);
					UserDao.saveFriendIfAbsent(this.fragment.currentUser);
				}
			}

			// 有新数据需要更新
			if (((this.fragment.friendData.getDelList() != null) && (this.fragment.friendData
				.getDelList().size() > 0))
				|| ((this.fragment.friendData.getAddList() != null) && (this.fragment.friendData
					.getAddList().size() > 0)))
			{
				this.fragment.userList = UserDao.getFriends();
				Collections.sort(this.fragment.userList, this.fragment.pinyinComparator);
				this.fragment.adapter.setInfoList(this.fragment.userList);
			}
			// Sent on every successful reply, even when nothing changed.
			Broadcaster.sendFriendListLoaded();
			// 显示空结果
			if ((this.fragment.userList == null)
				|| (this.fragment.userList.size() == 0))
			{
				this.fragment.emptyText.setText("暂无好友");
				this.fragment.emptyView.setVisibility(View.VISIBLE);
			}
		}
	}
}
