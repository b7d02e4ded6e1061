/*
 * Copies whatever text a dialog submits into the name view of the PersonalInfoFragment given at
 * construction, without any checks.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.TextCallback;

class PersonalNameCallback implements TextCallback {

    final PersonalInfoFragment fragment;

    PersonalNameCallback(PersonalInfoFragment pf) {
        fragment = pf;
    }

    @Override
    public void onTextSubmitted(String text) {
        fragment.nameView.setText(text);
    }
}
