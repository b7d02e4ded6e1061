package org.garrorio.app.model.dialog;

import android.view.View;

/**
 * Negative button for an index-choice dialog, reported as index -1.
 */
final class SelectNegativeClickListener2 implements View.OnClickListener {

    final IndexCallback target;

    SelectNegativeClickListener2(IndexCallback target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // -1 means no item chosen; the dialog closes first, so a dialog that the callback opens
        // stays.
        Dialogs.dialog.dismiss();
        target.onIndexSelected(-1);
    }
}
