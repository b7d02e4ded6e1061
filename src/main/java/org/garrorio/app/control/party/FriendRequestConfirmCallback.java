/*
 * Runs when the user confirms the verify text, reaching the fragment through the verify callback
 * and starting load code 3 to send the friend request.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.IndexCallback;

class FriendRequestConfirmCallback implements IndexCallback {

    final FriendVerifyCallback callback;

    FriendRequestConfirmCallback(FriendVerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onIndexSelected(int index) {
        callback.fragment.loadDataWithError(3, "正在发送好友请求");
    }
}
