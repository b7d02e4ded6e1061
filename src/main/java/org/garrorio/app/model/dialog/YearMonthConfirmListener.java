/*
 * Confirm button of the year-month picker, which puts years on firstWheel and months on
 * secondWheel. It returns "yyyy-MM", the form showYearMonthPicker parses, so month index 0 gives
 * "-01".
 */
package org.garrorio.app.model.dialog;

import android.view.View;

final class YearMonthConfirmListener implements View.OnClickListener {

    final TextCallback callback;

    YearMonthConfirmListener(TextCallback cb) {
        callback = cb;
    }

    @Override
    public void onClick(View v) {
        Dialogs.dialog.dismiss();
        int yearIndex = Dialogs.firstWheel.getCurrentItem();
        int monthIndex = Dialogs.secondWheel.getCurrentItem();
        String wheelValue = (yearIndex + Dialogs.baseYear) + "-" + Dialogs.numberFormat.format(monthIndex + 1);
        callback.onTextSubmitted(wheelValue);
    }
}
