package org.garrorio.app.control.friend;

import org.garrorio.app.model.dialog.IndexCallback;

/**
 * Confirm callback for sending friend request.
 */
class SendRequestConfirm implements IndexCallback {

    final VerifyInputCallback parent;

    SendRequestConfirm(final VerifyInputCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onIndexSelected(int index) {
        // Type 3 sends a request only while the selected user's relation is 0; otherwise it
        // accepts.
        parent.fragment.loadDataWithError(3, "正在发送好友请求");
    }

}
