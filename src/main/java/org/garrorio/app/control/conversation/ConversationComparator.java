/*
 * Orders pairs of last-message time and conversation newest first, for sortConversations.
 */
package org.garrorio.app.control.conversation;

import android.util.Pair;

import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

class ConversationComparator implements Comparator {

  ConversationFragment outerFragment;

  ConversationComparator(ConversationFragment outerFragment) {
    this.outerFragment = outerFragment;
  }

  /**
   * For times 100 and 200, compareTime(100, 200) returns 1, so 200 sorts ahead; equal times give
   * 0.
   */
  public int compareTime(Pair<Long, EMConversation> conOne, Pair<Long, EMConversation> conTwo) {
    long con1Time = conOne.first;
    long con2Time = conTwo.first;

    if (con1Time == con2Time) {
      return 0;
    }

    // 最新的会话排在前面
    return (con2Time > con1Time ? 1 : -1);
  }

  @Override
  public int compare(Object first, Object second) {
    // The casts are unchecked: sorting anything but such pairs throws ClassCastException.
    return compareTime((Pair<Long, EMConversation>) first, (Pair<Long, EMConversation>) second);
  }
}
