/*
 * Handles the update-check reply for SettingsFragment. On success it parses the data into the
 * fragment's updateInfo and runs every SQL statement the server sends. It then stores the new
 * update time and the advert data, and shows a forced or optional upgrade dialog or a toast. A
 * failed reply and the no-update case both end in onUpdateChecked.
 */
package org.garrorio.app.control.settings;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UpdateInfo;
import org.garrorio.app.model.data.user.db.DbManager;
import org.garrorio.app.model.data.settings.AdInfoStore;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

class UpdateCheckListener implements ResponseListener {
    final SettingsFragment outer;

    UpdateCheckListener(SettingsFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(BaseInfo info) {
        Dialogs.dismissDialog();
        if (200 != info.getCode()) {
            Dialogs.showToast(outer.getActivity(), info.getMessage());
            outer.onUpdateChecked();
        } else {
            outer.updateInfo = outer.gson.fromJson(info.getData(), UpdateInfo.class);
            if (outer.updateInfo.getSql_list() != null) {
                // Statements run in list order; a null list skips this step.
                for (int i = 0; i < outer.updateInfo.getSql_list().size(); i++) {
                    DbManager.execute(outer.updateInfo.getSql_list().get(i));
                }
            }
            // Stored so the next check from SettingsFragment sends this time; ActivityGuide no
            // longer seeds a value once one exists.
            PrefsStore.getInstance().putString("updatetime", outer.updateInfo.getUpdateTime());
            // ActivityGuideWelcome reads this advert data when back is pressed.
            AdInfoStore.saveAdInfo(outer.updateInfo);

            // Example: isUpdated 1 with forceUpdate 0 shows the dialog with 暂不升级, backed by
            // OptionalUpdateCallback and PostponeCallback. forceUpdate 1 uses 退出应用 with
            // ForceUpdateCallback and ExitCallback. Any isUpdated value other than 1 shows the
            // server message instead.
            if (1 == outer.updateInfo.getIsUpdated()) { // 需要更新
                if (1 == outer.updateInfo.getForceUpdate()) { // 需要强制更新
                    Dialogs.showUpgradeDialog(outer.getActivity(), outer.updateInfo.getUpdateContent(), "退出应用", new ForceUpdateCallback(this), new ExitCallback(this));
                } else {
                    Dialogs.showUpgradeDialog(outer.getActivity(), outer.updateInfo.getUpdateContent(), "暂不升级", new OptionalUpdateCallback(this), new PostponeCallback(this));
                }
            } else { // 不需要更新
                Dialogs.showToast(outer.getActivity(), info.getMessage());
                outer.onUpdateChecked();
            }
        }
    }
}
