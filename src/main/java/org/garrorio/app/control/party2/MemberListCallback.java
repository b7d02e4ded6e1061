/*
 * Handles the member-list response for PartyMembersFragment by writing straight into its
 * package-private fields. It stops the refresh spinner, then either stores and shows the parsed
 * list or shows the error text.
 */
package org.garrorio.app.control.party2;

import android.view.View;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;

class MemberListCallback implements ResponseListener {
	
	final PartyMembersFragment fragment;

	MemberListCallback(PartyMembersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseInfo response) {
		fragment.refreshLayout.setRefreshing(false);
		fragment.memberContainer.setVisibility(View.GONE);
		if (200 != response.getCode()) { // 远程获取信息失败
			// An error replaces the list only when nothing was loaded before, so an earlier list
			// stays visible.
			if (null == fragment.members || 0 == fragment.members.size()) {
				fragment.emptyText.setText(response.getMessage());
				fragment.memberContainer.setVisibility(View.VISIBLE);
			}
		} else { // 远程获取成员列表
			fragment.members = fragment.gson.fromJson(response.getData(), new ChatInfoListToken(this).getType());
			fragment.adapter.setChats(fragment.members);
    	}
	}
}
