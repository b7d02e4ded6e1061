/*
 * Stand-in for the Xiaomi push SDK's stats package, which can't be had here.
 */
package com.xiaomi.stats;

/**
 * Holds e's single instance.
 */
class e$a {

    static final e a = new e();
}
