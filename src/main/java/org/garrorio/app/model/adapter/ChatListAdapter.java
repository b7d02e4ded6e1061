/*
 * Adapts a list of ChatInfo entries to contact rows on a party-members screen, inflating each row
 * from listitem_contact into a ContactViewHolder. setChats replaces the list and redraws.
 * RecyclerView then calls onCreateViewHolder and onBindViewHolder, which forward to
 * createContactViewHolder and bindViewHolder. Binding fills the name, the one-line content and the
 * avatar, and chooses between an action label and a status label from the status of the party
 * given at construction.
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
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.control.party2.PartyMembersFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.util.ResourceUtil;

public class ChatListAdapter extends RecyclerView.Adapter {

    ItemActionListener listener;
    PartyMembersFragment pageHost;
    private LayoutInflater inflater;
    private List<ChatInfo> chats;
    private PartyInfo party;
    /**
     * Holds the chat bound most recently; each bindViewHolder call overwrites it.
     */
    private ChatInfo currentChat;

    public ChatListAdapter(PartyMembersFragment pageHost, LayoutInflater inflater, PartyInfo party) {
        this.pageHost = pageHost;
        this.inflater = inflater;
        this.party = party;
    }

    /**
     * The index argument receives the view type from onCreateViewHolder and does not change the
     * row.
     */
    public ContactViewHolder createContactViewHolder(ViewGroup root, int index) {
        return new ContactViewHolder(this, inflater.inflate(R.layout.listitem_contact, root, false));
    }

    /**
     * Set chats.
     */
    public void setChats(List<ChatInfo> chats) {
        this.chats = chats;
        notifyDataSetChanged();
    }

    /**
     * Set listener.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(final ContactViewHolder holder, final int index) {

        currentChat = chats.get(index);

        holder.nameText.setText(currentChat.getUserInfo().getUserName());
        holder.contentText.setText(currentChat.getContent());
        holder.contentText.setMaxLines(1);
        holder.contentText.setEllipsize(TextUtils.TruncateAt.END);
        // Empty or null content hides the text view entirely, so the row shrinks to the name
        // alone.
        holder.contentText.setVisibility(TextUtils.isEmpty(currentChat.getContent()) ? View.GONE : View.VISIBLE);

        holder.actionText.setText("通过");
        holder.statusText.setText("未通过");

        // While the party is in STATUS_ENROLL, the action label shows, the status label hides and
        // the row is enabled. Any other status flips all three, so for example a finished party
        // shows only the status label and the row is disabled.
        holder.actionText.setVisibility(PartyInfo.STATUS_ENROLL == party.getStatus() ? View.VISIBLE : View.GONE);
        holder.statusText.setVisibility(PartyInfo.STATUS_ENROLL == party.getStatus() ? View.GONE : View.VISIBLE);
        holder.rootLayout.setEnabled(PartyInfo.STATUS_ENROLL == party.getStatus());

        ImageLoader.getInstance().load(currentChat.getUserInfo().getPhotoUrl(),
                holder.avatar, ResourceUtil.dp2px(6.0F),
                R.drawable.placeholder_user_original, R.drawable.placeholder_user_original);

        holder.rootLayout.setOnClickListener(new ContactItemClickListener(this, holder));

        // Item listeners are attached only if setListener ran before this bind, so it must be
        // called before rows are bound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new ContactActionClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new ContactItemLongClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never runs before setChats.
        return chats == null ? 0 : chats.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((ContactViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createContactViewHolder(parent, viewType);
    }

}
