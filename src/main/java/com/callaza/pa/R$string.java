/*
 * Integer IDs of the app's string resources, turned into text through Context.getString or passed
 * to views and toasts that accept a string resource. The values use type byte 0x0a and run
 * consecutively from 0x7f0a0000 to 0x7f0a0028 in code-point order of the names. An ID only fixes
 * which string is shown; the wording itself lives in the resource files.
 */
package com.callaza.pa;

public final class R$string {
    public static final int Agreed_to_your_group_chat_application = 0x7f0a0000;
    public static final int Did_not_download = 0x7f0a0001;
    public static final int Download_the_pictures = 0x7f0a0002;
    public static final int Download_the_pictures_new = 0x7f0a0003;
    public static final int Have_downloaded = 0x7f0a0004;
    public static final int Invite_you_to_join_a_group_chat = 0x7f0a0005;
    public static final int Is_download_voice_click_later = 0x7f0a0006;
    public static final int Recording_without_permission = 0x7f0a0007;
    public static final int Send_voice_need_sdcard_support = 0x7f0a0008;
    public static final int The_recording_time_is_too_short = 0x7f0a0009;
    /**
     * Capitalised names sort before lowercase ones, so The_recording_time_is_too_short takes
     * 0x7f0a0009 and app_name only 0x7f0a000a. This app_name is a string ID, unlike the view ID of
     * the same name in R$id.
     */
    public static final int app_name = 0x7f0a000a;
    public static final int attach_location = 0x7f0a000b;
    public static final int attach_picture = 0x7f0a000c;
    public static final int attach_take_pic = 0x7f0a000d;
    public static final int button_pushtotalk = 0x7f0a000e;
    public static final int button_send = 0x7f0a000f;
    public static final int cant_find_pictures = 0x7f0a0010;
    public static final int connect_failuer_toast = 0x7f0a0011;
    public static final int dynamic_expression = 0x7f0a0012;
    public static final int empty = 0x7f0a0013;
    public static final int error_send_invalid_content = 0x7f0a0014;
    public static final int error_send_not_in_the_group = 0x7f0a0015;
    public static final int file = 0x7f0a0016;
    public static final int location_prefix = 0x7f0a0017;
    public static final int location_recv = 0x7f0a0018;
    public static final int move_up_to_cancel = 0x7f0a0019;
    public static final int no_more_messages = 0x7f0a001a;
    public static final int not_download = 0x7f0a001b;
    public static final int picture = 0x7f0a001c;
    public static final int receive_the_passthrough = 0x7f0a001d;
    public static final int recoding_fail = 0x7f0a001e;
    public static final int release_to_cancel = 0x7f0a001f;
    public static final int sd_card_does_not_exist = 0x7f0a0020;
    public static final int send_fail = 0x7f0a0021;
    /**
     * send_fail 0x7f0a0021 and send_failure_please 0x7f0a0022 are separate strings; the shared
     * prefix does not make one a variant of the other.
     */
    public static final int send_failure_please = 0x7f0a0022;
    public static final int text_ack_msg = 0x7f0a0023;
    public static final int text_delivered_msg = 0x7f0a0024;
    public static final int video = 0x7f0a0025;
    public static final int video_call = 0x7f0a0026;
    public static final int voice_call = 0x7f0a0027;
    public static final int voice_prefix = 0x7f0a0028;
}
