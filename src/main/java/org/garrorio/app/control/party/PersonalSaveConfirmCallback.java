/*
 * Starts profile-save request 4 on the fragment whenever the confirm dialog reports an index,
 * without looking at which one.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.model.dialog.IndexCallback;

class PersonalSaveConfirmCallback implements IndexCallback {

    final PersonalInfoFragment fragment;

    PersonalSaveConfirmCallback(PersonalInfoFragment pf) {
        fragment = pf;
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.loadDataWithError(4, "正在完善个人信息");
    }
}
