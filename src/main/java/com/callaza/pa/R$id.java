/*
 * Integer IDs for the views that the app's layouts declare, used with findViewById and similar
 * lookups to reach a view inside an inflated hierarchy. Each value packs package byte 0x7f and
 * type byte 0x0c and lies between 0x7f0c0000 and 0x7f0c0178. The constants are listed by name but
 * numbered in a different order, so neighbors in this list are usually far apart in value. An ID
 * only identifies a view within a hierarchy: the same constant can match views in several layouts,
 * and findViewById returns null when the inflated layout has no view with it.
 */
package com.callaza.pa;

public final class R$id {
    /**
     * The lowest values go to close 0x7f0c0000, open 0x7f0c0001, all 0x7f0c0002, bottom
     * 0x7f0c0003, left 0x7f0c0004, right 0x7f0c0005, both 0x7f0c0006 and top 0x7f0c0007, which are
     * scattered through this alphabetical list.
     */
    public static final int all = 0x7f0c0002;
    /**
     * The app_ view IDs form one consecutive block, from app_name_title 0x7f0c012f to app_progress
     * 0x7f0c0136, in an order unlike the alphabetical one here; app_version 0x7f0c0133 comes
     * before app_size 0x7f0c0134.
     */
    public static final int app_logo = 0x7f0c0130;
    public static final int app_logo_province = 0x7f0c0131;
    /**
     * app_name here is the view ID 0x7f0c0132, while the string app_name in R$string is
     * 0x7f0a000a. Passing the view ID where a string resource is expected still compiles, since
     * both are int.
     */
    public static final int app_name = 0x7f0c0132;
    public static final int app_name_title = 0x7f0c012f;
    public static final int app_need_size = 0x7f0c0135;
    public static final int app_progress = 0x7f0c0136;
    public static final int app_size = 0x7f0c0134;
    public static final int app_version = 0x7f0c0133;
    public static final int auto_main = 0x7f0c0044;
    public static final int both = 0x7f0c0006;
    public static final int bottom = 0x7f0c0003;
    /**
     * The chat input controls have nearby values: btn_set_mode_voice 0x7f0c0086,
     * btn_set_mode_keyboard 0x7f0c0087 and btn_press_to_speak 0x7f0c0088, then btn_more 0x7f0c008e
     * and btn_send 0x7f0c008f.
     */
    public static final int btn_more = 0x7f0c008e;
    public static final int btn_press_to_speak = 0x7f0c0088;
    public static final int btn_send = 0x7f0c008f;
    public static final int btn_set_mode_keyboard = 0x7f0c0087;
    public static final int btn_set_mode_voice = 0x7f0c0086;
    public static final int bubble = 0x7f0c006a;
    public static final int buttonLayout = 0x7f0c0056;
    /**
     * The menu containers count up from chat_menu_container 0x7f0c0080 through
     * primary_menu_container 0x7f0c0081, extend_menu_container 0x7f0c0082 and extend_menu
     * 0x7f0c0083 to emojicon_menu_container 0x7f0c0084, an order unrelated to their names.
     */
    public static final int chat_menu_container = 0x7f0c0080;
    public static final int chat_swipe_layout = 0x7f0c0061;
    /**
     * The chatting_ IDs (content_iv 0x7f0c0074, video_data_area 0x7f0c0075, size_iv 0x7f0c0076,
     * length_iv 0x7f0c0077, status_btn 0x7f0c0078) are contiguous, even though alphabetical order
     * puts length before size.
     */
    public static final int chatting_content_iv = 0x7f0c0074;
    public static final int chatting_length_iv = 0x7f0c0077;
    public static final int chatting_size_iv = 0x7f0c0076;
    public static final int chatting_status_btn = 0x7f0c0078;
    public static final int chatting_video_data_area = 0x7f0c0075;
    public static final int click_down = 0x7f0c0142;
    public static final int click_down_img = 0x7f0c0143;
    public static final int click_upload = 0x7f0c0137;
    public static final int close = 0x7f0c0000;
    /**
     * contentView 0x7f0c0052, title, message_content_view, message and buttonLayout run
     * consecutively up to 0x7f0c0056, with material_background just below at 0x7f0c0051.
     */
    public static final int contentView = 0x7f0c0052;
    public static final int down_click_linearLayout = 0x7f0c013d;
    public static final int downlaod_progress_horizontal = 0x7f0c0171;
    public static final int download_app_name = 0x7f0c016f;
    public static final int download_app_version = 0x7f0c0170;
    public static final int download_layout = 0x7f0c016b;
    /**
     * The edit_ IDs are scattered by value: edit_phone 0x7f0c00b5 and edit_password 0x7f0c00b6 sit
     * together, while edit_content is 0x7f0c0050 and edit_feedback 0x7f0c0109.
     */
    public static final int edit_address = 0x7f0c00e6;
    public static final int edit_code = 0x7f0c00bb;
    public static final int edit_content = 0x7f0c0050;
    public static final int edit_desc = 0x7f0c00eb;
    public static final int edit_feedback = 0x7f0c0109;
    public static final int edit_number = 0x7f0c00dc;
    public static final int edit_password = 0x7f0c00b6;
    public static final int edit_phone = 0x7f0c00b5;
    public static final int edit_repeat = 0x7f0c00bc;
    public static final int edit_search = 0x7f0c00a6;
    public static final int edit_title = 0x7f0c00db;
    public static final int edittext_layout = 0x7f0c0089;
    public static final int emojicon = 0x7f0c0065;
    public static final int emojicon_menu_container = 0x7f0c0084;
    public static final int et_sendmessage = 0x7f0c008a;
    public static final int extend_menu = 0x7f0c0083;
    public static final int extend_menu_container = 0x7f0c0082;
    public static final int frame_main = 0x7f0c000f;
    /**
     * The getui_ IDs fill one unbroken block, from getui_notification_bg 0x7f0c010a to
     * getui_big_bigtext_defaultView 0x7f0c012d, with no other names inside it, so every value in
     * that range belongs to this group.
     */
    public static final int getui_big_bigtext_defaultView = 0x7f0c012d;
    public static final int getui_big_bigview_defaultView = 0x7f0c012c;
    public static final int getui_big_defaultView = 0x7f0c0124;
    public static final int getui_big_default_Content = 0x7f0c0123;
    public static final int getui_big_imageView_headsup = 0x7f0c0121;
    public static final int getui_big_imageView_headsup2 = 0x7f0c011c;
    public static final int getui_big_notification = 0x7f0c0128;
    public static final int getui_big_notification_content = 0x7f0c012b;
    public static final int getui_big_notification_date = 0x7f0c0126;
    public static final int getui_big_notification_icon = 0x7f0c0125;
    public static final int getui_big_notification_icon2 = 0x7f0c0127;
    public static final int getui_big_notification_title = 0x7f0c0129;
    public static final int getui_big_notification_title_center = 0x7f0c012a;
    public static final int getui_big_text_headsup = 0x7f0c0122;
    public static final int getui_bigview_banner = 0x7f0c0119;
    public static final int getui_bigview_expanded = 0x7f0c0118;
    public static final int getui_headsup_banner = 0x7f0c011b;
    public static final int getui_icon_headsup = 0x7f0c011d;
    public static final int getui_message_headsup = 0x7f0c0120;
    public static final int getui_notification__style2_title = 0x7f0c0112;
    public static final int getui_notification_bg = 0x7f0c010a;
    public static final int getui_notification_date = 0x7f0c010c;
    public static final int getui_notification_download_content = 0x7f0c0116;
    public static final int getui_notification_download_progressbar = 0x7f0c0117;
    public static final int getui_notification_headsup = 0x7f0c011a;
    public static final int getui_notification_icon = 0x7f0c010b;
    public static final int getui_notification_icon2 = 0x7f0c010d;
    public static final int getui_notification_style1 = 0x7f0c010e;
    public static final int getui_notification_style1_content = 0x7f0c0110;
    public static final int getui_notification_style1_title = 0x7f0c010f;
    public static final int getui_notification_style2 = 0x7f0c0111;
    public static final int getui_notification_style3 = 0x7f0c0113;
    public static final int getui_notification_style3_content = 0x7f0c0114;
    public static final int getui_notification_style4 = 0x7f0c0115;
    public static final int getui_time_headsup = 0x7f0c011f;
    public static final int getui_title_headsup = 0x7f0c011e;
    public static final int gridview = 0x7f0c0063;
    /**
     * By value, group_fee 0x7f0c00e7 comes right before radio_feetreat, radio_feeaa and
     * radio_feeask at 0x7f0c00e8 to 0x7f0c00ea. In the same way, group_goal 0x7f0c00dd comes
     * before radio_goalall, radio_goalman and radio_goalwoman at 0x7f0c00de to 0x7f0c00e0.
     */
    public static final int group_fee = 0x7f0c00e7;
    public static final int group_goal = 0x7f0c00dd;
    public static final int image = 0x7f0c005f;
    public static final int image_address = 0x7f0c00cc;
    public static final int image_age = 0x7f0c00c5;
    public static final int image_applyenroll = 0x7f0c00f7;
    public static final int image_applypass = 0x7f0c00fb;
    public static final int image_area = 0x7f0c00e4;
    public static final int image_back = 0x7f0c000b;
    public static final int image_background = 0x7f0c0023;
    public static final int image_check = 0x7f0c001b;
    public static final int image_company = 0x7f0c00c9;
    public static final int image_duty = 0x7f0c00cb;
    public static final int image_end = 0x7f0c00e1;
    /**
     * image_first to image_sixth do not form a run. First, second and third are 0x7f0c00d2 to
     * 0x7f0c00d4, then relative_imageline 0x7f0c00d5 and relative_image 0x7f0c00d6 come before
     * fourth, fifth and sixth at 0x7f0c00d7 to 0x7f0c00d9. Adding an index to image_first does not
     * reach the nth one.
     */
    public static final int image_fifth = 0x7f0c00d8;
    public static final int image_first = 0x7f0c00d2;
    public static final int image_fourth = 0x7f0c00d7;
    public static final int image_friend = 0x7f0c00ad;
    public static final int image_guide = 0x7f0c001f;
    public static final int image_home = 0x7f0c00c7;
    public static final int image_icon = 0x7f0c0014;
    public static final int image_icontitle = 0x7f0c00bf;
    public static final int image_like = 0x7f0c00f0;
    public static final int image_logo = 0x7f0c0030;
    public static final int image_message = 0x7f0c00aa;
    public static final int image_mine = 0x7f0c00b2;
    public static final int image_name = 0x7f0c00c1;
    public static final int image_newfriend = 0x7f0c00a0;
    public static final int image_newmessage = 0x7f0c00ab;
    public static final int image_party = 0x7f0c00af;
    public static final int image_scope = 0x7f0c00ed;
    public static final int image_second = 0x7f0c00d3;
    public static final int image_sex = 0x7f0c00c3;
    public static final int image_sixth = 0x7f0c00d9;
    public static final int image_start = 0x7f0c001e;
    public static final int image_status = 0x7f0c0021;
    public static final int image_third = 0x7f0c00d4;
    public static final int image_type = 0x7f0c0107;
    public static final int image_update = 0x7f0c0101;
    public static final int indicator_main = 0x7f0c0045;
    public static final int indicator_view = 0x7f0c0092;
    public static final int input_menu = 0x7f0c0098;
    public static final int iv_expression = 0x7f0c0066;
    public static final int iv_face_checked = 0x7f0c008d;
    public static final int iv_face_normal = 0x7f0c008c;
    public static final int iv_icon = 0x7f0c007f;
    public static final int iv_unread_voice = 0x7f0c007b;
    public static final int iv_userhead = 0x7f0c0069;
    public static final int iv_voice = 0x7f0c0079;
    public static final int left = 0x7f0c0004;
    public static final int linear_bottom = 0x7f0c005c;
    public static final int linear_chat = 0x7f0c0031;
    public static final int linear_discuss = 0x7f0c00f4;
    public static final int linear_empty = 0x7f0c0046;
    public static final int linear_enroll = 0x7f0c0025;
    public static final int linear_image = 0x7f0c00d1;
    public static final int linear_imageadd = 0x7f0c00cf;
    public static final int linear_imagedelete = 0x7f0c00d0;
    public static final int linear_like = 0x7f0c00ef;
    public static final int linear_manage = 0x7f0c00f2;
    public static final int linear_mine = 0x7f0c00b1;
    public static final int linear_new = 0x7f0c009f;
    public static final int linear_number = 0x7f0c0027;
    public static final int linear_party = 0x7f0c002b;
    public static final int linear_search = 0x7f0c00a3;
    public static final int linear_top = 0x7f0c0058;
    public static final int list = 0x7f0c0062;
    public static final int ll_face_container = 0x7f0c0090;
    public static final int ll_loading = 0x7f0c0072;
    /**
     * m_background, 0x7f0c012e, sits between the getui_ block and app_name_title at 0x7f0c012f.
     */
    public static final int m_background = 0x7f0c012e;
    public static final int manage_app = 0x7f0c013f;
    public static final int map_main = 0x7f0c009b;
    public static final int material_background = 0x7f0c0051;
    public static final int maybe = 0x7f0c0144;
    public static final int maybe_list = 0x7f0c0145;
    public static final int message = 0x7f0c0055;
    public static final int message_content_view = 0x7f0c0054;
    public static final int message_list = 0x7f0c0099;
    public static final int mic_image = 0x7f0c0096;
    public static final int msg_status = 0x7f0c007c;
    public static final int next_time = 0x7f0c0141;
    /**
     * The notification_ IDs fill the block 0x7f0c015e to 0x7f0c016a in an order unlike the
     * alphabetical one: notification_background is 0x7f0c015e, notification_layout 0x7f0c015f and
     * notification_icon 0x7f0c0160.
     */
    public static final int notification_background = 0x7f0c015e;
    public static final int notification_diffsize = 0x7f0c0168;
    public static final int notification_fullsize = 0x7f0c0167;
    public static final int notification_icon = 0x7f0c0160;
    public static final int notification_layout = 0x7f0c015f;
    public static final int notification_name = 0x7f0c0164;
    public static final int notification_right = 0x7f0c0161;
    public static final int notification_right_left = 0x7f0c0162;
    public static final int notification_right_top_left = 0x7f0c0163;
    public static final int notification_right_under_left = 0x7f0c0166;
    public static final int notification_update_icon = 0x7f0c0169;
    public static final int notification_update_text = 0x7f0c016a;
    public static final int notification_version = 0x7f0c0165;
    public static final int open = 0x7f0c0001;
    public static final int other_operation = 0x7f0c013e;
    public static final int pager_main = 0x7f0c00a7;
    public static final int pager_view = 0x7f0c0091;
    public static final int percentage = 0x7f0c0073;
    public static final int photo_main = 0x7f0c009c;
    public static final int primary_menu = 0x7f0c0064;
    public static final int primary_menu_container = 0x7f0c0081;
    public static final int progress_bar = 0x7f0c006c;
    public static final int progress_main = 0x7f0c004f;
    public static final int radio_feeaa = 0x7f0c00e9;
    public static final int radio_feeask = 0x7f0c00ea;
    public static final int radio_feetreat = 0x7f0c00e8;
    public static final int radio_goalall = 0x7f0c00de;
    public static final int radio_goalman = 0x7f0c00df;
    public static final int radio_goalwoman = 0x7f0c00e0;
    /**
     * The four recommendation slots repeat a six-ID pattern. recommend_linN, recommend_logoN,
     * rec_installN, recommend_proN, statusN and recommendN take consecutive values, and slot N+1
     * starts 6 higher: recommend_lin1 is 0x7f0c0146, recommend_lin2 is 0x7f0c014c, and recommend4
     * is 0x7f0c014b + 18 = 0x7f0c015d.
     */
    public static final int rec_install1 = 0x7f0c0148;
    public static final int rec_install2 = 0x7f0c014e;
    public static final int rec_install3 = 0x7f0c0154;
    public static final int rec_install4 = 0x7f0c015a;
    public static final int recommend1 = 0x7f0c014b;
    public static final int recommend2 = 0x7f0c0151;
    public static final int recommend3 = 0x7f0c0157;
    public static final int recommend4 = 0x7f0c015d;
    public static final int recommend_lin1 = 0x7f0c0146;
    public static final int recommend_lin2 = 0x7f0c014c;
    public static final int recommend_lin3 = 0x7f0c0152;
    public static final int recommend_lin4 = 0x7f0c0158;
    public static final int recommend_logo1 = 0x7f0c0147;
    public static final int recommend_logo2 = 0x7f0c014d;
    public static final int recommend_logo3 = 0x7f0c0153;
    public static final int recommend_logo4 = 0x7f0c0159;
    public static final int recommend_pro1 = 0x7f0c0149;
    public static final int recommend_pro2 = 0x7f0c014f;
    public static final int recommend_pro3 = 0x7f0c0155;
    public static final int recommend_pro4 = 0x7f0c015b;
    public static final int recording_hint = 0x7f0c0097;
    public static final int recycler_main = 0x7f0c009e;
    /**
     * The relative_ container IDs are spread over much of the range, from relative_title
     * 0x7f0c0008 up to relative_type 0x7f0c0105, so the prefix says nothing about the value.
     */
    public static final int relative_about = 0x7f0c001c;
    public static final int relative_add = 0x7f0c0012;
    public static final int relative_address = 0x7f0c004d;
    public static final int relative_age = 0x7f0c00c4;
    public static final int relative_applyenroll = 0x7f0c00f5;
    public static final int relative_applypass = 0x7f0c00f9;
    public static final int relative_area = 0x7f0c00e2;
    public static final int relative_back = 0x7f0c000a;
    public static final int relative_background = 0x7f0c00ce;
    public static final int relative_company = 0x7f0c00c8;
    public static final int relative_create = 0x7f0c0011;
    public static final int relative_duty = 0x7f0c00ca;
    public static final int relative_end = 0x7f0c004a;
    public static final int relative_feedback = 0x7f0c0104;
    public static final int relative_friend = 0x7f0c00ac;
    public static final int relative_home = 0x7f0c00c6;
    public static final int relative_icon = 0x7f0c002f;
    public static final int relative_image = 0x7f0c00d6;
    public static final int relative_imageblock = 0x7f0c00da;
    public static final int relative_imageline = 0x7f0c00d5;
    public static final int relative_line = 0x7f0c00b4;
    public static final int relative_meaasge = 0x7f0c00a9;
    public static final int relative_more = 0x7f0c000d;
    public static final int relative_name = 0x7f0c00c0;
    public static final int relative_pager = 0x7f0c0022;
    public static final int relative_password = 0x7f0c0103;
    public static final int relative_scope = 0x7f0c00ec;
    public static final int relative_search = 0x7f0c0010;
    public static final int relative_setup = 0x7f0c0013;
    public static final int relative_sex = 0x7f0c00c2;
    public static final int relative_start = 0x7f0c001d;
    public static final int relative_title = 0x7f0c0008;
    public static final int relative_type = 0x7f0c0105;
    public static final int relative_update = 0x7f0c00ff;
    public static final int relative_user = 0x7f0c002e;
    public static final int right = 0x7f0c0005;
    public static final int rl_bottom = 0x7f0c0085;
    public static final int rl_face = 0x7f0c008b;
    public static final int scroll_view = 0x7f0c0094;
    /**
     * The setup_ IDs run from setup_layout 0x7f0c0172 to setup_text 0x7f0c0177, and
     * shape_bacground at 0x7f0c0178 is the highest view ID in this class.
     */
    public static final int setup_app_name = 0x7f0c0173;
    public static final int setup_app_version = 0x7f0c0174;
    public static final int setup_icon = 0x7f0c0176;
    public static final int setup_layout = 0x7f0c0172;
    public static final int setup_message = 0x7f0c0175;
    public static final int setup_text = 0x7f0c0177;
    public static final int shape_bacground = 0x7f0c0178;
    public static final int side_main = 0x7f0c00a1;
    public static final int status = 0x7f0c016c;
    /**
     * status1 to status4 (0x7f0c014a, 0x7f0c0150, 0x7f0c0156, 0x7f0c015c) belong to the six-step
     * recommendation pattern and have no link to status 0x7f0c016c or to status_img and status_txt
     * just after it.
     */
    public static final int status1 = 0x7f0c014a;
    public static final int status2 = 0x7f0c0150;
    public static final int status3 = 0x7f0c0156;
    public static final int status4 = 0x7f0c015c;
    public static final int status_img = 0x7f0c016d;
    public static final int status_txt = 0x7f0c016e;
    public static final int swipy_main = 0x7f0c009d;
    public static final int tab_bar = 0x7f0c0093;
    public static final int tab_container = 0x7f0c0095;
    public static final int text = 0x7f0c0060;
    public static final int text_address = 0x7f0c002a;
    public static final int text_addresstitle = 0x7f0c003d;
    /**
     * Several profile fields come as title/value pairs with the title one lower: text_agetitle
     * 0x7f0c0035 and text_age 0x7f0c0036, text_hometitle 0x7f0c0037 and text_home 0x7f0c0038. Not
     * every pair does: text_addresstitle is 0x7f0c003d while text_address is 0x7f0c002a.
     */
    public static final int text_age = 0x7f0c0036;
    public static final int text_agetitle = 0x7f0c0035;
    public static final int text_applyenroll = 0x7f0c00f8;
    public static final int text_applyenrolltitle = 0x7f0c00f6;
    public static final int text_applypass = 0x7f0c00fc;
    public static final int text_applypasstitle = 0x7f0c00fa;
    public static final int text_area = 0x7f0c00e5;
    public static final int text_areatitle = 0x7f0c00e3;
    public static final int text_back = 0x7f0c000c;
    public static final int text_cancel = 0x7f0c00fd;
    public static final int text_check = 0x7f0c00a4;
    public static final int text_click = 0x7f0c0018;
    public static final int text_code = 0x7f0c00ba;
    public static final int text_company = 0x7f0c003a;
    public static final int text_companytitle = 0x7f0c0039;
    public static final int text_content = 0x7f0c0017;
    public static final int text_create = 0x7f0c0040;
    /**
     * text_info, text_part and text_create hold 0x7f0c003e to 0x7f0c0040, and their _index
     * partners follow in the same order at 0x7f0c0041 to 0x7f0c0043, so each _index ID is its
     * partner plus 3.
     */
    public static final int text_createindex = 0x7f0c0043;
    public static final int text_display = 0x7f0c0019;
    public static final int text_duty = 0x7f0c003c;
    public static final int text_dutytitle = 0x7f0c003b;
    public static final int text_edit = 0x7f0c00fe;
    public static final int text_empty = 0x7f0c0047;
    public static final int text_end = 0x7f0c004c;
    public static final int text_endtitle = 0x7f0c004b;
    public static final int text_enroll = 0x7f0c0026;
    public static final int text_fee = 0x7f0c002c;
    public static final int text_find = 0x7f0c00b9;
    public static final int text_friend = 0x7f0c00ae;
    public static final int text_goal = 0x7f0c002d;
    public static final int text_home = 0x7f0c0038;
    public static final int text_hometitle = 0x7f0c0037;
    public static final int text_icontitle = 0x7f0c00be;
    public static final int text_info = 0x7f0c003e;
    public static final int text_infoindex = 0x7f0c0041;
    public static final int text_letter = 0x7f0c001a;
    public static final int text_like = 0x7f0c00f1;
    public static final int text_limit = 0x7f0c0029;
    public static final int text_login = 0x7f0c00b7;
    public static final int text_manage = 0x7f0c00f3;
    public static final int text_message = 0x7f0c0057;
    public static final int text_mine = 0x7f0c00b3;
    public static final int text_more = 0x7f0c000e;
    public static final int text_name = 0x7f0c0015;
    public static final int text_nametitle = 0x7f0c0032;
    public static final int text_number = 0x7f0c0020;
    public static final int text_part = 0x7f0c003f;
    public static final int text_partindex = 0x7f0c0042;
    public static final int text_party = 0x7f0c00b0;
    public static final int text_pass = 0x7f0c0028;
    public static final int text_preview = 0x7f0c00ee;
    public static final int text_register = 0x7f0c00b8;
    public static final int text_save = 0x7f0c00cd;
    public static final int text_search = 0x7f0c00a5;
    public static final int text_send = 0x7f0c00bd;
    public static final int text_sex = 0x7f0c0034;
    public static final int text_sextitle = 0x7f0c0033;
    /**
     * The start and end rows sit together by value: text_starttitle 0x7f0c0048, text_start
     * 0x7f0c0049, relative_end 0x7f0c004a, text_endtitle 0x7f0c004b and text_end 0x7f0c004c.
     * relative_start is far off at 0x7f0c001d.
     */
    public static final int text_start = 0x7f0c0049;
    public static final int text_starttitle = 0x7f0c0048;
    public static final int text_status = 0x7f0c0024;
    public static final int text_time = 0x7f0c0016;
    public static final int text_tips = 0x7f0c00a2;
    public static final int text_title = 0x7f0c0009;
    public static final int text_type = 0x7f0c0108;
    public static final int text_typetitle = 0x7f0c0106;
    public static final int text_update = 0x7f0c0102;
    public static final int text_updatetitle = 0x7f0c0100;
    public static final int text_version = 0x7f0c00a8;
    /**
     * These IDs cluster from tv_name 0x7f0c0067 through percentage 0x7f0c0073, mixing tv_, iv_ and
     * unprefixed names such as timestamp, bubble and progress_bar in one consecutive run.
     */
    public static final int timestamp = 0x7f0c0068;
    public static final int title = 0x7f0c0053;
    public static final int top = 0x7f0c0007;
    /**
     * tv_ack 0x7f0c007d and tv_delivered 0x7f0c007e follow msg_status 0x7f0c007c by value.
     */
    public static final int tv_ack = 0x7f0c007d;
    public static final int tv_chatcontent = 0x7f0c0071;
    public static final int tv_delivered = 0x7f0c007e;
    public static final int tv_file_name = 0x7f0c006d;
    public static final int tv_file_size = 0x7f0c006e;
    public static final int tv_file_state = 0x7f0c006f;
    public static final int tv_length = 0x7f0c007a;
    public static final int tv_location = 0x7f0c0070;
    public static final int tv_name = 0x7f0c0067;
    public static final int tv_userid = 0x7f0c006b;
    /**
     * update, update_msg, update_msg1 and update_msg2 are consecutive at 0x7f0c0139 to 0x7f0c013c,
     * right after click_upload 0x7f0c0137 and upload_status 0x7f0c0138.
     */
    public static final int update = 0x7f0c0139;
    public static final int update_msg = 0x7f0c013a;
    public static final int update_msg1 = 0x7f0c013b;
    public static final int update_msg2 = 0x7f0c013c;
    public static final int upload_status = 0x7f0c0138;
    public static final int voice_recorder = 0x7f0c009a;
    public static final int web_main = 0x7f0c004e;
    /**
     * wheel_first, wheel_second and wheel_third are 0x7f0c0059 to 0x7f0c005b, then linear_bottom
     * takes 0x7f0c005c, so wheel_fourth and wheel_fifth are 0x7f0c005d and 0x7f0c005e. Adding 3 to
     * wheel_first to reach the fourth wheel would land on linear_bottom.
     */
    public static final int wheel_fifth = 0x7f0c005e;
    public static final int wheel_first = 0x7f0c0059;
    public static final int wheel_fourth = 0x7f0c005d;
    public static final int wheel_second = 0x7f0c005a;
    public static final int wheel_third = 0x7f0c005b;
    /**
     * wifi_download 0x7f0c0140 lies inside the block that runs from down_click_linearLayout
     * 0x7f0c013d through other_operation, manage_app, next_time and click_down to click_down_img
     * 0x7f0c0143.
     */
    public static final int wifi_download = 0x7f0c0140;
}
