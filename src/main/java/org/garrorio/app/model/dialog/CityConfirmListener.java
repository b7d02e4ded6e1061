/*
 * Confirm button of the city picker: dismisses, then reports "province-district" from the two
 * wheel indices, the same form showCityPicker splits on "-" to restore a default.
 */
package org.garrorio.app.model.dialog;

import android.view.View;

import org.garrorio.app.model.config.CityData;

final class CityConfirmListener implements View.OnClickListener {

    final TextCallback callback;

    CityConfirmListener(TextCallback cb) {
        callback = cb;
    }

    @Override
    public void onClick(View v) {
        Dialogs.dialog.dismiss();
        String province = CityData.provinces[Dialogs.firstWheel.getCurrentItem()];
        String district = CityData.districts[Dialogs.firstWheel.getCurrentItem()][Dialogs.secondWheel.getCurrentItem()];
        String wheelValue = province + "-" + district;
        callback.onTextSubmitted(wheelValue);
    }
}
