package com.hyphenate.chatuidemo;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.controller.EaseUI;

/**
 * Sets up the chat SDK for the app and tells whether its chat client is signed in.
 */
public class DemoHelper {

    private static DemoHelper instance;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        EaseUI.getInstance().init(context);
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().getCurrentUser() != null;
    }
}
