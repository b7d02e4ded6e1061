/*
 * Click handler that dismisses the shared dialog kept in Dialogs.dialog.
 */
package org.garrorio.app.model.dialog;

import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Dialogs.dialog.dismiss();
    }
}
