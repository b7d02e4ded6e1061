/*
 * Stores the entered verification message on AddFriendFragment, where loadInBackground later sends
 * it. It then shows a confirm dialog quoting the message, handled by SendRequestConfirm.
 */
package org.garrorio.app.control.friend;

import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.dialog.TextCallback;

/**
 * Callback for add friend verification message input.
 */
class VerifyInputCallback implements TextCallback {

    final AddFriendFragment fragment;

    VerifyInputCallback(final AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextSubmitted(String message) {
        fragment.verifyMessage = message;
        Dialogs.showConfirmDialog(fragment.getActivity(),
                "验证信息: " + fragment.verifyMessage + "\n是否确认发送好友请求?",
                new SendRequestConfirm(this));
    }

}
