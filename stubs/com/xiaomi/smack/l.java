/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: a connection whose listeners hear it connect and close.
 */
package com.xiaomi.smack;

import java.util.ArrayList;
import java.util.List;

public class l extends a {

    public interface Listener {
        void a(a connection);

        void a(a connection, Exception error);
    }

    private final List<Listener> listeners = new ArrayList<>();

    public l(String host, String localAddress) {
        super(host, localAddress);
    }

    public void a(Listener listener) {
        listeners.add(listener);
    }

    /** The connection is up. */
    public void b() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.a(this);
        }
    }

    /** The connection closed with an error. */
    public void a(Exception error) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.a(this, error);
        }
    }
}
