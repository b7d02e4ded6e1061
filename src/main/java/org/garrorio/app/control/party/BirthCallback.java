/*
 * Copies whatever text a dialog submits into the birth view of the PersonalInfoFragment given at
 * construction, without any checks.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.TextCallback;

class BirthCallback implements TextCallback {

    final PersonalInfoFragment fragment;

    BirthCallback(PersonalInfoFragment pf) {
        fragment = pf;
    }

    @Override
    public void onTextSubmitted(String text) {
        fragment.birthView.setText(text);
    }
}
