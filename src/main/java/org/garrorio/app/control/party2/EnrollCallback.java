/*
 * Handles the enrollment response. On success it marks the party as applied, raises the enrollment
 * count by one, pushes the party to the adapter and broadcasts the change.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

class EnrollCallback implements ResponseListener {
    final PartyDetailFragment2 owner;

    EnrollCallback(PartyDetailFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onResponse(BaseInfo info) {
        Dialogs.dismissDialog();
        if(200 != info.getCode()) {
            Dialogs.showToast(this.owner.getActivity(), info.getMessage());
        }
        else {
            this.owner.party.setIsApplication(1);
            // The count is read through getEnrollCount and written through setApplication_number,
            // so 4 becomes 5.
            this.owner.party.setApplication_number(this.owner.party.getEnrollCount() + 1);
            this.owner.adapter.setParty(this.owner.party);
            Broadcaster.sendEnrollChanged(this.owner.party);
            Dialogs.showToast(this.owner.getActivity(), info.getMessage());
        }
    }
}
