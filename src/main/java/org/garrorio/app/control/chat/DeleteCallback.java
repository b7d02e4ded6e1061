/*
 * Long-press dialog callback: on index 0, the single delete option, it removes the message from
 * the conversation by id and refreshes the list; any other index does nothing.
 */
package org.garrorio.app.control.chat;

import com.hyphenate.chat.EMMessage;

import org.garrorio.app.model.dialog.IndexCallback;

class DeleteCallback implements IndexCallback {

    final ChatFragment chatFragment;
    final EMMessage message;

    DeleteCallback(ChatFragment chatFragment, EMMessage message) {
        this.chatFragment = chatFragment;
        this.message = message;
    }

    @Override
    public void onIndexSelected(int which) {
        if (which == 0) {
            chatFragment.conversation.removeMessage(message.getMsgId());
            chatFragment.messageList.refresh();
        }

    }

}
