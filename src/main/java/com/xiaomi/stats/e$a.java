package com.xiaomi.stats;

/**
 * Holds e's single instance.
 */
class e$a {

    static final e a = new e();
}
