/*
 * Stand-in for the EaseUI kit's controller of the Hyphenate SDK: holds the app's context and the
 * notifier.
 */
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {

    private static final EaseUI instance = new EaseUI();

    private final EaseNotifier notifier = new EaseNotifier();

    private Context appContext;

    public static EaseUI getInstance() {
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public Context getContext() {
        return appContext;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
