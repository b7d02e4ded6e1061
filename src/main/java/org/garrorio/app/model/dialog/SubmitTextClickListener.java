/*
 * Submits the text typed into the shared dialog's input field, refusing empty input.
 */
package org.garrorio.app.model.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import org.garrorio.app.model.config.AppConfig;

final class SubmitTextClickListener implements View.OnClickListener {

    final Activity activity;
    final String hint;
    final TextCallback callback;

    SubmitTextClickListener(Activity activity, String hint, TextCallback callback) {
        this.activity = activity;
        this.hint = hint;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on both paths, including when the input is rejected.
        AppConfig.hideKeyboard(Dialogs.dialogView);
        // Empty text shows the hint as a toast and leaves the dialog open for another try;
        // whitespace-only text counts as non-empty.
        if (TextUtils.isEmpty(Dialogs.inputEdit.getText().toString())) {
            Dialogs.showToast(activity, hint);
        } else {
            Dialogs.dialog.dismiss();
            callback.onTextSubmitted(Dialogs.inputEdit.getText().toString());
        }
    }
}
