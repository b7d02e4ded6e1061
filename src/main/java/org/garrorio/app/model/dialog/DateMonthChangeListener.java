/*
 * Refits the day wheel to the chosen month's length; newValue is the zero-based month index, hence
 * the +1.
 */
package org.garrorio.app.model.dialog;

import org.garrorio.app.view.wheel.OnWheelChangedListener;
import org.garrorio.app.view.wheel.WheelView;

final class DateMonthChangeListener implements OnWheelChangedListener {

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        Dialogs.updateDayWheel(Dialogs.yearWheel.getCurrentItem() + Dialogs.baseYear, newValue + 1);
    }
}
