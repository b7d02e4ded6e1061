/*
 * Accepts an end time from the dialog only when DateUtil.isBefore reports that the current start
 * time text comes before it. Otherwise the end field keeps its old value and a toast is shown.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.dialog.TextCallback;
import org.garrorio.app.model.util.DateUtil;

class EndTimeListener implements TextCallback {
    final PartyCreateFragment owner;

    EndTimeListener(PartyCreateFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onTextSubmitted(String text) {
        if(DateUtil.isBefore(this.owner.startTimeText.getText().toString(), text)) {
            this.owner.endTimeText.setText(text);
            return;
        }

        Dialogs.showToast(this.owner.getActivity(), "结束时间不能早于开始时间");
    }
}
