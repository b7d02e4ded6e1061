/*
 * Copies whatever text a dialog submits into the duty view of the PersonalInfoFragment given at
 * construction, without any checks.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.TextCallback;

class PersonalDutyCallback implements TextCallback {

    final PersonalInfoFragment fragment;

    PersonalDutyCallback(PersonalInfoFragment pf) {
        fragment = pf;
    }

    @Override
    public void onTextSubmitted(String text) {
        fragment.dutyView.setText(text);
    }
}
