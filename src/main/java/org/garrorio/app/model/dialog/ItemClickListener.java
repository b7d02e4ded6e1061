/*
 * Handles a tap on a dialog list row by closing the shared dialog and passing the row's position
 * to the callback.
 */
package org.garrorio.app.model.dialog;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    final IndexCallback target;

    ItemClickListener(IndexCallback target) {
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Dialogs.dialog.dismiss();
        target.onIndexSelected(position);
    }
}
