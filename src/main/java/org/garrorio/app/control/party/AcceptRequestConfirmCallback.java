/*
 * Handles the accept-request confirmation by asking the fragment to run load code 3, which sends
 * the accept call for a user who is not a stranger.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.IndexCallback;

class AcceptRequestConfirmCallback implements IndexCallback {

    final FriendInfoFragment fragment;

    AcceptRequestConfirmCallback(FriendInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.loadDataWithError(3, "正在添加好友");
    }
}
