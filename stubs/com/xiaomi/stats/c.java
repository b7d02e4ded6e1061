/*
 * Stand-in for the Xiaomi push SDK's stats package, which can't be had here.
 */
package com.xiaomi.stats;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Tells the kind of the last connection error: a read timeout, another network error, or any
 * other exception, with the error as its text.
 */
class c {

    static c$a c(Object lastError) {
        Throwable error = (Throwable) lastError;
        com.xiaomi.push.thrift.a kind = error instanceof SocketTimeoutException ? com.xiaomi.push.thrift.a.BIND_TCP_READ_TIMEOUT
                : error instanceof IOException ? com.xiaomi.push.thrift.a.BIND_TCP_ERR : com.xiaomi.push.thrift.a.BIND_EXCEPTION;
        return new c$a(kind, error.getClass().getSimpleName() + ": " + error.getMessage());
    }
}
