/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: the kinds of stat event, by code.
 */
package com.xiaomi.push.thrift;

public enum a {
    BIND_SUCCESS(20), BIND_TIMEOUT(21), BIND_TCP_READ_TIMEOUT(22), BIND_TCP_ERR(23), BIND_EXCEPTION(24),
    CHANNEL_STATS_COUNTER(100);

    private final int code;

    a(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
