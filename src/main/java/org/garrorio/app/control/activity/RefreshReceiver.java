/*
 * Relays local refresh broadcasts to the owning BaseActivity's onRefresh, passing the integer type
 * and the bundle of string extras.
 */
package org.garrorio.app.control.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class RefreshReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    RefreshReceiver(BaseActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if ("org.garrorio.app.refresh".equals(action)) {

            // A missing refresh_type reads as 0. Broadcaster always attaches a bundle, even an
            // empty one.
            int refresh_type = intent.getIntExtra("refresh_type", 0);
            Bundle bundle = intent.getBundleExtra("refresh_bundle");
            activity.onRefresh(refresh_type, bundle);
        }
    }
}
