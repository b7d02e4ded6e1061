/*
 * Handles a choice from an index dialog. Whatever index is picked, it starts load type 4 on the
 * detail fragment with a fixed message.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.model.dialog.IndexCallback;

class PublishPendingCallback implements IndexCallback {
    final PartyDetailFragment owner;

    PublishPendingCallback(PartyDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onIndexSelected(int index) {
        owner.loadDataWithError(4, "正在申请发布");
    }
}
