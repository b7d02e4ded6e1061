/*
 * Lists ChatInfo entries and their UserInfo as FriendViewHolder rows inflated from
 * adapter_common_user. Binding fills the name and content, then the user's relation decides
 * whether the action label or the added label shows. Taps on the button area go through
 * FriendActionListener to the ChatRequestFragment's showAcceptDialog. Whole-row taps and long
 * presses reach the optional itemClickListener instead.
 */
package org.garrorio.app.model.request;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ChatInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.friend.ChatRequestFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.util.ResourceUtil;

public class FriendRequestAdapter extends RecyclerView.Adapter {

    private List<ChatInfo> items;

    private LayoutInflater inflater;

    private ChatInfo currentItem;

    /**
     * Event presenter
     */
    ChatRequestFragment presenter;

    /**
     * Click event listener
     */
    ItemActionListener itemClickListener;

    public FriendRequestAdapter(ChatRequestFragment presenter, LayoutInflater inflater) {

        // The fragment is kept so FriendActionListener can call showAcceptDialog on it.
        this.presenter = presenter;
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FriendViewHolder) holder, position);
    }

    public FriendViewHolder createHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_common_user, parent, false);

        return new FriendViewHolder(this, view);
    }

    public void setItems(List<ChatInfo> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemActionListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 将好友渲染到界面中
     *
     * @param holder Chat holder
     * @param position Item position
     */
    public void bindItem(FriendViewHolder holder, int position) {

        currentItem = items.get(position);

        holder.nameView.setText(currentItem.getUserInfo().getUserName());
        holder.contentView.setText(currentItem.getContent());
        holder.contentView.setMaxLines(1);
        holder.contentView.setEllipsize(TextUtils.TruncateAt.END);
        // This visibility is only a default; the switch below sets it again for each of the three
        // listed relations.
        holder.contentView.setVisibility(
                TextUtils.isEmpty(currentItem.getContent()) ? View.GONE : View.VISIBLE);
        switch (currentItem.getUserInfo().getRelation()) {
            // Strangers never show their content, only the action label.
            case UserInfo.RELATION_STRANGER:
                holder.contentView.setVisibility(View.GONE);
                holder.actionView.setVisibility(View.VISIBLE);
                holder.addedView.setVisibility(View.GONE);
                holder.actionView.setText("加好友");
                break;
            case UserInfo.RELATION_APPLY:
                // Pending applicants show their content, if any, next to an action label.
                holder.contentView.setVisibility(
                        TextUtils.isEmpty(currentItem.getContent()) ? View.GONE : View.VISIBLE);
                holder.actionView.setVisibility(View.VISIBLE);
                holder.addedView.setVisibility(View.GONE);
                holder.actionView.setText("接受");
                break;
            case UserInfo.RELATION_FRIEND:
                // Friends show the added label in place of the action.
                holder.contentView.setVisibility(
                        TextUtils.isEmpty(currentItem.getContent()) ? View.GONE : View.VISIBLE);
                holder.actionView.setVisibility(View.GONE);
                holder.addedView.setVisibility(View.VISIBLE);
                holder.addedView.setText("已添加");
                break;
        }
        // The button area is disabled for friends. A disabled view performs no click, so the
        // listener attached below never fires for them.
        holder.buttonLayout.setEnabled(UserInfo.RELATION_FRIEND != currentItem.getUserInfo().getRelation());
        ImageLoader.getInstance().load(currentItem.getUserInfo().getPhotoUrl(), holder.avatar, ResourceUtil.dp2px(6.0F), R.drawable.default_icon, R.drawable.default_icon);
        // The action listener is attached on every bind, regardless of itemClickListener, unlike
        // the row listeners.
        holder.buttonLayout.setOnClickListener(new FriendActionListener(this, holder));
        // Row listeners are wired only when a listener was set before this bind, so setting one
        // later needs a rebind.
        if (itemClickListener != null) {

            holder.itemView.setOnClickListener(new FriendItemClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new FriendItemLongClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
