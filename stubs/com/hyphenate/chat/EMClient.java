/*
 * Stand-in for the Hyphenate chat SDK's client (com.hyphenate.chat.EMClient), which can't be had
 * here: the chat service on this device, with only the members the app calls. A login signs in
 * the user that the app names; the chat manager keeps that user's conversations.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);

    private final EMGroupManager groupManager = new EMGroupManager();

    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /**
     * The signed-in user's name, or null before a login.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs the user in on this device; an empty name or password is refused.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(1, "empty user name or password");
            return;
        }
        currentUser = username;
        chatManager.signIn(username);
        callback.onSuccess();
    }
}
