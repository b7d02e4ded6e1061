/*
 * Rebuilds the conversation list whenever new chat messages arrive, by asking ConversationFragment
 * to refresh on the UI thread; command, read, delivery and change events are ignored.
 * ConversationFragment adds it in onResume and removes it in onStop.
 */
package org.garrorio.app.control.conversation;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

class ChatMessageListener implements EMMessageListener {
  ConversationFragment outerFragment;

  ChatMessageListener(ConversationFragment outerFragment) {
    this.outerFragment = outerFragment;
  }

  @Override
  public void onMessageReceived(List<EMMessage> messages) {
    outerFragment.refreshConversations(false);
  }

  @Override
  public void onCmdMessageReceived(List<EMMessage> messages) {
  }

  @Override
  public void onMessageReadAckReceived(List<EMMessage> messages) {
  }

  @Override
  public void onMessageDeliveryAckReceived(List<EMMessage> message) {
  }

  @Override
  public void onMessageChanged(EMMessage message, Object change) {
  }
}
