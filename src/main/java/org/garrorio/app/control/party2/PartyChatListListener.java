/*
 * Handles the applicant-list reply. It always stops the spinner and hides the empty view, then
 * either shows the error or replaces the list.
 */
package org.garrorio.app.control.party2;

import android.view.View;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;

class PartyChatListListener implements ResponseListener {

    final PartyChatListFragment fragment;

    PartyChatListListener(PartyChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseInfo response) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.emptyLayout.setVisibility(View.GONE);

        if (200 != response.getCode()) {
            // On failure an already shown list is kept; the error text fills the empty view only
            // when nothing is shown, for example on the first load.
            if (fragment.chats == null || fragment.chats.size() == 0) {
                fragment.emptyText.setText(response.getMessage());
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A successful reply replaces the whole list; it is not merged.
            fragment.chats = fragment.gson.fromJson(response.getData(), new ChatListTypeToken(this).getType());
            fragment.adapter.setChatList(fragment.chats);
        }
    }
}
