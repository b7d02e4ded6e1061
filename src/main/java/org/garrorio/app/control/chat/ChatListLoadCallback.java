/*
 * Handles the response to a first-page load and writes straight into ChatListFragment's fields. On
 * failure it shows the server message in the empty view, but only when nothing is listed yet; a
 * list already on screen is kept. On success it rebuilds the list from the parsed page, sets the
 * pull direction and clears the push flag.
 */
package org.garrorio.app.control.chat;

import android.view.View;

import java.util.ArrayList;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonChat;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;

class ChatListLoadCallback implements ResponseListener {
    final ChatListFragment fragment;

    ChatListLoadCallback(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseInfo baseInfo) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.emptyLayout.setVisibility(View.GONE);
        if (200 != baseInfo.getCode()) {
            if (fragment.chatList == null || fragment.chatList.size() == 0) {
                fragment.emptyText.setText(baseInfo.getMessage());
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.gsonChat = fragment.gson.fromJson(baseInfo.getData(), GsonChat.class);
            // For example, with currentPage 1 and total_page 3, the bottom pull is enabled and
            // currentPage becomes 2. With total_page 1, only top pulls remain.
            if (fragment.currentPage < fragment.gsonChat.getTotal_page()) {
                fragment.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                fragment.currentPage = fragment.currentPage + 1;
            } else {
                fragment.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            }
            // A fresh list filled by copying, so entries from earlier pages are dropped and later
            // appends go into this copy rather than into the parsed object.
            fragment.chatList = new ArrayList<>();
            if (fragment.gsonChat.getList() != null) {
                for (int i = 0; i < fragment.gsonChat.getList().size(); i++) {
                    fragment.chatList.add(fragment.gsonChat.getList().get(i));
                }
            }
            fragment.adapter.setChats(fragment.chatList);
            // Clearing the flag stops onRefreshData from reloading again. The broadcast announces
            // that the system notices changed.
            if (PrefsStore.getInstance().getString("pushsystemtime") != null) {
                PrefsStore.getInstance().putString("pushsystemtime", null);
                Broadcaster.sendSystemNoticeChanged();
            }
        }
    }
}
