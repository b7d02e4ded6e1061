/*
 * Applies the server reply to a chat deletion on ChatManageFragment. On a non-200 code it shows
 * the message in the empty view, but only when the list is empty. On success it removes rows whose
 * chat id is in the comma-separated selectedIds, or clears the list for "-1". It then resets the
 * checked count, redraws the list and broadcasts the ids.
 */
package org.garrorio.app.control.friend;

import android.view.View;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

/**
 * Callback for chat list deletion.
 */
class ChatDeleteCallback implements ResponseListener {

    final ChatManageFragment fragment;

    ChatDeleteCallback(final ChatManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseInfo baseInfo) {
        Dialogs.dismissDialog();
        // Hidden first; only the failure path with no chats shows it again.
        fragment.emptyView.setVisibility(View.GONE);
        if (200 != baseInfo.getCode()) {
            if (fragment.chatList == null || fragment.chatList.size() == 0) {
                fragment.emptyText.setText(baseInfo.getMessage());
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // For example, selectedIds "4,7" gives idArray ["4","7"], and a row whose chat id
            // equals either value is removed.
            fragment.idArray = fragment.selectedIds.toString().split(",");
            if ("-1".equals(fragment.selectedIds.toString())) {
                fragment.chatList.clear();
            } else {
                for (int position = 0; position < fragment.chatList.size(); position++) {
                    for (int index = 0; index < fragment.idArray.length; index++) {
                        if (fragment.chatList.get(position).getChatId().equals(fragment.idArray[index])) {
                            fragment.chatList.remove(position);
                        }
                    }
                }
            }

            fragment.checkedCount = 0;
            fragment.totalCount = fragment.chatList.size();
            fragment.countLabel.setText(fragment.checkedCount + "/" + fragment.totalCount);
            fragment.adapter.setItems(fragment.chatList);
            Broadcaster.sendApplyIds(fragment.selectedIds.toString());
            Dialogs.showToast(fragment.getActivity(), baseInfo.getMessage());
        }
    }

}
