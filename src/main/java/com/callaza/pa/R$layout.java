/*
 * Integer IDs for the app's layout resources, passed to inflation calls such as setContentView or
 * LayoutInflater.inflate to build activities, fragments, list rows, dialogs and notifications. The
 * values carry type byte 0x04 and run without gaps from 0x7f040000 to 0x7f040059 in alphabetical
 * name order. An ID selects a layout only; the views inside it are reached afterwards through R$id
 * constants.
 */
package com.callaza.pa;

public final class R$layout {
    public static final int activity_detail = 0x7f040000;
    public static final int activity_guide = 0x7f040001;
    public static final int activity_main = 0x7f040002;
    public static final int activity_swipeback = 0x7f040003;
    /**
     * The adapter_ layouts take 0x7f040004 to 0x7f040010. The adapter_user_ ones sort as
     * bottom_info, bottom_party, middle, top, so their IDs follow that order rather than top to
     * bottom.
     */
    public static final int adapter_common_chat = 0x7f040004;
    public static final int adapter_common_user = 0x7f040005;
    public static final int adapter_friend = 0x7f040006;
    public static final int adapter_friend_apply_manage = 0x7f040007;
    public static final int adapter_friend_search = 0x7f040008;
    public static final int adapter_guide = 0x7f040009;
    public static final int adapter_message = 0x7f04000a;
    public static final int adapter_party = 0x7f04000b;
    public static final int adapter_party_detail_chat = 0x7f04000c;
    public static final int adapter_user_bottom_info = 0x7f04000d;
    public static final int adapter_user_bottom_party = 0x7f04000e;
    public static final int adapter_user_middle = 0x7f04000f;
    public static final int adapter_user_top = 0x7f040010;
    /**
     * The common_ layouts are seven consecutive IDs, from common_autopager 0x7f040011 to
     * common_web 0x7f040017.
     */
    public static final int common_autopager = 0x7f040011;
    public static final int common_autopager_image = 0x7f040012;
    public static final int common_block = 0x7f040013;
    public static final int common_empty = 0x7f040014;
    public static final int common_line = 0x7f040015;
    public static final int common_party_detail = 0x7f040016;
    public static final int common_web = 0x7f040017;
    /**
     * The dialog_ layouts are six consecutive IDs, from dialog_edit 0x7f040018 to dialog_wheel
     * 0x7f04001d.
     */
    public static final int dialog_edit = 0x7f040018;
    public static final int dialog_list = 0x7f040019;
    public static final int dialog_loading = 0x7f04001a;
    public static final int dialog_material = 0x7f04001b;
    public static final int dialog_update = 0x7f04001c;
    public static final int dialog_wheel = 0x7f04001d;
    public static final int ease_chat_menu_item = 0x7f04001e;
    public static final int ease_chat_message_list = 0x7f04001f;
    public static final int ease_expression_gridview = 0x7f040020;
    public static final int ease_layout_chat_primary_menu = 0x7f040021;
    public static final int ease_layout_emojicon_menu = 0x7f040022;
    public static final int ease_row_big_expression = 0x7f040023;
    public static final int ease_row_expression = 0x7f040024;
    /**
     * Each ease_row_received_ layout has a matching ease_row_sent_ layout exactly seven entries
     * higher, because both groups list the same seven kinds in the same order;
     * ease_row_received_file is 0x7f040026 and ease_row_sent_file is 0x7f04002d.
     */
    public static final int ease_row_received_bigexpression = 0x7f040025;
    public static final int ease_row_received_file = 0x7f040026;
    public static final int ease_row_received_location = 0x7f040027;
    public static final int ease_row_received_message = 0x7f040028;
    public static final int ease_row_received_picture = 0x7f040029;
    public static final int ease_row_received_video = 0x7f04002a;
    public static final int ease_row_received_voice = 0x7f04002b;
    public static final int ease_row_sent_bigexpression = 0x7f04002c;
    public static final int ease_row_sent_file = 0x7f04002d;
    public static final int ease_row_sent_location = 0x7f04002e;
    public static final int ease_row_sent_message = 0x7f04002f;
    public static final int ease_row_sent_picture = 0x7f040030;
    public static final int ease_row_sent_video = 0x7f040031;
    public static final int ease_row_sent_voice = 0x7f040032;
    public static final int ease_scroll_tab_item = 0x7f040033;
    public static final int ease_widget_chat_input_menu = 0x7f040034;
    public static final int ease_widget_chat_primary_menu = 0x7f040035;
    public static final int ease_widget_emojicon = 0x7f040036;
    public static final int ease_widget_emojicon_tab_bar = 0x7f040037;
    public static final int ease_widget_voice_recorder = 0x7f040038;
    /**
     * The fragment_ layouts run from fragment_chat 0x7f040039 to fragment_setup_feedback
     * 0x7f040056. Sub-screens sort right after their parent name, so fragment_party at 0x7f04004c
     * is followed by fragment_party_create, fragment_party_detail and fragment_party_manage.
     */
    public static final int fragment_chat = 0x7f040039;
    public static final int fragment_chat_map = 0x7f04003a;
    public static final int fragment_chat_picture = 0x7f04003b;
    public static final int fragment_chat_system = 0x7f04003c;
    public static final int fragment_friend = 0x7f04003d;
    public static final int fragment_friend_apply = 0x7f04003e;
    public static final int fragment_friend_apply_manage = 0x7f04003f;
    public static final int fragment_friend_new_search = 0x7f040040;
    public static final int fragment_friend_search = 0x7f040041;
    public static final int fragment_guide = 0x7f040042;
    public static final int fragment_guide_advert = 0x7f040043;
    public static final int fragment_guide_welcome = 0x7f040044;
    public static final int fragment_home = 0x7f040045;
    public static final int fragment_login = 0x7f040046;
    public static final int fragment_login_common = 0x7f040047;
    public static final int fragment_message = 0x7f040048;
    public static final int fragment_mine = 0x7f040049;
    public static final int fragment_mine_modify = 0x7f04004a;
    public static final int fragment_mine_perfect = 0x7f04004b;
    public static final int fragment_party = 0x7f04004c;
    public static final int fragment_party_create = 0x7f04004d;
    public static final int fragment_party_detail = 0x7f04004e;
    public static final int fragment_party_manage = 0x7f04004f;
    public static final int fragment_party_manage_entroll = 0x7f040050;
    public static final int fragment_party_manage_pass = 0x7f040051;
    public static final int fragment_party_preview = 0x7f040052;
    public static final int fragment_party_search = 0x7f040053;
    public static final int fragment_setup = 0x7f040054;
    public static final int fragment_setup_about = 0x7f040055;
    public static final int fragment_setup_feedback = 0x7f040056;
    /**
     * getui_notification 0x7f040057, increment_popup_dialog 0x7f040058 and notification_inc
     * 0x7f040059 close the range. The R$id names that begin with getui_ and notification_ are
     * separate view IDs, unrelated in value to these layout IDs.
     */
    public static final int getui_notification = 0x7f040057;
    public static final int increment_popup_dialog = 0x7f040058;
    public static final int notification_inc = 0x7f040059;
}
