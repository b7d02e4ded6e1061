/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: the service's configuration, which tells its listeners the stats reporting interval.
 */
package com.xiaomi.push.service;

import java.util.ArrayList;
import java.util.List;

public class af {

    public interface Listener {
        void a(int statsIntervalSeconds);
    }

    private static final af instance = new af();
    private final List<Listener> listeners = new ArrayList<>();

    public static af a() {
        return instance;
    }

    public void a(Listener listener) {
        listeners.add(listener);
    }

    /** The server sent a new stats interval, in seconds. */
    public void b(int statsIntervalSeconds) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.a(statsIntervalSeconds);
        }
    }
}
