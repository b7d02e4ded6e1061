/*
 * Refills the fragment's conversations list in place from getSortedConversations and hands it to
 * the adapter; with removeInvalid set, it first deletes any conversation whose name has no local
 * user, along with its messages in the chat client.
 */
package org.garrorio.app.control.conversation;

import com.hyphenate.chat.EMClient;

import org.garrorio.app.model.data.user.UserDao;

class ConversationRefresher implements Runnable {
  ConversationFragment outerFragment;
  boolean removeInvalid;

  ConversationRefresher(ConversationFragment outerFragment, boolean removeInvalid) {
    this.outerFragment = outerFragment;
    this.removeInvalid = removeInvalid;
  }

  @Override
  public void run() {
    outerFragment.conversations.clear();
    outerFragment.conversations.addAll(outerFragment.getSortedConversations());
    if (removeInvalid) {
      // 移除用户已经不存在的对话
      for (int i = 0; i < outerFragment.conversations.size(); i++) {
        outerFragment.selectedUser = UserDao.findUserByKey(outerFragment.conversations.get(i).getUserName());
        if (null == outerFragment.selectedUser) {
          EMClient.getInstance().chatManager()
              .deleteConversation(outerFragment.conversations.get(i).getUserName(), true);
          outerFragment.conversations.remove(i);
          // Steps back so the item that shifted into i is checked next: in [a, b, c] with b
          // unknown, removing at 1 moves c there and it is tested next.
          i--;
        }
      }
    }
    outerFragment.adapter.setConversations(outerFragment.conversations);
  }
}
