/*
 * Handles the server reply to an add-friend request made from a FriendInfoFragment. The progress
 * dialog is closed first. On code 200 the viewed user gets a pinyin letter and a sort letter, is
 * marked as a friend, is pushed to the adapter, is stored locally if absent, and the change is
 * broadcast. Any other code only shows the server message as a toast.
 */
package org.garrorio.app.control.party;

import android.view.View;

import java.util.Locale;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.control.dispatch.Broadcaster;

class FriendAddCallback implements ResponseListener{

    final FriendInfoFragment fragment;
    FriendAddCallback(FriendInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseInfo info) {
        Dialogs.dismissDialog();
        if (200 == info.getCode()) {
            /**生成排序字母*/
            String pinyin = fragment.pinyinHelper.toPinyin(fragment.user.getUserName());
            // Takes the first pinyin character upper-cased with an English locale, so a name whose
            // pinyin is "zhang" gives "Z". The pinyin must be non-empty.
            String sortString = pinyin.substring(0, 1).toUpperCase(Locale.ENGLISH);
            fragment.user.setLetter(pinyin);
            // A digit or symbol such as "8" fails the single-letter pattern and is sorted under
            // "#".
            if (sortString.matches("[A-Z]")) {
                fragment.user.setSortLetter(sortString);
            } else {
                fragment.user.setSortLetter("#");
            }
            /**刷新界面*/
            fragment.deleteLayout.setVisibility(View.VISIBLE);
            fragment.user.setRelation(UserInfo.RELATION_FRIEND);
            fragment.adapter.setUserInfo(fragment.user);
            // Saved only if absent, so a repeated success does not create a second local record.
            UserDao.saveFriendIfAbsent(fragment.user);
            /**发送消息*/
            Broadcaster.sendFriendChanged();
            Dialogs.showToast(fragment.getActivity(), info.getMessage());
        } else {
            Dialogs.showToast(fragment.getActivity(), info.getMessage());
        }
    }
}
