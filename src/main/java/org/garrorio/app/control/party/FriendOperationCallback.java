/*
 * Closes the progress dialog after a friend-related request and shows the server's message as a
 * toast whatever the code returns. No fragment state changes.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

class FriendOperationCallback implements ResponseListener{

    final FriendInfoFragment fragment;
    FriendOperationCallback(FriendInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseInfo info) {
        Dialogs.dismissDialog();
        if (200 == info.getCode()) {
            Dialogs.showToast(fragment.getActivity(), info.getMessage());
        } else {
            Dialogs.showToast(fragment.getActivity(), info.getMessage());
        }
    }
}
