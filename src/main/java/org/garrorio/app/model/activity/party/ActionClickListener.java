/*
 * Forwards a click on the profile row's action button to the adapter's callback through
 * onActionClick.
 */
package org.garrorio.app.model.activity.party;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final PartyListAdapter adapter;

    ActionClickListener(PartyListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onActionClick();
    }
}
