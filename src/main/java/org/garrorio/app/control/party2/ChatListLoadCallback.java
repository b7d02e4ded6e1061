/*
 * Handles the response to the first-page comment request (load type 0). It stops the refresh
 * spinner and parses the page. It decides whether pulling from the bottom stays enabled, and
 * replaces the fragment's comment list with a new one holding only this page.
 */
package org.garrorio.app.control.party2;

import java.util.ArrayList;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonChat;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;

class ChatListLoadCallback implements ResponseListener {
    final PartyDetailFragment2 owner;

    ChatListLoadCallback(PartyDetailFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onResponse(BaseInfo info) {
        this.owner.refreshLayout.setRefreshing(false);
        // Code 201 is passed over silently with no toast. Any other non-200 code shows the
        // server's message.
        if(200 != info.getCode()) {
            if(201 != info.getCode()) {
                Dialogs.showToast(this.owner.getActivity(), info.getMessage());
            }
        }
        else {
            this.owner.chatPage = this.owner.gson.fromJson(info.getData(), GsonChat.class);
            // pageIndex is reset to 1 before this load. With total_page 3, the response sets
            // direction BOTH and leaves pageIndex at 2 for the next bottom pull. With total_page
            // 1, only top refresh remains.
            if(this.owner.pageIndex >= this.owner.chatPage.getTotal_page()) {
                this.owner.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            }
            else {
                this.owner.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                ++this.owner.pageIndex;
            }

            // A new list replaces the old one, so a top refresh discards pages that were appended
            // earlier.
            this.owner.chatList = new ArrayList<>();
            if(this.owner.chatPage.getList() != null) {
                for(int i = 0; i < this.owner.chatPage.getList().size(); ++i) {
                    this.owner.chatList.add(this.owner.chatPage.getList().get(i));
                }
            }

            this.owner.adapter.setChats(this.owner.chatList);
        }
    }
}
