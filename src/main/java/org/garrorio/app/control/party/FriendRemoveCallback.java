/*
 * Handles the server reply to removing a friend from a FriendInfoFragment. The progress dialog
 * always closes. A failure only toasts the message. Success hides the delete control, marks the
 * user a stranger, refreshes the adapter, deletes the stored friend record, broadcasts the change
 * and then toasts.
 */
package org.garrorio.app.control.party;

import android.view.View;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.dialog.Dialogs;

class FriendRemoveCallback implements ResponseListener {

    final FriendInfoFragment fragment;
    FriendRemoveCallback(FriendInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseInfo info) {
        Dialogs.dismissDialog();
        // Only once the server removed the friend is the local friend state cleared: relation 0,
        // the local record deleted, and the change broadcast.
        if (200 != info.getCode()) {
            Dialogs.showToast(fragment.getActivity(), info.getMessage());
            return;
        }
        // Hiding the delete control mirrors the add path, which shows it when the relation becomes
        // friend.
        fragment.deleteLayout.setVisibility(View.GONE);
        fragment.user.setRelation(UserInfo.RELATION_STRANGER);
        // The adapter is given the updated user so the shown relation matches the stranger state.
        fragment.adapter.setUserInfo(fragment.user);
        UserDao.deleteFriend(fragment.user.getUserId());
        /**发送消息*/
        Broadcaster.sendFriendChanged();
        Dialogs.showToast(fragment.getActivity(), info.getMessage());
    }
}
