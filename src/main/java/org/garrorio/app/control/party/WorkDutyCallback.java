/*
 * Copies whatever text a dialog submits into the duty view of the WorkInfoFragment given at
 * construction, without checks.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.TextCallback;

class WorkDutyCallback implements TextCallback {

    final WorkInfoFragment fragment;

    WorkDutyCallback(WorkInfoFragment wf) {
        fragment = wf;
    }

    @Override
    public void onTextSubmitted(String text) {
        fragment.dutyView.setText(text);
    }
}
