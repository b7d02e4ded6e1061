/*
 * Starts profile-save request 4 on the fragment whenever the confirm dialog reports an index,
 * without looking at which one.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.IndexCallback;

class WorkSaveConfirmCallback implements IndexCallback {

    final WorkInfoFragment fragment;

    WorkSaveConfirmCallback(WorkInfoFragment wf) {
        fragment = wf;
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.loadDataWithError(4, "正在修改个人信息");
    }
}
