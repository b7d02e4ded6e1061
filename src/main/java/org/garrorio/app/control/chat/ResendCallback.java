/*
 * Confirm-dialog callback that passes its message to ChatFragment.resendMessage, whatever index
 * the dialog reports.
 */
package org.garrorio.app.control.chat;

import com.hyphenate.chat.EMMessage;

import org.garrorio.app.model.dialog.IndexCallback;

class ResendCallback implements IndexCallback {

    final ChatFragment chatFragment;
    final EMMessage message;

    ResendCallback(ChatFragment chatFragment, EMMessage message) {
        this.chatFragment = chatFragment;
        this.message = message;
    }

    @Override
    public void onIndexSelected(int which) {
        chatFragment.resendMessage(message);
    }

}
