/*
 * Download action of the forced-upgrade dialog. It ignores the index and starts ApkDownloadTask
 * with the update's download URL, the app storage directory and AppConfig.apkFileName, which is
 * the same path ActivityGuide deletes at start-up.
 */
package org.garrorio.app.control.settings;

import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.IndexCallback;
import org.garrorio.app.model.upgrade.ApkDownloadTask;
import org.garrorio.app.model.util.FileUtils;

class ForceUpdateCallback implements IndexCallback {
    final UpdateCheckListener parent;

    ForceUpdateCallback(UpdateCheckListener parent) {
        this.parent = parent;
    }

    @Override
    public void onIndexSelected(int index) {
        new ApkDownloadTask(parent.outer.getActivity()).execute(parent.outer.updateInfo.getDownloadUrl(), FileUtils.getStorageDir(parent.outer.getActivity(), false), AppConfig.apkFileName);
    }
}
