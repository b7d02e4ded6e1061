/*
 * Chat sign-in callback tied to one conversation fragment. A successful sign-in asks that fragment
 * to reload its list; failures and progress leave the list as it is.
 */
package org.garrorio.app.control.conversation;

import com.hyphenate.EMCallBack;

/**
 * Reloads the conversation list once the chat client has signed in.
 */
class ChatLoginCallback implements EMCallBack {

    final ConversationFragment fragment;

    ChatLoginCallback(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        // The fragment may already be detached, and then there is no activity to run on. The
        // reload is handed to the UI thread because it touches views.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ConversationRefresher(fragment, false));
        }
    }

    @Override
    public void onError(int code, String error) {
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
