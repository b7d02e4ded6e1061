/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: a client's binding to the push service: its user (b_3), its channel (h) and its state, whose changes its listeners hear.
 */
package com.xiaomi.push.service;

import java.util.ArrayList;
import java.util.List;

public class w$b {

    public String b_3;
    public String h;
    private final List<w$b$a> listeners = new ArrayList<>();
    private w$c state = w$c.binding;

    public w$b(String user, String channel) {
        this.b_3 = user;
        this.h = channel;
    }

    public void a(w$b$a listener) {
        listeners.add(listener);
    }

    public void b(w$b$a listener) {
        listeners.remove(listener);
    }

    /** Moves the binding to a new state for a reason, and tells the listeners. */
    public void a(w$c newState, int reason) {
        w$c old = state;
        state = newState;
        for (w$b$a listener : new ArrayList<>(listeners)) {
            listener.a(old, newState, reason);
        }
    }
}
