/*
 * Integer IDs for the drawables the app ships: chat bubbles, voice animation frames, emoji, guide
 * pages, tab icons and button states. Each value packs package byte 0x7f, type byte 0x02 and an
 * entry number, and the entries run without gaps from 0x7f020000 to 0x7f0200d5 in the text-sort
 * order of the names. Code passes these IDs to image views, backgrounds and adapters, and
 * arithmetic over them only works where that sort order matches the intended sequence. These are
 * constant variables, so their values are copied into each class that reads them at build time,
 * and a class built against other values keeps the old numbers.
 */
package com.callaza.pa;

public final class R$drawable {
    public static final int activity_back = 0x7f020000;
    public static final int arrow_right = 0x7f020001;
    public static final int background_dialog = 0x7f020002;
    /**
     * background_edit here (0x7f020003) and the color of the same name in R$color (0x7f070002) are
     * two different resources; only the type byte and entry number tell them apart.
     */
    public static final int background_edit = 0x7f020003;
    public static final int background_progress_bottom = 0x7f020004;
    public static final int background_progress_update = 0x7f020005;
    public static final int background_red = 0x7f020006;
    public static final int background_sidebar = 0x7f020007;
    public static final int button_check_normal = 0x7f020008;
    public static final int button_check_pressed = 0x7f020009;
    /**
     * button_gray, button_red and button_white each sit directly before their _normal and _pressed
     * variants because the shorter name sorts first, for example button_red 0x7f02000d,
     * button_red_normal 0x7f02000e and button_red_pressed 0x7f02000f.
     */
    public static final int button_gray = 0x7f02000a;
    public static final int button_gray_normal = 0x7f02000b;
    public static final int button_gray_pressed = 0x7f02000c;
    public static final int button_red = 0x7f02000d;
    public static final int button_red_normal = 0x7f02000e;
    public static final int button_red_pressed = 0x7f02000f;
    public static final int button_search = 0x7f020010;
    public static final int button_search_delete = 0x7f020011;
    public static final int button_slid_close = 0x7f020012;
    public static final int button_slid_open = 0x7f020013;
    public static final int button_white = 0x7f020014;
    public static final int button_white_normal = 0x7f020015;
    public static final int button_white_pressed = 0x7f020016;
    public static final int default_icon = 0x7f020017;
    public static final int default_icon_circle = 0x7f020018;
    public static final int default_party = 0x7f020019;
    public static final int ease_chat_image_normal = 0x7f02001a;
    public static final int ease_chat_image_pressed = 0x7f02001b;
    public static final int ease_chat_image_selector = 0x7f02001c;
    public static final int ease_chat_item_file = 0x7f02001d;
    public static final int ease_chat_location_normal = 0x7f02001e;
    public static final int ease_chat_location_pressed = 0x7f02001f;
    public static final int ease_chat_location_selector = 0x7f020020;
    public static final int ease_chat_press_speak_btn = 0x7f020021;
    public static final int ease_chat_send_btn_selector = 0x7f020022;
    public static final int ease_chat_takepic_normal = 0x7f020023;
    public static final int ease_chat_takepic_pressed = 0x7f020024;
    public static final int ease_chat_takepic_selector = 0x7f020025;
    public static final int ease_chat_video_mask_to = 0x7f020026;
    public static final int ease_chatfrom_bg = 0x7f020027;
    public static final int ease_chatfrom_bg_focused = 0x7f020028;
    public static final int ease_chatfrom_bg_normal = 0x7f020029;
    /**
     * The voice-playing frames f1, f2 and f3 take consecutive IDs 0x7f02002b to 0x7f02002d, right
     * after the base ease_chatfrom_voice_playing at 0x7f02002a. The ease_chatto_ frames at
     * 0x7f020039 to 0x7f02003c follow the same layout.
     */
    public static final int ease_chatfrom_voice_playing = 0x7f02002a;
    public static final int ease_chatfrom_voice_playing_f1 = 0x7f02002b;
    public static final int ease_chatfrom_voice_playing_f2 = 0x7f02002c;
    public static final int ease_chatfrom_voice_playing_f3 = 0x7f02002d;
    public static final int ease_chatting_biaoqing_btn_enable = 0x7f02002e;
    public static final int ease_chatting_biaoqing_btn_normal = 0x7f02002f;
    public static final int ease_chatting_setmode_keyboard_btn = 0x7f020030;
    public static final int ease_chatting_setmode_keyboard_btn_normal = 0x7f020031;
    public static final int ease_chatting_setmode_keyboard_btn_pressed = 0x7f020032;
    public static final int ease_chatting_setmode_voice_btn = 0x7f020033;
    public static final int ease_chatting_setmode_voice_btn_normal = 0x7f020034;
    public static final int ease_chatting_setmode_voice_btn_pressed = 0x7f020035;
    public static final int ease_chatto_bg = 0x7f020036;
    public static final int ease_chatto_bg_focused = 0x7f020037;
    public static final int ease_chatto_bg_normal = 0x7f020038;
    public static final int ease_chatto_voice_playing = 0x7f020039;
    public static final int ease_chatto_voice_playing_f1 = 0x7f02003a;
    public static final int ease_chatto_voice_playing_f2 = 0x7f02003b;
    public static final int ease_chatto_voice_playing_f3 = 0x7f02003c;
    public static final int ease_default_expression = 0x7f02003d;
    public static final int ease_default_image = 0x7f02003e;
    public static final int ease_delete_expression = 0x7f02003f;
    public static final int ease_dot_emojicon_selected = 0x7f020040;
    public static final int ease_dot_emojicon_unselected = 0x7f020041;
    public static final int ease_edit_text_bg = 0x7f020042;
    public static final int ease_group_icon = 0x7f020043;
    public static final int ease_icon_marka = 0x7f020044;
    public static final int ease_input_bar_bg_active = 0x7f020045;
    public static final int ease_input_bar_bg_normal = 0x7f020046;
    public static final int ease_location_msg = 0x7f020047;
    public static final int ease_msg_state_fail_resend = 0x7f020048;
    public static final int ease_msg_state_fail_resend_pressed = 0x7f020049;
    public static final int ease_msg_state_failed_resend = 0x7f02004a;
    /**
     * These frame names are zero-padded, so text order equals numeric order and
     * ease_record_animate_01 through _14 fill 0x7f02004b through 0x7f020058 without gaps. Frame n
     * is 0x7f02004a plus n; for n = 14 that gives 0x7f020058.
     */
    public static final int ease_record_animate_01 = 0x7f02004b;
    public static final int ease_record_animate_02 = 0x7f02004c;
    public static final int ease_record_animate_03 = 0x7f02004d;
    public static final int ease_record_animate_04 = 0x7f02004e;
    public static final int ease_record_animate_05 = 0x7f02004f;
    public static final int ease_record_animate_06 = 0x7f020050;
    public static final int ease_record_animate_07 = 0x7f020051;
    public static final int ease_record_animate_08 = 0x7f020052;
    public static final int ease_record_animate_09 = 0x7f020053;
    public static final int ease_record_animate_10 = 0x7f020054;
    public static final int ease_record_animate_11 = 0x7f020055;
    public static final int ease_record_animate_12 = 0x7f020056;
    public static final int ease_record_animate_13 = 0x7f020057;
    public static final int ease_record_animate_14 = 0x7f020058;
    public static final int ease_recording_hint_bg = 0x7f020059;
    public static final int ease_recording_text_hint_bg = 0x7f02005a;
    public static final int ease_timestampe_bg = 0x7f02005b;
    public static final int ease_type_select_btn = 0x7f02005c;
    public static final int ease_type_select_btn_nor = 0x7f02005d;
    public static final int ease_type_select_btn_pressed = 0x7f02005e;
    public static final int ease_unread_count_bg = 0x7f02005f;
    public static final int ease_video_play_btn_small_nor = 0x7f020060;
    public static final int ease_voice_unread = 0x7f020061;
    /**
     * The ee_ emoji names are not zero-padded, so they follow text order. ee_1 is 0x7f020062, then
     * ee_10 to ee_19 take 0x7f020063 to 0x7f02006c, and ee_2 only comes at 0x7f02006d. Adding an
     * offset to ee_1 therefore does not give ee_n; each one has to be named or listed.
     */
    public static final int ee_1 = 0x7f020062;
    public static final int ee_10 = 0x7f020063;
    public static final int ee_11 = 0x7f020064;
    public static final int ee_12 = 0x7f020065;
    public static final int ee_13 = 0x7f020066;
    public static final int ee_14 = 0x7f020067;
    public static final int ee_15 = 0x7f020068;
    public static final int ee_16 = 0x7f020069;
    public static final int ee_17 = 0x7f02006a;
    public static final int ee_18 = 0x7f02006b;
    public static final int ee_19 = 0x7f02006c;
    /**
     * ee_2 at 0x7f02006d is followed by ee_20 to ee_29, and ee_3 at 0x7f020078 is followed by
     * ee_30 to ee_35, repeating the same jump.
     */
    public static final int ee_2 = 0x7f02006d;
    public static final int ee_20 = 0x7f02006e;
    public static final int ee_21 = 0x7f02006f;
    public static final int ee_22 = 0x7f020070;
    public static final int ee_23 = 0x7f020071;
    public static final int ee_24 = 0x7f020072;
    public static final int ee_25 = 0x7f020073;
    public static final int ee_26 = 0x7f020074;
    public static final int ee_27 = 0x7f020075;
    public static final int ee_28 = 0x7f020076;
    public static final int ee_29 = 0x7f020077;
    public static final int ee_3 = 0x7f020078;
    public static final int ee_30 = 0x7f020079;
    public static final int ee_31 = 0x7f02007a;
    public static final int ee_32 = 0x7f02007b;
    public static final int ee_33 = 0x7f02007c;
    public static final int ee_34 = 0x7f02007d;
    public static final int ee_35 = 0x7f02007e;
    /**
     * After ee_35 at 0x7f02007e, the single digits ee_4 to ee_9 run consecutively at 0x7f02007f to
     * 0x7f020084, since no two-digit ee_ names sort between them.
     */
    public static final int ee_4 = 0x7f02007f;
    public static final int ee_5 = 0x7f020080;
    public static final int ee_6 = 0x7f020081;
    public static final int ee_7 = 0x7f020082;
    public static final int ee_8 = 0x7f020083;
    public static final int ee_9 = 0x7f020084;
    public static final int friend_add = 0x7f020085;
    public static final int friend_new = 0x7f020086;
    public static final int friend_recommend = 0x7f020087;
    /**
     * guide_1 to guide_4 are consecutive, 0x7f020088 to 0x7f02008b, because single-digit suffixes
     * sort the same as numbers.
     */
    public static final int guide_1 = 0x7f020088;
    public static final int guide_2 = 0x7f020089;
    public static final int guide_3 = 0x7f02008a;
    public static final int guide_4 = 0x7f02008b;
    public static final int guide_next = 0x7f02008c;
    public static final int guide_start_normal = 0x7f02008d;
    public static final int guide_start_pressed = 0x7f02008e;
    public static final int guide_welcome_bottom = 0x7f02008f;
    public static final int guide_welcome_top = 0x7f020090;
    /**
     * For each of the four home tabs the _pressed ID is the _normal ID plus one, for example
     * home_message_normal 0x7f020093 and home_message_pressed 0x7f020094.
     */
    public static final int home_friend_normal = 0x7f020091;
    public static final int home_friend_pressed = 0x7f020092;
    public static final int home_message_normal = 0x7f020093;
    public static final int home_message_pressed = 0x7f020094;
    public static final int home_mine_normal = 0x7f020095;
    public static final int home_mine_pressed = 0x7f020096;
    public static final int home_party_normal = 0x7f020097;
    public static final int home_party_pressed = 0x7f020098;
    /**
     * Each icon_NNN image is followed at once by its icon_NNN_cover, so the cover ID is the base
     * ID plus one throughout this block, for example icon_002 0x7f020099 and icon_002_cover
     * 0x7f02009a. The numbers skip values such as 003 to 006, so NNN cannot be turned into an ID
     * by arithmetic.
     */
    public static final int icon_002 = 0x7f020099;
    public static final int icon_002_cover = 0x7f02009a;
    public static final int icon_007 = 0x7f02009b;
    public static final int icon_007_cover = 0x7f02009c;
    public static final int icon_010 = 0x7f02009d;
    public static final int icon_010_cover = 0x7f02009e;
    public static final int icon_012 = 0x7f02009f;
    public static final int icon_012_cover = 0x7f0200a0;
    public static final int icon_013 = 0x7f0200a1;
    public static final int icon_013_cover = 0x7f0200a2;
    public static final int icon_018 = 0x7f0200a3;
    public static final int icon_018_cover = 0x7f0200a4;
    public static final int icon_019 = 0x7f0200a5;
    public static final int icon_019_cover = 0x7f0200a6;
    public static final int icon_020 = 0x7f0200a7;
    public static final int icon_020_cover = 0x7f0200a8;
    public static final int icon_021 = 0x7f0200a9;
    public static final int icon_021_cover = 0x7f0200aa;
    public static final int icon_022 = 0x7f0200ab;
    public static final int icon_022_cover = 0x7f0200ac;
    public static final int icon_024 = 0x7f0200ad;
    public static final int icon_024_cover = 0x7f0200ae;
    public static final int icon_027 = 0x7f0200af;
    public static final int icon_027_cover = 0x7f0200b0;
    public static final int icon_029 = 0x7f0200b1;
    public static final int icon_029_cover = 0x7f0200b2;
    public static final int icon_030 = 0x7f0200b3;
    public static final int icon_030_cover = 0x7f0200b4;
    public static final int icon_035 = 0x7f0200b5;
    public static final int icon_035_cover = 0x7f0200b6;
    public static final int icon_040 = 0x7f0200b7;
    public static final int icon_040_cover = 0x7f0200b8;
    public static final int logo_empty = 0x7f0200b9;
    public static final int message_system = 0x7f0200ba;
    public static final int party_add = 0x7f0200bb;
    public static final int party_add_big = 0x7f0200bc;
    public static final int party_chat = 0x7f0200bd;
    public static final int party_delete = 0x7f0200be;
    /**
     * The party_icon_ drawables (address, entroll, limit, time) are four consecutive IDs,
     * 0x7f0200bf to 0x7f0200c2.
     */
    public static final int party_icon_address = 0x7f0200bf;
    public static final int party_icon_entroll = 0x7f0200c0;
    public static final int party_icon_limit = 0x7f0200c1;
    public static final int party_icon_time = 0x7f0200c2;
    public static final int party_like_normal = 0x7f0200c3;
    public static final int party_like_pressed = 0x7f0200c4;
    public static final int party_user_bg = 0x7f0200c5;
    public static final int push = 0x7f0200c6;
    public static final int selector_guide_start = 0x7f0200c7;
    /**
     * shadow_bottom, shadow_left and shadow_right here are drawable IDs 0x7f0200c8 to 0x7f0200ca.
     * The same names in R$attr are different numbers (0x7f01001d, 0x7f01001b, 0x7f01001c), and
     * mixing them up compiles because both are plain ints.
     */
    public static final int shadow_bottom = 0x7f0200c8;
    public static final int shadow_left = 0x7f0200c9;
    public static final int shadow_right = 0x7f0200ca;
    public static final int tab_title = 0x7f0200cb;
    public static final int tab_title_normal = 0x7f0200cc;
    public static final int tab_title_pressed = 0x7f0200cd;
    public static final int title_add = 0x7f0200ce;
    public static final int title_create = 0x7f0200cf;
    public static final int title_search = 0x7f0200d0;
    public static final int title_setup = 0x7f0200d1;
    /**
     * voice_from_icon and voice_to_icon are separate from the ease_chatfrom_ and ease_chatto_
     * animation frames above; they sort near the end and hold 0x7f0200d2 and 0x7f0200d3.
     */
    public static final int voice_from_icon = 0x7f0200d2;
    public static final int voice_to_icon = 0x7f0200d3;
    /**
     * wheel_bg and wheel_val, 0x7f0200d4 and 0x7f0200d5, close the range. The wheel_ colors in
     * R$color share the prefix but are color IDs with type byte 0x07.
     */
    public static final int wheel_bg = 0x7f0200d4;
    public static final int wheel_val = 0x7f0200d5;
}
