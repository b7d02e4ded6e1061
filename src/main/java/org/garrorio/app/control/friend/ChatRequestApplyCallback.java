/*
 * Handles the reply to sending a friend request: it closes the progress dialog and toasts the
 * server message whatever the code. The request list and the local friends are left unchanged.
 */
package org.garrorio.app.control.friend;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

class ChatRequestApplyCallback implements ResponseListener
{
	final ChatRequestFragment fragment;

	// ------------------------------------------------------
	// 构造器
	ChatRequestApplyCallback(ChatRequestFragment fragment)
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
			Dialogs.showToast(fragment.getActivity(),result.getMessage());
		}
	}
}
