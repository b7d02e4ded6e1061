/*
 * Shows UserInfo entries as rows inflated from adapter_friend, with a letter header on the first
 * row of each sort letter. As its SectionIndexer, the section number is the char code of the sort
 * letter's upper-cased first character. bindUser compares getSectionForPosition with
 * getPositionForSection to decide whether a row shows the header. Taps and long presses reach
 * itemClickListener through UserItemClickListener and UserItemLongClickListener, on rows bound
 * after it is set.
 */
package org.garrorio.app.model.request;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import java.util.List;
import java.util.Locale;

import org.garrorio.app.R;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.model.adapter.ItemActionListener;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.util.ResourceUtil;

public class UserListAdapter extends RecyclerView.Adapter implements SectionIndexer {

    private LayoutInflater inflater;

    private List<UserInfo> infoList;

    private UserInfo currentInfo;

    /**
     * Click event listener
     */
    ItemActionListener itemClickListener;

    public UserListAdapter(LayoutInflater inflater) {

        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindUser((UserViewHolder) holder, position);
    }

    public UserViewHolder createUserHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_friend, parent, false);

        return new UserViewHolder(this, view);
    }

    public void setInfoList(List<UserInfo> infoList) {
        // Keeps the caller's list rather than a copy, then redraws every row.
        this.infoList = infoList;
        this.notifyDataSetChanged();
    }

    /**
     * 将用户渲染到View中
     *
     * @param holder User Holder
     * @param position item position
     */
    public void bindUser(UserViewHolder holder, int position) {

        currentInfo = infoList.get(position);

        // Example with sort letters "a", "A", "b": row 1 has section 65, and the first row with 65
        // is row 0, so its header hides. Row 2 has section 66 and is the first such row, so its
        // header shows.
        int section = getSectionForPosition(position);

        // the letter header is only shown on the first item of its section
        holder.letterView.setVisibility(position == getPositionForSection(section) ? View.VISIBLE : View.GONE);
        holder.letterView.setText(currentInfo.getSortLetter());
        holder.nameView.setText(currentInfo.getUserName());
        ImageLoader.getInstance().load(currentInfo.getPhotoUrl(), holder.avatar, ResourceUtil.dp2px(6.0F), R.drawable.default_icon, R.drawable.default_icon);
        if (itemClickListener != null) {

            // Listeners are attached only if one was set before this bind. A listener set later
            // needs a rebind to be wired.
            holder.itemView.setOnClickListener(new UserItemClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new UserItemLongClickListener(this, holder));
        }
    }

    public List<UserInfo> getInfoList() {
        // Returns the live list held by the adapter, not a copy.
        return infoList;
    }

    public void setOnItemClickListener(ItemActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return infoList == null ? 0 : infoList.size();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // The scan runs from the top and stops at the first match, so its cost grows with the list
        // length. If rows sharing a letter are not adjacent, only the first of them gets the
        // header.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = infoList.get(i).getSortLetter();
            // Locale.ENGLISH keeps upper-casing independent of the device locale: for example, "i"
            // becomes "I" even under a Turkish locale.
            char firstChar = sortStr.toUpperCase(Locale.ENGLISH).charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        // No row has this section. bindUser never gets this result, because the row being bound
        // always matches its own section.
        return -1;
    }

    /**
     * Returns the char code of the upper-cased sort letter's first character, which must not be
     * empty, as getPositionForSection matches it.
     */
    @Override
    public int getSectionForPosition(int position) {

        return infoList.get(position).getSortLetter().toUpperCase(Locale.ENGLISH).charAt(0);
    }

}
