/*
 * Handles confirming a friend application by asking the owning AddFriendFragment to load request
 * type 3 with a progress message.
 */
package org.garrorio.app.control.friend;

import org.garrorio.app.model.dialog.IndexCallback;

/**
 * Confirm callback for accepting friend request.
 */
class AcceptRequestConfirm implements IndexCallback {

    final AddFriendFragment fragment;

    AcceptRequestConfirm(final AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.loadDataWithError(3, "正在添加好友");
    }

}
