/*
 * Shows a list of ChatInfo rows in a RecyclerView, with one ChatViewHolder per row inflated from
 * adapter_common_chat. setChats swaps in a new list and redraws every row. Each bind fills the
 * title and content and a time formatted by DateUtil.toTimestamp.
 */
package org.garrorio.app.model.adapter.chat;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ChatInfo;
import org.garrorio.app.model.util.DateUtil;

public class ChatListAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    private List<ChatInfo> chats;

    private ChatInfo currentChat;

    public ChatListAdapter(LayoutInflater inflater) {

        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChat((ChatViewHolder) holder, position);
    }

    public ChatViewHolder createChatHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_common_chat, parent, false);

        return new ChatViewHolder(this, view);
    }

    public void setChats(List<ChatInfo> chats) {
        // The adapter keeps the caller's list reference. Later changes to that list show only
        // after another notify call, and a null list means zero rows.
        this.chats = chats;
        this.notifyDataSetChanged();
    }

    public void bindChat(ChatViewHolder holder, int position) {

        currentChat = chats.get(position);
        holder.titleView.setText(currentChat.getTitle());
        holder.contentView.setText(currentChat.getContent());
        holder.timeView.setText(DateUtil.toTimestamp(currentChat.getTime()));
        // Every row gets the same message_system drawable as its avatar, whatever the chat.
        holder.avatar.setImageResource(R.drawable.message_system);
    }

    @Override
    public int getItemCount() {
        return chats == null ? 0 : chats.size();
    }
}
