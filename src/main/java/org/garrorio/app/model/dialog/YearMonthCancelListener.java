/*
 * Cancel button of the year-month picker; dismisses without calling back.
 */
package org.garrorio.app.model.dialog;

import android.view.View;

final class YearMonthCancelListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Dialogs.dialog.dismiss();
    }
}
