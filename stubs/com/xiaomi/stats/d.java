/*
 * Stand-in for the Xiaomi push SDK's stats package, which can't be had here.
 */
package com.xiaomi.stats;

import android.content.Context;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.smack.l;

/**
 * Listens to the push connection: keeps the service's context, the connection that is up (b) and
 * the error that last closed it.
 */
class d implements l.Listener {

    final Context a_3;
    com.xiaomi.smack.a b;
    private Exception error;

    d(XMPushService service) {
        this.a_3 = service;
    }

    Exception a() {
        return error;
    }

    @Override
    public void a(com.xiaomi.smack.a connection) {
        b = connection;
        error = null;
    }

    @Override
    public void a(com.xiaomi.smack.a connection, Exception error) {
        b = null;
        this.error = error;
    }
}
