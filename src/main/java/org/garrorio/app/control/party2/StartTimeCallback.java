/*
 * Writes the date chosen in a picker dialog into the search fragment's start-time field, which the
 * search button reads back.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.model.dialog.TextCallback;

class StartTimeCallback implements TextCallback {
    final PartySearchFragment owner;

    StartTimeCallback(PartySearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTextSubmitted(String chosenText) {
        owner.startTimeText.setText(chosenText);
    }
}
