/*
 * One integer resource ID, named as the circle indicator's default orientation.
 */
package com.callaza.pa;

public final class R$integer {
    public static final int default_circle_indicator_orientation = 0x7f090000;
}
