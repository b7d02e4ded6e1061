/*
 * Handles the approve-applicant response for PartyMembersFragment, working on the member at its
 * selectedIndex. On code 200 it makes a non-friend a local friend with pinyin sort data. It then
 * removes the member from the list, adds one to the party's passed count and broadcasts the
 * changed party. Any other code only toasts the message.
 */
package org.garrorio.app.control.party2;

import java.util.Locale;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

class PassApplyCallback implements ResponseListener {
	
	final PartyMembersFragment fragment;

	PassApplyCallback(PartyMembersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseInfo response) {
		Dialogs.dismissDialog();
		if (200 != response.getCode()) { // 操作失败
			Dialogs.showToast(fragment.getActivity(), response.getMessage());
		} else { // 操作成功
			if (UserInfo.RELATION_FRIEND != fragment.members.get(fragment.selectedIndex).getUserInfo().getRelation()) {
				String wholePinyin = fragment.pinyinHelper.toPinyin(fragment.members.get(fragment.selectedIndex).getUserInfo().getUserName());
				// Needs a non-empty pinyin, since substring(0, 1) throws on an empty string. For
				// example, "zhang" gives "Z", while a leading digit falls to "#" below.
				String sortLetter = wholePinyin.substring(0, 1).toUpperCase(Locale.ENGLISH); // 提取拼音的首字母并大写
				fragment.members.get(fragment.selectedIndex).getUserInfo().setLetter(wholePinyin); // 设置名字的拼音
				if (sortLetter.matches("[A-Z]")) {
					fragment.members.get(fragment.selectedIndex).getUserInfo().setSortLetter(sortLetter);
				} else {
					fragment.members.get(fragment.selectedIndex).getUserInfo().setSortLetter("#");
				}
				fragment.members.get(fragment.selectedIndex).getUserInfo().setRelation(UserInfo.RELATION_FRIEND);
				// 将同意请求的用户作为好友保存至本地数据库
				UserDao.saveFriendIfAbsent(fragment.members.get(fragment.selectedIndex).getUserInfo());
				// 尝试刷新好友列表
				Broadcaster.sendFriendChanged();
			}
			// All reads at selectedIndex come before this removal, because removing an entry
			// shifts the later entries down by one.
			fragment.members.remove(fragment.selectedIndex);
			fragment.adapter.setChats(fragment.members);
			fragment.party.setPassed_number(fragment.party.getPassCount() + 1);
			Broadcaster.sendEnrollChanged(fragment.party);
			Dialogs.showToast(fragment.getActivity(), response.getMessage());
		}
	}
}
