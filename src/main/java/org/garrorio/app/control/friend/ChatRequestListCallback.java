/*
 * Handles the reply to loading the request list and first stops the spinner. On failure it shows
 * the server message in the empty view, but only when no rows are already shown. On success it
 * replaces the fragment's chatList with the parsed list.
 */
package org.garrorio.app.control.friend;

import android.view.View;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;

class ChatRequestListCallback implements ResponseListener
{
	final ChatRequestFragment fragment;

	// ------------------------------------------------------
	// 构造器
	ChatRequestListCallback(ChatRequestFragment fragment)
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
			if ((this.fragment.chatList == null)
				|| (this.fragment.chatList.size() == 0))
			{
				this.fragment.emptyText.setText(result.getMessage());
				this.fragment.emptyView.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// 解析数据
			this.fragment.chatList = this.fragment.gson.fromJson(
				result.getData(), new ChatRequestTypeToken(this).getType());

			// 设置列表
			this.fragment.adapter.setItems(this.fragment.chatList);

			// 清除新好友请求的标记
			if (PrefsStore.getInstance().getString("pushapplytime") != null)
			{
				// The flag is cleared only after a successful load, and the broadcast is sent only
				// when the flag was actually set.
				PrefsStore.getInstance().putString("pushapplytime", null);
				Broadcaster.sendApplyChanged();
			}
		}
	}
}
