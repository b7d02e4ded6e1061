/*
 * When the province wheel moves, rebuilds the district wheel from CityData.districts for the newly
 * selected province and resets it to the first district. The wheel is made cyclic only for lists
 * longer than five.
 */
package org.garrorio.app.model.dialog;

import org.garrorio.app.model.config.CityData;
import org.garrorio.app.view.wheel.ArrayWheelAdapter;
import org.garrorio.app.view.wheel.OnWheelChangedListener;
import org.garrorio.app.view.wheel.WheelView;

final class CityChangeListener implements OnWheelChangedListener {

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        Dialogs.secondWheel.setAdapter(new ArrayWheelAdapter(CityData.districts[Dialogs.firstWheel.getCurrentItem()], CityData.districts[Dialogs.firstWheel.getCurrentItem()].length));
        Dialogs.secondWheel.setCurrentItem(0);
        Dialogs.secondWheel.setCyclic(CityData.districts[Dialogs.firstWheel.getCurrentItem()].length > 5);
    }
}
