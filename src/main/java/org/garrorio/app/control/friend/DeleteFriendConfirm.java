/*
 * When the user confirms, asks the owning ChatManageFragment to load request type 4 with a
 * progress message; the selected index is ignored.
 */
package org.garrorio.app.control.friend;

import org.garrorio.app.model.dialog.IndexCallback;

/**
 * Confirm callback for deleting friend requests.
 */
class DeleteFriendConfirm implements IndexCallback {

    final ChatManageFragment fragment;

    DeleteFriendConfirm(final ChatManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.loadDataWithError(4, "正在删除好友请求");
    }

}
