/*
 * Runs after the user confirms publishing, and starts the create fragment's load type 4 with the
 * message 正在申请发布.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.model.dialog.IndexCallback;

class PublishListener implements IndexCallback {
    final PartyCreateFragment owner;

    PublishListener(PartyCreateFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        this.owner.loadDataWithError(4, "正在申请发布");
    }
}
