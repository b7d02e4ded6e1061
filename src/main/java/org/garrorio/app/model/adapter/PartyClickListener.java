/*
 * Handles taps on a party's host area. With no signed-in user it opens login, and with an empty
 * user name it opens profile completion. Otherwise it opens the host's profile, unless the host is
 * the user.
 */
package org.garrorio.app.model.adapter;

import android.text.TextUtils;
import android.view.View;

import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.config.AppConfig;

class PartyClickListener implements View.OnClickListener {

    final PartyAdapter adapter;
    final PartyInfo party;

    PartyClickListener(PartyAdapter adapter, PartyInfo party) {
        this.adapter = adapter;
        this.party = party;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.currentUser == null) Navigator.openLogin();
        else {
            if (TextUtils.isEmpty(AppConfig.currentUser.getUserName())) Navigator.openCompleteProfile();
            else if (!AppConfig.currentUser.getUserId().equals(party.getUserInfo().getUserId()))
                Navigator.openUser(party.getUserInfo());
        }
    }
}
