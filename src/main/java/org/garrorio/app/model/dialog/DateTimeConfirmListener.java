/*
 * Confirm button of the date-time picker: builds "yyyy-MM-dd HH:mm", the form showDateTimePicker
 * parses back. Month and day add 1 to their zero-based indices. The hour and minute wheels start
 * at 0, so their indices are the values themselves: 9 and 5 give "09:05".
 */
package org.garrorio.app.model.dialog;

import android.view.View;

final class DateTimeConfirmListener implements View.OnClickListener {

    final TextCallback callback;

    DateTimeConfirmListener(TextCallback cb) {
        callback = cb;
    }

    @Override
    public void onClick(View v) {
        Dialogs.dialog.dismiss();
        int yearIndex = Dialogs.yearWheel.getCurrentItem();
        int monthIndex = Dialogs.monthWheel.getCurrentItem();
        int dateIndex = Dialogs.dayWheel.getCurrentItem();
        int hourIndex = Dialogs.firstWheel.getCurrentItem();
        int minIndex = Dialogs.secondWheel.getCurrentItem();
        String wheelValue = (yearIndex + Dialogs.baseYear)
                + "-" + Dialogs.numberFormat.format(monthIndex + 1)
                + "-" + Dialogs.numberFormat.format(dateIndex + 1)
                + " " + Dialogs.numberFormat.format(hourIndex)
                + ":" + Dialogs.numberFormat.format(minIndex);
        callback.onTextSubmitted(wheelValue);
    }
}
