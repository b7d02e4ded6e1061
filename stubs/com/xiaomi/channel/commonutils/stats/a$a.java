/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: a cached stat entry: a counter (a, its kind; b, its text) or a ready stat (a is 0, c holds it).
 */
package com.xiaomi.channel.commonutils.stats;

public class a$a {

    public final int a;
    public final String b;
    public final Object c;

    public a$a(int a, String b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
