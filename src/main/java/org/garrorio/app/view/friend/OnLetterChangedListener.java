/*
 * Callback that receives the index letter under the user's finger.
 */
package org.garrorio.app.view.friend;

public interface OnLetterChangedListener {

    void onLetterChanged(String letter);
}
