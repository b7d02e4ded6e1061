/*
 * Integer IDs for dimension resources such as margins, text sizes and avatar size, with type byte
 * 0x08 and values consecutive in alphabetical name order from 0x7f080000. The pixel amount itself
 * is resolved at runtime from the resource tables.
 */
package com.callaza.pa;

public final class R$dimen {
    public static final int chat_nick_margin_left = 0x7f080000;
    public static final int chat_nick_text_size = 0x7f080001;
    public static final int default_circle_indicator_radius = 0x7f080002;
    public static final int default_circle_indicator_stroke_width = 0x7f080003;
    /**
     * Alphabetical order puts margin_big, margin_large, margin_middle and margin_small at
     * 0x7f080004, 0x7f080006, 0x7f080007 and 0x7f080008, so the ID order says nothing about size.
     */
    public static final int margin_big = 0x7f080004;
    public static final int margin_chat_activity = 0x7f080005;
    public static final int margin_large = 0x7f080006;
    public static final int margin_middle = 0x7f080007;
    public static final int margin_small = 0x7f080008;
    public static final int size_avatar = 0x7f080009;
    public static final int text_big = 0x7f08000a;
    public static final int text_large = 0x7f08000b;
    public static final int text_middle = 0x7f08000c;
    public static final int text_small = 0x7f08000d;
}
