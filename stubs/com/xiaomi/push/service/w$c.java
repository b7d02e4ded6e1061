/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: the states of a client binding.
 */
package com.xiaomi.push.service;

public enum w$c {
    binding, binded, unbind
}
