/*
 * Single mipmap resource ID, ic_launcher, with type byte 0x03.
 */
package com.callaza.pa;

public final class R$mipmap {
    public static final int ic_launcher = 0x7f030000;
}
