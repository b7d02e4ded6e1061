/*
 * Handles the server reply to a feedback submission. The progress dialog is closed first. Code 200
 * then finishes the feedback screen and shows the server message; any other code only shows the
 * message and leaves the form open.
 */
package org.garrorio.app.control.settings;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

class FeedbackSubmitListener implements ResponseListener {
    final FeedbackFragment outer;

    FeedbackSubmitListener(FeedbackFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(BaseInfo info) {
        Dialogs.dismissDialog();
        if (200 != info.getCode()) {
            Dialogs.showToast(outer.getActivity(), info.getMessage());
        } else {
            outer.finishActivity();
            Dialogs.showToast(outer.getActivity(), info.getMessage());
        }
    }
}
