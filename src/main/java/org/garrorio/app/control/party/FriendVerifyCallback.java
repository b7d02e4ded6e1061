/*
 * Takes the verify text typed in the edit dialog and stores it on the fragment for the later
 * addFriend call. It then asks for confirmation with that text shown in the prompt, and
 * FriendRequestConfirmCallback handles the confirmation.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.dialog.TextCallback;

class FriendVerifyCallback implements TextCallback {

    final FriendInfoFragment fragment;

    FriendVerifyCallback(FriendInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextSubmitted(String text) {
        fragment.verifyMessage = text;
        Dialogs.showConfirmDialog(fragment.getActivity(), "验证信息: " + fragment.verifyMessage + "\n是否确认发送好友请求?",
                new FriendRequestConfirmCallback(this));
    }

}
