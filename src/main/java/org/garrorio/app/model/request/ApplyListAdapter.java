/*
 * Lists ChatInfo entries, each carrying a UserInfo, as ProfileHolder rows inflated from
 * adapter_friend_apply_manage. Binding shows the user's name and the item's content, a check badge
 * set from isCheck, and an action label whose text and colour depend on the relation. Taps and
 * long presses reach the package-visible itemClickListener through ApplyItemClickListener and
 * ApplyItemLongClickListener, but only on rows bound after it was set.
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
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.util.ResourceUtil;

public class ApplyListAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    private List<ChatInfo> items;

    private ChatInfo currentItem;

    /**
     * Click event listener
     */
    ItemActionListener itemClickListener;

    public ApplyListAdapter(LayoutInflater inflater) {

        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((ProfileHolder) holder, position);
    }

    public ProfileHolder createHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_friend_apply_manage, parent, false);

        return new ProfileHolder(this, view);
    }

    public void setItems(List<ChatInfo> items) {

        // Keeps the caller's list rather than a copy, then redraws every row.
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
    public void bindItem(ProfileHolder holder, int position) {

        currentItem = items.get(position);
        holder.name.setText(currentItem.getUserInfo().getUserName());
        holder.time.setText(currentItem.getContent());
        // The content line is limited to one line ending in an ellipsis. It is hidden when the
        // content is null or empty, so rows without content collapse that line.
        holder.time.setMaxLines(1);
        holder.time.setEllipsize(TextUtils.TruncateAt.END);
        holder.time.setVisibility(TextUtils.isEmpty(currentItem.getContent()) ? View.GONE : View.VISIBLE);
        // The badge mirrors the item's isCheck flag, so toggling the flag shows only after a
        // rebind.
        holder.badge.setImageResource(
                currentItem.isCheck() ? R.drawable.button_check_pressed : R.drawable.button_check_normal);
        // Each of the three relations gets its own label. Only RELATION_APPLY is coloured red;
        // stranger and friend are gray.
        switch (currentItem.getUserInfo().getRelation()) {
            case UserInfo.RELATION_STRANGER:
                holder.message.setTextColor(ResourceUtil.getColor(R.color.gray));
                holder.message.setText("添加");
                break;
            case UserInfo.RELATION_APPLY:
                holder.message.setTextColor(ResourceUtil.getColor(R.color.red));
                holder.message.setText("接受");
                break;
            case UserInfo.RELATION_FRIEND:
                holder.message.setTextColor(ResourceUtil.getColor(R.color.gray));
                holder.message.setText("已添加");
                break;
        }
        // The photo loads through ImageLoader with 6dp converted to pixels, and default_icon
        // passed for both drawable arguments.
        ImageLoader.getInstance().load(currentItem.getUserInfo().getPhotoUrl(), holder.avatar, ResourceUtil.dp2px(6.0F),
                R.drawable.default_icon, R.drawable.default_icon);
        // Listeners are attached only if itemClickListener was set when this row bound, so setting
        // it later takes effect on the next bind. Each bind creates new listener objects.
        if (itemClickListener != null) {

            holder.itemView.setOnClickListener(new ApplyItemClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new ApplyItemLongClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
