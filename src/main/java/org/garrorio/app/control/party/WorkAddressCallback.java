/*
 * Copies whatever text a dialog submits into the address view of the WorkInfoFragment given at
 * construction, without any checks.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.TextCallback;

class WorkAddressCallback implements TextCallback {

    final WorkInfoFragment fragment;

    WorkAddressCallback(WorkInfoFragment wf) {
        fragment = wf;
    }

    @Override
    public void onTextSubmitted(String text) {
        fragment.addressView.setText(text);
    }
}
