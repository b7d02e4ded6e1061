/*
 * Writes the date chosen in a picker dialog into the search fragment's end-time field, which the
 * search button reads back.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.model.dialog.TextCallback;

class EndTimeCallback implements TextCallback {
    final PartySearchFragment owner;

    EndTimeCallback(PartySearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTextSubmitted(String chosenText) {
        owner.endTimeText.setText(chosenText);
    }
}
