/*
 * Stand-in for the Xiaomi push SDK's stats package, which can't be had here.
 */
package com.xiaomi.stats;

import com.xiaomi.push.service.af;

/**
 * Passes the stats interval that the service's configuration gives on to e.
 */
class f implements af.Listener {

    private final e stats;

    f(e stats) {
        this.stats = stats;
    }

    @Override
    public void a(int statsIntervalSeconds) {
        stats.a(statsIntervalSeconds);
    }
}
