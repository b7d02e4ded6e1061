package org.garrorio.app.control.conversation;

import com.hyphenate.chat.EMClient;

import org.garrorio.app.model.dialog.IndexCallback;

/**
 * The conversation is the one at the adapter row when the menu opened (conversation index
 * position - 1), kept by name, since the list may re-sort before an option is picked.
 */
class DeleteConversationListener implements IndexCallback {

  ConversationFragment outerFragment;
  String userName;

  DeleteConversationListener(ConversationFragment outerFragment, int position) {
    this.outerFragment = outerFragment;
    this.userName = outerFragment.conversations.get(position - 1).getUserName();
  }

  @Override
  public void onIndexSelected(int index) {
    // Index 0, "删除会话", keeps stored messages (false). Any other index also deletes them (true).
    if (0 == index) {
      EMClient.getInstance().chatManager().deleteConversation(userName, false);
    } else {
      EMClient.getInstance().chatManager().deleteConversation(userName, true);
    }
    outerFragment.refreshConversations(false);
  }
}
