/*
 * Opens the chat author's profile when the avatar is tapped, except when the author is the
 * signed-in user. AppConfig.currentUser must be non-null when the click arrives.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

import org.garrorio.app.bean.ChatInfo;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.config.AppConfig;

class ChatUserClickListener implements View.OnClickListener {

    final PartyDetailAdapter adapter;
    final ChatInfo chat;

    ChatUserClickListener(PartyDetailAdapter adapter, ChatInfo chat) {
        this.adapter = adapter;
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        if (!AppConfig.currentUser.getUserId().equals(chat.getUserInfo().getUserId()))
            Navigator.openUser(chat.getUserInfo());
    }
}
