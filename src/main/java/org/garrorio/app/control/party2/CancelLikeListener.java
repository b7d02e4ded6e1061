/*
 * Runs after the user confirms cancelling a like, and starts load type 2, which the detail
 * fragment maps to the like toggle request.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.model.dialog.IndexCallback;

class CancelLikeListener implements IndexCallback {
    final PartyDetailFragment2 owner;

    CancelLikeListener(PartyDetailFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        this.owner.loadData(2);
    }
}
