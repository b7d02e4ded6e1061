/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: the cache of stat entries, oldest first.
 */
package com.xiaomi.channel.commonutils.stats;

import java.util.LinkedList;

public class a {

    private static final a instance = new a();
    private final LinkedList<a$a> entries = new LinkedList<>();

    public static a a() {
        return instance;
    }

    /** Caches a ready stat. */
    public synchronized void a(Object stat) {
        entries.add(new a$a(0, null, stat));
    }

    public synchronized int b() {
        return entries.size();
    }

    /** The cached entries themselves; what is removed from them leaves the cache. */
    public LinkedList<a$a> c() {
        return entries;
    }
}
