/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: the push service, which runs its jobs at once and knows its current connection.
 */
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.xiaomi.smack.a;

public class XMPushService extends Service {

    private a connection;

    @Override
    public void onCreate() {
        super.onCreate();
        com.xiaomi.smack.util.h.a(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The connection the service talks to the push server over. */
    public a g() {
        return connection;
    }

    /** Connects the service over this connection. */
    public void a(a connection) {
        this.connection = connection;
    }

    public void a(Runnable job) {
        job.run();
    }
}
