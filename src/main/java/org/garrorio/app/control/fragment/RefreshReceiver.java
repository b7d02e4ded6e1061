/*
 * Forwards local broadcasts with the action org.garrorio.app.refresh to the fragment's
 * onRefreshData. It passes the refresh_type extra (0 when absent) and the refresh_bundle extra,
 * which may be null, and ignores every other action.
 */
package org.garrorio.app.control.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class RefreshReceiver extends BroadcastReceiver {

    final BaseFragment fragment;

    RefreshReceiver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("org.garrorio.app.refresh".equals(action)) {
            int refreshType = intent.getIntExtra("refresh_type", 0);
            Bundle data = intent.getBundleExtra("refresh_bundle");
            fragment.onRefreshData(refreshType, data);
        }
    }

}
