/*
 * Handles a click on a party card's join area by routing through Navigator, based on the global
 * AppConfig.currentUser. With no user it opens login, and with an empty user name it opens profile
 * completion. Otherwise it opens the organizer's user page, and clicking on one's own party does
 * nothing.
 */
package org.garrorio.app.model.adapter;

import android.text.TextUtils;
import android.view.View;

import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.config.AppConfig;

class PartyJoinClickListener implements View.OnClickListener {

    final PartyAdapter2 adapter;
    final PartyInfo party;

    PartyJoinClickListener(PartyAdapter2 adapter, PartyInfo party) {
        this.adapter = adapter;
        this.party = party;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.currentUser == null) {
            Navigator.openLogin();
        } else if (TextUtils.isEmpty(AppConfig.currentUser.getUserName())) {
            Navigator.openCompleteProfile();
        } else if (!AppConfig.currentUser.getUserId().equals(party.getUserInfo().getUserId())) {
            // Open the organizer's page unless it is the current user
            Navigator.openUser(party.getUserInfo());
        }
    }
}
