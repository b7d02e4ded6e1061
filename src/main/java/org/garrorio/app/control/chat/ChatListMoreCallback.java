/*
 * Handles the response to a next-page request. On failure it only shows the server message as a
 * toast, leaving the list and currentPage untouched. On success it appends the page's entries to
 * the fragment's existing list and sets the pull direction from the total page count, the same way
 * the first-page callback does.
 */
package org.garrorio.app.control.chat;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonChat;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;

class ChatListMoreCallback implements ResponseListener {
    final ChatListFragment fragment;

    ChatListMoreCallback(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseInfo baseInfo) {
        fragment.refreshLayout.setRefreshing(false);
        if (200 != baseInfo.getCode()) {
            Dialogs.showToast(fragment.getActivity(), baseInfo.getMessage());
        } else {
            fragment.gsonChat = fragment.gson.fromJson(baseInfo.getData(), GsonChat.class);
            // currentPage moves one past the page just appended while more pages remain. At the
            // last page, for example currentPage 3 of 3, the bottom pull is turned off.
            if (fragment.currentPage < fragment.gsonChat.getTotal_page()) {
                fragment.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                fragment.currentPage = fragment.currentPage + 1;
            } else {
                fragment.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            }
            if (fragment.gsonChat.getList() != null) {
                for (int i = 0; i < fragment.gsonChat.getList().size(); i++) {
                    fragment.chatList.add(fragment.gsonChat.getList().get(i));
                }
            }
            fragment.adapter.setChats(fragment.chatList);
        }
    }
}
