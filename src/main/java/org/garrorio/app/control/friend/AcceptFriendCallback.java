/*
 * Handles the server reply to accepting the friend request at fragment.position. On code 200 it
 * marks that user as a friend and gives them pinyin letters for sorting. It then refreshes the
 * list, stores the user locally and broadcasts the change. Any other code only shows the server
 * message.
 */
package org.garrorio.app.control.friend;

import java.util.Locale;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

class AcceptFriendCallback implements ResponseListener
{
	final ChatRequestFragment fragment;

	// ------------------------------------------------------
	// 构造器
	AcceptFriendCallback(ChatRequestFragment fragment)
	{
		this.fragment = fragment;
	}

	// ------------------------------------------------------
	// 方法
	@Override
	public void onResponse(BaseInfo result)
	{
		Dialogs.dismissDialog();
		if (200 != result.getCode())
		{
			Dialogs.showToast(fragment.getActivity(),result.getMessage());
		}
		else
		{
			//对数据进行转码
			String string = this.fragment.pinyinConverter.toPinyin(this.fragment.chatList.get(this.fragment.position).getUserInfo().getUserName());
			this.fragment.chatList.get(this.fragment.position).getUserInfo().setLetter(string);
			// 拼音首字母
			if (string.substring(0, 1).toUpperCase(Locale.ENGLISH).matches("[A-Z]"))
			{
				string = string.substring(0, 1).toUpperCase(Locale.ENGLISH);
			}
			else
			{
				string = "#";
			}
			this.fragment.chatList.get(this.fragment.position).getUserInfo().setSortLetter(string);
			this.fragment.chatList.get(this.fragment.position).getUserInfo().setRelation(UserInfo.RELATION_FRIEND);
			this.fragment.adapter.setItems(this.fragment.chatList);
			// The user is saved only after the in-memory row is updated, so the saved user carries
			// the new relation and letters.
			UserDao.saveFriendIfAbsent(this.fragment.chatList.get(this.fragment.position).getUserInfo());
			Broadcaster.sendFriendChanged();
			Dialogs.showToast(fragment.getActivity(),result.getMessage());
		}
	}
}
