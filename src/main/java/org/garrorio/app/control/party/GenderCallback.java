/*
 * Shows the chosen list entry in the gender view by indexing the fragment's genders array, so the
 * index must fall inside that array's bounds.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.IndexCallback;

class GenderCallback implements IndexCallback {

    final PersonalInfoFragment fragment;

    GenderCallback(PersonalInfoFragment pf) {
        fragment = pf;
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.genderView.setText(fragment.genders[index]);
    }
}
