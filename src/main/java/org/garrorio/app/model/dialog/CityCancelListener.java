/*
 * Cancel button of the city picker: dismisses the shared dialog with no callback.
 */
package org.garrorio.app.model.dialog;

import android.view.View;

final class CityCancelListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Dialogs.dialog.dismiss();
    }
}
