/*
 * Copies the list-dialog choice into the type label; for example, index 1 sets 修改建议, which
 * FeedbackFragment later reads as the type.
 */
package org.garrorio.app.control.settings;

import org.garrorio.app.model.dialog.IndexCallback;

class FeedbackTypeCallback implements IndexCallback {
    final FeedbackFragment outer;

    FeedbackTypeCallback(FeedbackFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onIndexSelected(int index) {
        outer.feedbackTypeText.setText(outer.feedbackTypes.get(index));
    }
}
