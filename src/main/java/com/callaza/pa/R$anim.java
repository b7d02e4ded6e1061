/*
 * Integer resource IDs for the app's animation resources, each a compile-time constant that
 * animation and activity-transition calls take as an argument. Each value packs package byte 0x7f,
 * type byte 0x05 and an entry number, and the entries run without gaps from 0x7f050000 in the
 * alphabetical order of the names.
 */
package com.callaza.pa;

public final class R$anim {
    public static final int activity_close = 0x7f050000;
    public static final int activity_open = 0x7f050001;
    public static final int fade_in = 0x7f050002;
    public static final int fade_out = 0x7f050003;
    public static final int head_in = 0x7f050004;
    public static final int head_out = 0x7f050005;
    public static final int hold = 0x7f050006;
    public static final int push_bottom_in = 0x7f050007;
    public static final int push_bottom_out = 0x7f050008;
    public static final int push_top_in = 0x7f050009;
    /**
     * push_top_in2 sits between push_top_in and push_top_out (0x7f050009, 0x7f05000a, 0x7f05000b)
     * because the names sort as text, so each suffixed variant lands right after its base name.
     */
    public static final int push_top_in2 = 0x7f05000a;
    public static final int push_top_out = 0x7f05000b;
    public static final int push_top_out2 = 0x7f05000c;
    public static final int slide_in_from_left = 0x7f05000d;
    public static final int slide_in_from_right = 0x7f05000e;
    public static final int slide_out_to_left = 0x7f05000f;
    public static final int slide_out_to_right = 0x7f050010;
}
