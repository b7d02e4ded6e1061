/*
 * Receives the server reply to an add-friend request sent by AddFriendFragment. It closes the
 * current dialog and shows the reply's message as a toast, whatever the code.
 */
package org.garrorio.app.control.friend;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

/**
 * Callback for add friend operation response.
 */
class AddFriendCallback implements ResponseListener {

    final AddFriendFragment fragment;

    AddFriendCallback(final AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseInfo baseInfo) {
        // Dismissed first, so the dialog closes on every reply.
        Dialogs.dismissDialog();
        if (200 != baseInfo.getCode()) {
            Dialogs.showToast(fragment.getActivity(), baseInfo.getMessage());
        } else {
            Dialogs.showToast(fragment.getActivity(), baseInfo.getMessage());
        }
    }

}
