/*
 * Handles the reply to accepting an application on AddFriendFragment. On code 200 it turns the row
 * at selectedPosition into a friend: it fills the pinyin and sort letter, sets the relation,
 * refreshes the adapter, saves the user locally if absent and broadcasts a friend change. Any
 * other code only shows the message.
 */
package org.garrorio.app.control.friend;

import java.util.Locale;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

/**
 * Callback for friend added response.
 */
class FriendAddedCallback implements ResponseListener {

    final AddFriendFragment fragment;

    FriendAddedCallback(final AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseInfo baseInfo) {
        Dialogs.dismissDialog();
        if (200 != baseInfo.getCode()) {
            Dialogs.showToast(fragment.getActivity(), baseInfo.getMessage());
        } else {
            String pinyin = fragment.pinyinHelper.toPinyin(fragment.users.get(fragment.selectedPosition).getUserName());
            // The sort letter is the first pinyin character, upper-cased. For example, "zhang"
            // gives "Z", while a leading digit or symbol falls back to "#".
            String letter = pinyin.substring(0, 1).toUpperCase(Locale.ENGLISH);
            fragment.users.get(fragment.selectedPosition).setLetter(pinyin);
            if (letter.matches("[A-Z]")) {
                fragment.users.get(fragment.selectedPosition).setSortLetter(letter);
            } else {
                fragment.users.get(fragment.selectedPosition).setSortLetter("#");
            }
            fragment.users.get(fragment.selectedPosition).setRelation(UserInfo.RELATION_FRIEND);
            fragment.userAdapter.setUsers(fragment.users);
            UserDao.saveFriendIfAbsent(fragment.users.get(fragment.selectedPosition));
            Broadcaster.sendFriendChanged();
            Dialogs.showToast(fragment.getActivity(), baseInfo.getMessage());
        }
    }

}
