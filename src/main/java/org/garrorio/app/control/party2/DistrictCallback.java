/*
 * Writes the text chosen in a city-picker dialog into the search fragment's district field, which
 * the search button reads back later.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.model.dialog.TextCallback;

class DistrictCallback implements TextCallback {
    final PartySearchFragment owner;

    DistrictCallback(PartySearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTextSubmitted(String chosenText) {
        owner.districtText.setText(chosenText);
    }
}
