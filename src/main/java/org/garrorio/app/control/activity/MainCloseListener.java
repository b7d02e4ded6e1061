/*
 * Closes ActivityMain with its normal window animation when any index is chosen, whatever the
 * index.
 */
package org.garrorio.app.control.activity;

import org.garrorio.app.model.dialog.IndexCallback;

class MainCloseListener implements IndexCallback {

    final ActivityMain main;

    MainCloseListener(ActivityMain main) {

        this.main = main;
    }

    @Override
    public void onIndexSelected(int index) {

        main.finishActivity(true);
    }
}
