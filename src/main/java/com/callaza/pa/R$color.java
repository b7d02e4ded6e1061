/*
 * Integer IDs for the color resources, used wherever a color resource is accepted, such as
 * backgrounds and text colors resolved through Resources. Apart from one entry, the values count
 * up from 0x7f070000 in alphabetical name order, and type byte 0x07 marks them as colors. An ID
 * only names a color: the ARGB value sits in the resource tables and is resolved at runtime before
 * drawing.
 */
package com.callaza.pa;

public final class R$color {
    public static final int background = 0x7f070000;
    public static final int background_block = 0x7f070001;
    public static final int background_edit = 0x7f070002;
    public static final int background_line = 0x7f070003;
    public static final int background_title = 0x7f070004;
    public static final int black = 0x7f070005;
    public static final int btn_gray_normal = 0x7f070006;
    public static final int default_circle_indicator_fill_color = 0x7f070007;
    public static final int default_circle_indicator_page_color = 0x7f070008;
    public static final int default_circle_indicator_stroke_color = 0x7f070009;
    public static final int emojicon_tab_nomal = 0x7f07000a;
    public static final int emojicon_tab_selected = 0x7f07000b;
    public static final int gray = 0x7f07000c;
    public static final int gray_button = 0x7f07000d;
    public static final int gray_normal = 0x7f07000e;
    public static final int gray_status = 0x7f07000f;
    public static final int holo_blue_bright = 0x7f070010;
    public static final int holo_green_light = 0x7f070011;
    public static final int holo_orange_light = 0x7f070012;
    public static final int holo_red_light = 0x7f070013;
    /**
     * The party_status_ colors are nine consecutive IDs, 0x7f070014 through 0x7f07001c, one per
     * name. Each is an independent constant, and its position carries no ordering of the statuses.
     */
    public static final int party_status_cancel = 0x7f070014;
    public static final int party_status_cancel_apply = 0x7f070015;
    public static final int party_status_create_apply = 0x7f070016;
    public static final int party_status_doing = 0x7f070017;
    public static final int party_status_entroll = 0x7f070018;
    public static final int party_status_finish = 0x7f070019;
    public static final int party_status_full = 0x7f07001a;
    public static final int party_status_wait_enroll = 0x7f07001b;
    public static final int party_status_wait_start = 0x7f07001c;
    public static final int red = 0x7f07001d;
    /**
     * tab_title_text breaks the alphabetical run. It holds 0x7f07002c, one past white at
     * 0x7f07002b, while its neighbor top_bar_normal_bg is 0x7f07001e, so no code or tool may
     * assume these IDs are ordered by name.
     */
    public static final int tab_title_text = 0x7f07002c;
    public static final int top_bar_normal_bg = 0x7f07001e;
    public static final int transparent_half = 0x7f07001f;
    /**
     * The wheel_bg_ and wheel_val_ entries are grouped by name, not by role, so wheel_bg_center is
     * 0x7f070020 while wheel_val_center is 0x7f070027.
     */
    public static final int wheel_bg_center = 0x7f070020;
    public static final int wheel_bg_end = 0x7f070021;
    public static final int wheel_bg_item_center = 0x7f070022;
    public static final int wheel_bg_item_end = 0x7f070023;
    public static final int wheel_bg_item_start = 0x7f070024;
    public static final int wheel_bg_start = 0x7f070025;
    public static final int wheel_bg_stroke = 0x7f070026;
    public static final int wheel_val_center = 0x7f070027;
    public static final int wheel_val_end = 0x7f070028;
    public static final int wheel_val_start = 0x7f070029;
    public static final int wheel_val_stroke = 0x7f07002a;
    public static final int white = 0x7f07002b;
}
