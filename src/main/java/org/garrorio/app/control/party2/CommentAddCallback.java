/*
 * Handles the add-comment response. It closes the progress dialog, and on success parses the
 * returned comment and puts it at the front of the fragment's list so the newest comment shows
 * first.
 */
package org.garrorio.app.control.party2;

import java.util.ArrayList;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.ChatInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

class CommentAddCallback implements ResponseListener {
    final PartyDetailFragment2 owner;

    CommentAddCallback(PartyDetailFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onResponse(BaseInfo info) {
        Dialogs.dismissDialog();
        if(200 != info.getCode()) {
            Dialogs.showToast(this.owner.getActivity(), info.getMessage());
        }
        else {
            this.owner.newChat = this.owner.gson.fromJson(info.getData(), ChatInfo.class);
            // chatList is still null if no comment page has loaded successfully yet, so it is
            // created here before the insert.
            if(this.owner.chatList == null) {
                this.owner.chatList = new ArrayList<>();
            }

            this.owner.chatList.add(0, this.owner.newChat);
            this.owner.adapter.setChats(this.owner.chatList);
            Dialogs.showToast(this.owner.getActivity(), info.getMessage());
        }
    }
}
