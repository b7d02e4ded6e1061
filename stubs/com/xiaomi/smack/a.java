/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: a connection to the push server: its host and the address it connects from.
 */
package com.xiaomi.smack;

public class a {

    private final String host;
    private final String localAddress;

    public a(String host, String localAddress) {
        this.host = host;
        this.localAddress = localAddress;
    }

    public String c() {
        return host;
    }

    public String e() {
        return localAddress;
    }
}
