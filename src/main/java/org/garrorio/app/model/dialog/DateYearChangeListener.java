/*
 * Date picker: on a year change, refits the day wheel for the new year (baseYear plus newValue)
 * and the current month.
 */
package org.garrorio.app.model.dialog;

import org.garrorio.app.view.wheel.OnWheelChangedListener;
import org.garrorio.app.view.wheel.WheelView;

final class DateYearChangeListener implements OnWheelChangedListener {

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        Dialogs.updateDayWheel(newValue + Dialogs.baseYear, Dialogs.monthWheel.getCurrentItem() + 1);
    }
}
