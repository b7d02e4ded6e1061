/*
 * Shows a RecyclerView list of users, one row per UserInfo with name and photo. setUsers replaces
 * the list and rebinds everything, and getItemCount treats a null list as empty. Each bind creates
 * fresh click and long-click handlers that keep the holder rather than a position. They report the
 * row's current adapter position at the moment of the tap.
 */
package org.garrorio.app.model.request;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.util.ResourceUtil;

public class ContactAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<UserInfo> users;
    ItemActionListener listener;

    /**
     * Overwritten on every bind, so it reflects only the last row bound.
     */
    private UserInfo currentUser;

    public ContactAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * Returns the list last passed to setUsers, or null before the first call.
     */
    public List<UserInfo> getUsers() {
        return users;
    }

    public ContactHolder createHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(this, inflater.inflate(R.layout.list_item_contact, parent, false));
    }

    public void setUsers(List<UserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void bindHolder(ContactHolder holder, int position) {
        currentUser = users.get(position);
        holder.name.setText(currentUser.getUserName());

        ImageLoader.getInstance()
                .load(currentUser.getPhotoUrl(), holder.avatar,
                        ResourceUtil.dp2px(6.0F), R.drawable.default_avatar, R.drawable.default_avatar);

        // With no listener set, no handlers are attached, since the handler classes call the
        // listener directly.
        if (listener != null) {
            holder.itemView.setOnClickListener(new ContactClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new ContactLongClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ContactHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
