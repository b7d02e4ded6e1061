/*
 * Takes the text submitted from a dialog and copies it directly into the owning create fragment's
 * areaText field.
 */
package org.garrorio.app.control.party2;

import org.garrorio.app.model.dialog.TextCallback;

class AreaListener implements TextCallback {
    final PartyCreateFragment owner;

    AreaListener(PartyCreateFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onTextSubmitted(String text) {
        this.owner.areaText.setText(text);
    }
}
