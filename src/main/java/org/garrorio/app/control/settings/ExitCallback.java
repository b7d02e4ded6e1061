/*
 * Exit action of the forced-upgrade dialog: it ignores the chosen index and closes all activities
 * through MyApplication.finishAllActivities.
 */
package org.garrorio.app.control.settings;

import org.garrorio.app.control.MyApplication;
import org.garrorio.app.model.dialog.IndexCallback;

class ExitCallback implements IndexCallback {
    final UpdateCheckListener parent;

    ExitCallback(UpdateCheckListener parent) {
        this.parent = parent;
    }

    @Override
    public void onIndexSelected(int index) {
        MyApplication.finishAllActivities();
    }
}
