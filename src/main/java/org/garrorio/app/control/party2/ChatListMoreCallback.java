/*
 * Handles the response to a next-page comment request (load type 1). It appends the page to the
 * fragment's existing comment list instead of replacing it. Unlike the first-page callback, every
 * non-200 code, including 201, shows the server's message.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonChat;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.view.swipy.SwipyRefreshLayoutDirection;

class ChatListMoreCallback implements ResponseListener {
    final PartyDetailFragment2 owner;

    ChatListMoreCallback(PartyDetailFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onResponse(BaseInfo info) {
        this.owner.refreshLayout.setRefreshing(false);
        if(200 != info.getCode()) {
            Dialogs.showToast(this.owner.getActivity(), info.getMessage());
        }
        else {
            this.owner.chatPage = this.owner.gson.fromJson(info.getData(), GsonChat.class);
            // Once pageIndex reaches total_page, only top refresh stays available, so no more
            // bottom pulls fire.
            if(this.owner.pageIndex >= this.owner.chatPage.getTotal_page()) {
                this.owner.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
            }
            else {
                this.owner.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                ++this.owner.pageIndex;
            }

            // Items are appended to chatList as the first-page callback left it. The list is not
            // created here.
            if(this.owner.chatPage.getList() != null) {
                for(int i = 0; i < this.owner.chatPage.getList().size(); ++i) {
                    this.owner.chatList.add(this.owner.chatPage.getList().get(i));
                }
            }

            this.owner.adapter.setChats(this.owner.chatList);
        }
    }
}
