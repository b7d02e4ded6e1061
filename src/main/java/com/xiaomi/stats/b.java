package com.xiaomi.stats;

/**
 * The job that a binding's stat listener posts to the push service after a state change: it
 * reports what the listener recorded.
 */
class b implements Runnable {

    private final a stat;
    private final int type;

    b(a stat, int type) {
        this.stat = stat;
        this.type = type;
    }

    @Override
    public void run() {
        stat.c();
    }
}
