/*
 * Two boolean resource IDs whose names mark them as circle indicator defaults.
 */
package com.callaza.pa;

public final class R$bool {
    public static final int default_circle_indicator_centered = 0x7f060000;
    public static final int default_circle_indicator_snap = 0x7f060001;
}
