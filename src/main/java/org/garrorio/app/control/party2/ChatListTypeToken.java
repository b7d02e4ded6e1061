/*
 * Gson type token that lets PartyChatListListener parse the response JSON into a generic List of
 * ChatInfo.
 */
package org.garrorio.app.control.party2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.garrorio.app.bean.ChatInfo;

class ChatListTypeToken extends TypeToken<List<ChatInfo>> {

    final PartyChatListListener listener;

    ChatListTypeToken(PartyChatListListener listener) {
        this.listener = listener;
    }
}
