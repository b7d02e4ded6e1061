/*
 * Shows a list of ChatInfo records in a RecyclerView, one row per record, each inflated from
 * view_chat_content. The RecyclerView calls onCreateViewHolder, which hands off to
 * createChatHolder to build a ChatViewHolder2. It then calls onBindViewHolder, which hands off to
 * bindChat to fill that holder from the matching list entry. setChatList swaps the data and
 * rebinds every row, and setListener must run before rows are bound or no click handlers are
 * attached.
 */
package org.garrorio.app.model.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ChatInfo;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.util.ResourceUtil;

/**
 * Responsible for feeding data to the view
 */
public class ChatAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so ChatItemClickListener and ChatItemLongClickListener can read it when a
     * click happens; if it is null when a row binds, that row gets no handlers.
     */
    ItemActionListener listener;

    private LayoutInflater inflater;
    /**
     * Overwritten on every bindChat call and only read inside that call.
     */
    private ChatInfo currentChat;
    private List<ChatInfo> chatList;

    public ChatAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * The second argument is the view type, not a position; every row uses the same layout, so it
     * is ignored.
     */
    public ChatViewHolder2 createChatHolder(ViewGroup parent, int position) {
        return new ChatViewHolder2(this, inflater.inflate(R.layout.view_chat_content, parent, false));
    }

    public void setChatList(List<ChatInfo> list) {
        // The list is kept by reference, not copied. A null list makes getItemCount return 0.
        chatList = list;
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void bindChat(ChatViewHolder2 holder, int position) {
        currentChat = chatList.get(position);
        holder.nameText.setText(currentChat.getUserInfo().getUserName());
        holder.contentText.setText(currentChat.getContent());
        holder.contentText.setMaxLines(1);
        holder.contentText.setEllipsize(TextUtils.TruncateAt.END);
        // Hides the content line when the text is empty, so the row shows no blank line.
        holder.contentText.setVisibility(TextUtils.isEmpty(currentChat.getContent()) ? View.GONE : View.VISIBLE);

        // Every row gets the same fixed status label, and the action text is hidden whatever the
        // entry holds.
        String statusStr = "已通过";
        holder.statusText.setText(statusStr);
        holder.actionText.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.VISIBLE);

        // Obtain network pictures
        ImageLoader.getInstance().load(currentChat.getUserInfo().getPhotoUrl(), holder.avatar,
                ResourceUtil.dp2px(6.0F), R.mipmap.place_normal, R.mipmap.place_normal);

        if (listener != null) {
            // Set Item listening.
            holder.itemView.setOnClickListener(new ChatItemClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new ChatItemLongClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return chatList == null ? 0 : chatList.size();
    }


    /* Inherit methods. */

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChat((ChatViewHolder2) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatHolder(parent, viewType);
    }
}
