/*
 * Receives the non-empty text a user submits from an input dialog.
 */
package org.garrorio.app.model.dialog;

public interface TextCallback {

    void onTextSubmitted(String text);
}
