/*
 * Reacts to a choice in a confirmation dialog, whatever the index, by asking the fragment to run
 * load operation 4 with a progress message.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.IndexCallback;

class DeleteFriendConfirmListener implements IndexCallback{

    final FriendInfoFragment fragment;
    DeleteFriendConfirmListener(FriendInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int i) {
        fragment.loadDataWithError(4, "正在删除好友");
    }
}
