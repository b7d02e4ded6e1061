/*
 * Integer IDs of the app's styles and themes, applied through themes, dialog constructors or
 * window animation settings. The values use type byte 0x0b and run consecutively from 0x7f0b0000
 * in code-point order. As a result the capitalised names come first, and the lowercase ones start
 * at bottom_line_edit_text_style, 0x7f0b0010.
 */
package com.callaza.pa;

public final class R$style {
    public static final int AnimBottom = 0x7f0b0000;
    public static final int AnimFade = 0x7f0b0001;
    public static final int AnimFade2 = 0x7f0b0002;
    public static final int AnimHead = 0x7f0b0003;
    public static final int AnimTop = 0x7f0b0004;
    public static final int AnimTop2 = 0x7f0b0005;
    public static final int Anim_style = 0x7f0b0006;
    public static final int Anim_style2 = 0x7f0b0007;
    public static final int AppMainTheme = 0x7f0b0008;
    public static final int AppTheme = 0x7f0b0009;
    public static final int HeadScale = 0x7f0b000a;
    public static final int MyAlertDialog = 0x7f0b000b;
    public static final int MyDialogStyleBottom = 0x7f0b000c;
    public static final int MyDialogStyleTop = 0x7f0b000d;
    /**
     * SwipeBackLayout here is the style ID 0x7f0b000e. R$styleable has an int array of the same
     * name and R$attr has SwipeBackLayoutStyle; all three are different values used in different
     * calls.
     */
    public static final int SwipeBackLayout = 0x7f0b000e;
    public static final int TabPageIndicator = 0x7f0b000f;
    public static final int bottom_line_edit_text_style = 0x7f0b0010;
    public static final int chat_content_date_style = 0x7f0b0011;
    public static final int chat_text_date_style = 0x7f0b0012;
    public static final int chat_text_name_style = 0x7f0b0013;
    public static final int horizontal_slide = 0x7f0b0014;
    public static final int myActivityAnimation = 0x7f0b0015;
    public static final int myActivityMainAnimation = 0x7f0b0016;
    public static final int nornal_style = 0x7f0b0017;
}
