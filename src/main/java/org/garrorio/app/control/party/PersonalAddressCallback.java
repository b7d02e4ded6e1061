/*
 * Copies whatever text a dialog submits into the address view of the PersonalInfoFragment given at
 * construction, without any checks.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.TextCallback;

class PersonalAddressCallback implements TextCallback {

    final PersonalInfoFragment fragment;

    PersonalAddressCallback(PersonalInfoFragment pf) {
        fragment = pf;
    }

    @Override
    public void onTextSubmitted(String text) {
        fragment.addressView.setText(text);
    }
}
