/*
 * Accepts a start time from the dialog only when DateUtil.isFuture reports it is later than now.
 * Otherwise the field keeps its old value and a toast is shown. An end time chosen earlier is not
 * checked again.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.dialog.TextCallback;
import org.garrorio.app.model.util.DateUtil;

class StartTimeListener implements TextCallback {
    final PartyCreateFragment owner;

    StartTimeListener(PartyCreateFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onTextSubmitted(String text) {
        if(DateUtil.isFuture(text)) {
            this.owner.startTimeText.setText(text);
            return;
        }

        Dialogs.showToast(this.owner.getActivity(), "开始时间不能早于当前时间");
    }
}
