/*
 * Stand-in for the EaseUI kit's message list: the loaded messages of a conversation, oldest
 * first, each as a bubble with its sender, inside a pull-to-refresh layout.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends FrameLayout {

    public interface MessageListItemClickListener {
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onResendClick(EMMessage message);

        void onUserAvatarClick(String username);
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private EMConversation conversation;
    private List<EMMessage> messages = new ArrayList<>();
    private MessageListItemClickListener listener;

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        swipeRefreshLayout.addView(listView);
        addView(swipeRefreshLayout);
    }

    /**
     * The row provider is ignored in this stub, so every message gets the same plain text row.
     */
    public void init(String toChatUsername, int chatType, Object customChatRowProvider) {
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        refresh();
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.listener = listener;
    }

    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    /**
     * Reloading and marking as read happen at once here, whereas the kit's list posts the refresh
     * to run later.
     */
    public void refresh() {
        if (conversation != null) {
            messages = conversation.getAllMessages();
            conversation.markAllMessagesAsRead();
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshSelectLast() {
        refresh();
        listView.setSelection(messages.size() - 1);
    }

    public void refreshSeekTo(int position) {
        refresh();
        listView.setSelection(position);
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage message = messages.get(position);
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(sent ? Gravity.END : Gravity.START);
            TextView avatar = new TextView(getContext());
            avatar.setText(message.getFrom());
            // Clicks reach the listener with no null check in this stub, so it must be set before
            // the user taps a row; the kit's rows check it first.
            avatar.setOnClickListener(v -> listener.onUserAvatarClick(message.getFrom()));
            TextView bubble = new TextView(getContext());
            bubble.setText(EaseCommonUtils.getMessageDigest(message, getContext()));
            bubble.setBackgroundColor(sent ? Color.rgb(0xA0, 0xE7, 0x59) : Color.WHITE);
            bubble.setTextColor(Color.BLACK);
            bubble.setPadding(16, 8, 16, 8);
            bubble.setOnClickListener(v -> listener.onBubbleClick(message));
            bubble.setOnLongClickListener(v -> {
                listener.onBubbleLongClick(message);
                return true;
            });
            row.addView(avatar);
            row.addView(bubble);
            if (message.status() == EMMessage.Status.FAIL) {
                TextView resend = new TextView(getContext());
                resend.setText("!");
                resend.setTextColor(Color.RED);
                resend.setOnClickListener(v -> listener.onResendClick(message));
                row.addView(resend);
            }
            return row;
        }
    }
}
