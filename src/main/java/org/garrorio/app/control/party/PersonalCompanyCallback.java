/*
 * Copies whatever text a dialog submits into the company view of the PersonalInfoFragment given at
 * construction, without any checks.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.TextCallback;

class PersonalCompanyCallback implements TextCallback {

    final PersonalInfoFragment fragment;

    PersonalCompanyCallback(PersonalInfoFragment pf) {
        fragment = pf;
    }

    @Override
    public void onTextSubmitted(String text) {
        fragment.companyView.setText(text);
    }
}
