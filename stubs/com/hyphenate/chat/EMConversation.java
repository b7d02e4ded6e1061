/*
 * Stand-in for the Hyphenate chat SDK's conversation with one user: all its messages in time
 * order, of which the newest are loaded and older ones come in pages, and an unread count.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType { Chat, GroupChat }

    private final String username;
    private final EMConversationType type;
    final List<EMMessage> messages = new ArrayList<>();
    private int loaded;

    EMConversation(String username, EMConversationType type) {
        this.username = username;
        this.type = type;
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
        loaded++;
    }

    /** Only the newest messages stay loaded: one after a new sign-in, none once deleted. */
    synchronized void unload(int newest) {
        loaded = Math.min(newest, messages.size());
    }

    public String getUserName() {
        return username;
    }

    public EMConversationType getType() {
        return type;
    }

    /** The loaded messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages.subList(messages.size() - Math.min(loaded, messages.size()), messages.size()));
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int unread = 0;
        for (EMMessage message : messages) {
            unread += message.unread ? 1 : 0;
        }
        return unread;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    /**
     * Loads up to pageSize messages older than startMsgId (or than the loaded ones when it is
     * null) and returns them, oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size() - Math.min(loaded, messages.size());
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(startMsgId)) {
                end = i;
            }
        }
        int start = Math.max(0, end - pageSize);
        loaded = Math.max(loaded, messages.size() - start);
        return new ArrayList<>(messages.subList(start, end));
    }

    public synchronized void removeMessage(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                messages.remove(i);
                loaded = Math.min(loaded, messages.size());
                return;
            }
        }
    }
}
