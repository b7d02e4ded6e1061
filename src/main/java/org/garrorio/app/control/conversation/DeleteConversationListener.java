package org.garrorio.app.control.conversation;

import com.hyphenate.chat.EMClient;

import org.garrorio.app.model.dialog.IndexCallback;

/**
 * position is the adapter row captured when the menu opened. The matching conversation index is
 * position - 1.
 */
class DeleteConversationListener implements IndexCallback {

  ConversationFragment outerFragment;
  int position;

  DeleteConversationListener(ConversationFragment outerFragment, int position) {
    this.outerFragment = outerFragment;
    this.position = position;
  }

  @Override
  public void onIndexSelected(int index) {
    // Index 0, "删除会话", keeps stored messages (false). Any other index also deletes them (true).
    if (0x00 == index) {
      EMClient.getInstance().chatManager().deleteConversation(
          outerFragment.conversations.get(position - 1).getUserName(), false);
    } else {
      EMClient.getInstance().chatManager().deleteConversation(
          outerFragment.conversations.get(position - 1).getUserName(), true);
    }
    outerFragment.refreshConversations(false);
  }
}
