/*
 * Stand-in for the Xiaomi push SDK's stats package, which can't be had here.
 */
package com.xiaomi.stats;

/**
 * The kind and the text of an error that ended a binding.
 */
class c$a {

    final com.xiaomi.push.thrift.a a;
    final String b;

    c$a(com.xiaomi.push.thrift.a kind, String text) {
        this.a = kind;
        this.b = text;
    }
}
