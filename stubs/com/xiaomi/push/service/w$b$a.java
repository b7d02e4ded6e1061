/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: the listener of a client binding's state.
 */
package com.xiaomi.push.service;

public interface w$b$a {

    void a(w$c oldState, w$c newState, int reason);
}
