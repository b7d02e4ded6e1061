/*
 * Copies whatever text a dialog submits into the company view of the WorkInfoFragment given at
 * construction, without any checks.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.TextCallback;

class WorkCompanyNameCallback implements TextCallback {

    final WorkInfoFragment fragment;

    WorkCompanyNameCallback(WorkInfoFragment wf) {
        fragment = wf;
    }

    @Override
    public void onTextSubmitted(String text) {
        fragment.companyView.setText(text);
    }
}
