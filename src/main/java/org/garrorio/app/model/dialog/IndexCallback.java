/*
 * Callback taking the position chosen in a list dialog, or -1 when the dialog is cancelled.
 */
package org.garrorio.app.model.dialog;

public interface IndexCallback {

    void onIndexSelected(int which);
}
