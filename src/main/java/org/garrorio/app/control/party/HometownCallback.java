/*
 * Copies whatever text a dialog submits into the hometown view of the PersonalInfoFragment given
 * at construction, without any checks.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.TextCallback;

class HometownCallback implements TextCallback {

    final PersonalInfoFragment fragment;

    HometownCallback(PersonalInfoFragment pf) {
        fragment = pf;
    }

    @Override
    public void onTextSubmitted(String text) {
        fragment.hometownView.setText(text);
    }
}
