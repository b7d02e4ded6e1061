/*
 * Stand-in for the Hyphenate chat SDK's chat manager: the chat service on this device. It keeps
 * every user's conversations, sends a message into the sender's conversation and delivers it to
 * the receiver's, and tells the listeners of a message that reaches the signed-in user.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> users = new HashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private synchronized Map<String, EMConversation> conversationsOf(String user) {
        return users.computeIfAbsent(String.valueOf(user), k -> new Hashtable<>());
    }

    /** A new sign-in loads only the newest message of each conversation. */
    void signIn(String user) {
        for (EMConversation conversation : conversationsOf(user).values()) {
            conversation.unload(1);
        }
    }

    private EMConversation conversation(String owner, String peer) {
        return conversationsOf(owner).computeIfAbsent(peer, k -> new EMConversation(k, EMConversation.EMConversationType.Chat));
    }

    /** The signed-in user's conversations by user name; callers lock the map while they read it. */
    public Map<String, EMConversation> getAllConversations() {
        return conversationsOf(client.getCurrentUser());
    }

    public EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> conversations = getAllConversations();
        return createIfNotExists ? conversations.computeIfAbsent(username, k -> new EMConversation(k, type)) : conversations.get(username);
    }

    /**
     * Takes the conversation off the list. Without deleteMessages its messages stay, none loaded,
     * and the chat with that user loads them again; with it they are gone.
     */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        EMConversation conversation = deleteMessages ? getAllConversations().remove(username) : getAllConversations().get(username);
        if (conversation != null) {
            conversation.unload(0);
        }
        return conversation != null;
    }

    public synchronized void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends a message of the signed-in user: it is kept in the conversation with its receiver,
     * and the receiver gets its copy. A message that is sent again keeps its place.
     */
    public void sendMessage(EMMessage message) {
        EMConversation conversation = conversation(message.getFrom(), message.getTo());
        if (!conversation.messages.contains(message)) {
            conversation.add(message);
        }
        message.status = EMMessage.Status.SUCCESS;
        if (message.remoteUrl == null && message.localUrl != null) {
            message.remoteUrl = new File(message.localUrl).toURI().toString();
        }
        deliverMessage(message);
        EMMessage sent = message;
        notifyListeners(listener -> listener.onMessageChanged(sent, EMMessage.Status.SUCCESS));
    }

    /**
     * What the chat server does with a message for another user: it lands in the receiver's
     * conversation with its sender, unread, and the listeners hear of it when the receiver is
     * signed in here.
     */
    public void deliverMessage(EMMessage message) {
        EMMessage received = message.copy();
        received.direct = EMMessage.Direct.RECEIVE;
        received.unread = true;
        received.status = EMMessage.Status.SUCCESS;
        if (received.localUrl != null) {
            received.localUrl = new File(new File(received.localUrl).getParentFile(), "received_" + new File(received.localUrl).getName()).getPath();
        }
        conversation(received.getTo(), received.getFrom()).add(received);
        if (received.getTo().equals(client.getCurrentUser())) {
            notifyListeners(listener -> listener.onMessageReceived(Collections.singletonList(received)));
        }
    }

    private void notifyListeners(java.util.function.Consumer<EMMessageListener> call) {
        mainHandler.post(() -> {
            List<EMMessageListener> current;
            synchronized (this) {
                current = new ArrayList<>(listeners);
            }
            for (EMMessageListener listener : current) {
                call.accept(listener);
            }
        });
    }

    /**
     * Copies the file that the remote URL names to localPath on another thread, with the headers
     * as request properties.
     */
    public void downloadFile(String remoteUrl, String localPath, Map<String, String> headers, EMCallBack callback) {
        new Thread(() -> {
            try {
                URLConnection connection = new URL(remoteUrl).openConnection();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(localPath)) {
                    in.transferTo(out);
                }
                callback.onProgress(100, null);
                callback.onSuccess();
            } catch (Exception e) {
                callback.onError(400, e.toString());
            }
        }).start();
    }
}
