/*
 * Action for 暂不升级 in the optional-upgrade dialog: it downloads nothing and reports the check as
 * over through SettingsFragment.onUpdateChecked.
 */
package org.garrorio.app.control.settings;

import org.garrorio.app.model.dialog.IndexCallback;

class PostponeCallback implements IndexCallback {
    final UpdateCheckListener parent;

    PostponeCallback(UpdateCheckListener parent) {
        this.parent = parent;
    }

    @Override
    public void onIndexSelected(int index) {
        parent.outer.onUpdateChecked();
    }
}
