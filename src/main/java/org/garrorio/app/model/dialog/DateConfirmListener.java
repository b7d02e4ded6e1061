/*
 * Confirm button of the date picker: turns wheel indices into "yyyy-MM-dd", the form
 * showDatePicker parses back. Month and day indices are zero-based, so monthIndex 2 and dateIndex
 * 8 give "-03-09"; the year is baseYear plus its index.
 */
package org.garrorio.app.model.dialog;

import android.view.View;

final class DateConfirmListener implements View.OnClickListener {

    final TextCallback callback;

    DateConfirmListener(TextCallback cb) {
        callback = cb;
    }

    @Override
    public void onClick(View v) {
        Dialogs.dialog.dismiss();
        int yearIndex = Dialogs.yearWheel.getCurrentItem();
        int monthIndex = Dialogs.monthWheel.getCurrentItem();
        int dateIndex = Dialogs.dayWheel.getCurrentItem();
        String wheelValue = (yearIndex + Dialogs.baseYear)
                + "-" + Dialogs.numberFormat.format(monthIndex + 1)
                + "-" + Dialogs.numberFormat.format(dateIndex + 1);
        callback.onTextSubmitted(wheelValue);
    }
}
