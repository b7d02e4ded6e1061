/*
 * Stand-in for the Xiaomi push SDK's stats package, which can't be had here.
 */
package com.xiaomi.stats;

/**
 * The job that a binding's stat listener posts to the push service after a state change: it
 * reports what the listener recorded.
 */
class b implements Runnable {

    private final a stat;

    /** The type is the job kind that the service sorts jobs by; this one needs none. */
    b(a stat, int type) {
        this.stat = stat;
    }

    @Override
    public void run() {
        stat.c();
    }
}
