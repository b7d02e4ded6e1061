/*
 * Stand-in for the Hyphenate chat SDK's chat manager: keeps this device's conversations.
 */
package com.hyphenate.chat;

import java.util.Hashtable;
import java.util.Map;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new Hashtable<>();

    public boolean deleteConversation(String username, boolean deleteMessages) {
        return conversations.remove(username) != null;
    }
}
