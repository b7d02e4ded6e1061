/*
 * Handles the reply to the notice request: the spinner is stopped first whatever the outcome, and
 * a code other than 200 shows the server message. Code 200 parses the data into ChatInfo, keeps it
 * on the fragment for refresh type 14 and passes it to the adapter.
 */
package org.garrorio.app.control.conversation;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.ChatInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

class ConversationsCallback implements ResponseListener {
  ConversationFragment outerFragment;

  ConversationsCallback(ConversationFragment outerFragment) {
    this.outerFragment = outerFragment;
  }

  @Override
  public void onResponse(final BaseInfo responseInfo) {
    outerFragment.refreshLayout.setRefreshing(false);
    if (200 != responseInfo.getCode()) {
      Dialogs.showToast(outerFragment.getActivity(), responseInfo.getMessage());
    } else {
      outerFragment.chatInfo = outerFragment.gson.fromJson(responseInfo.getData(), ChatInfo.class);
      outerFragment.adapter.setNotice(outerFragment.chatInfo);
    }
  }
}
