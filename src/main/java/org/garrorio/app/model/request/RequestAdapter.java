/*
 * Lists users for the add-friend screen; each row shows a name, a photo and an action label chosen
 * from the user's relation. setUsers swaps the list and rebinds all rows. Taps on the action area
 * go through RequestActionListener to the AddFriendFragment given at construction. Taps and long
 * presses on the whole row go to the optional ItemActionListener. The handlers keep the holder and
 * read its adapter position when fired, so they follow rows that have moved.
 */
package org.garrorio.app.model.request;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.friend.AddFriendFragment;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.util.ResourceUtil;

public class RequestAdapter extends RecyclerView.Adapter {

    /**
     * Package-private so RequestActionListener can call showActionDialog on it.
     */
    AddFriendFragment controller;
    private LayoutInflater inflater;
    private List<UserInfo> users;
    ItemActionListener listener;

    private UserInfo currentUser;

    public RequestAdapter(AddFriendFragment controller, LayoutInflater inflater) {
        this.controller = controller;
        this.inflater = inflater;
    }

    public RequestHolder createHolder(ViewGroup parent, int viewType) {
        return new RequestHolder(this, inflater.inflate(R.layout.list_item_request, parent, false));
    }

    public void setUsers(List<UserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void bindHolder(RequestHolder holder, int position) {
        currentUser = users.get(position);
        holder.name.setText(currentUser.getUserName());
        // Status and time views are hidden in this list; only the action label shows beside the
        // name.
        holder.status.setVisibility(View.GONE);

        // The action label depends on the current relation to the user
        switch (currentUser.getRelation()) {
            case UserInfo.RELATION_STRANGER:
                holder.actionText.setText("加好友");
                break;
            case UserInfo.RELATION_APPLY:
                holder.actionText.setText("接受");
                break;
            case UserInfo.RELATION_FRIEND:
                holder.actionText.setText("发消息");
                break;
        }
        holder.actionText.setVisibility(View.VISIBLE);
        holder.time.setVisibility(View.GONE);

        ImageLoader.getInstance()
                .load(currentUser.getPhotoUrl(), holder.avatar, ResourceUtil.dp2px(6.0F), R.drawable.default_avatar,
                        R.drawable.default_avatar);

        // Attached on every bind whether or not a listener is set, so the action area responds
        // even without an ItemActionListener.
        holder.actionLayout.setOnClickListener(new RequestActionListener(this, holder));

        if (listener != null) {
            holder.itemView.setOnClickListener(new RequestClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new RequestLongClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RequestHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
