/*
 * Handles the like toggle response. The same request both adds and removes a like, so on success
 * the local flag is flipped from its current value and the like count moves by one.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

class LikeCallback implements ResponseListener {
    final PartyDetailFragment2 owner;

    LikeCallback(PartyDetailFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onResponse(BaseInfo info) {
        Dialogs.dismissDialog();
        if(200 != info.getCode()) {
            Dialogs.showToast(this.owner.getActivity(), info.getMessage());
        }
        else {
            // isLike 1 means the request removed a like: flag 1 with count 8 becomes flag 0 with
            // count 7. The bottom bar is not rebound here; only a broadcast is sent.
            if(1 == this.owner.party.getIsLike()) {
                this.owner.party.setIsLike(0);
                this.owner.party.setLikeNumber(this.owner.party.getLikeNumber() - 1);
            }
            else {
                this.owner.party.setIsLike(1);
                this.owner.party.setLikeNumber(this.owner.party.getLikeNumber() + 1);
            }

            Broadcaster.sendLikeChanged(this.owner.party);
            Dialogs.showToast(this.owner.getActivity(), info.getMessage());
        }
    }
}
