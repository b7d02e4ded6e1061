package org.garrorio.app.model.activity.party;

import android.view.View;

/**
 * The edit button on the profile row only calls editProfile on the fragment.
 */
class EditProfileClickListener implements View.OnClickListener {
    final PartyAdapter adapter;

    EditProfileClickListener(PartyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.actionListener.editProfile();
    }
}
