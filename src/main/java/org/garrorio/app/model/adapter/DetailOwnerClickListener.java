/*
 * Opens the party host's profile from the detail header, unless the host is the signed-in user.
 */
package org.garrorio.app.model.adapter;

import android.view.View;

import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.config.AppConfig;

class DetailOwnerClickListener implements View.OnClickListener {

    final PartyDetailAdapter adapter;

    DetailOwnerClickListener(PartyDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The party is read from the adapter at click time, so it reflects the latest setParty
        // call.
        if (!AppConfig.currentUser.getUserId().equals(adapter.party.getUserInfo().getUserId()))
            Navigator.openUser(adapter.party.getUserInfo());
    }
}
