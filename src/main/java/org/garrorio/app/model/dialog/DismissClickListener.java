/*
 * Hides the keyboard before dismissing, while the dialog's view still belongs to a window whose
 * token it can give.
 */
package org.garrorio.app.model.dialog;

import android.view.View;

import org.garrorio.app.model.config.AppConfig;

final class DismissClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        AppConfig.hideKeyboard(Dialogs.dialogView);
        Dialogs.dialog.dismiss();
    }
}
