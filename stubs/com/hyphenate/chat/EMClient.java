/*
 * Stand-in for the Hyphenate chat SDK's client (com.hyphenate.chat.EMClient), which can't be had
 * here: the chat service on this device, with only the members the app calls.
 */
package com.hyphenate.chat;

public class EMClient {

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();

    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /**
     * The signed-in user's name, or null before a login.
     */
    public String getCurrentUser() {
        return currentUser;
    }
}
