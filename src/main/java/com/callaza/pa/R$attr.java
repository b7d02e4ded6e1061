/*
 * Integer IDs of the custom attributes that layouts and styles set on the app's views, in the 0x7f
 * package with type byte 0x01. The names are listed alphabetically but the values are not. The app
 * attributes of each R$styleable array take contiguous values, for example 0x7f01000f to
 * 0x7f010013 for the five EaseContactList attributes. Those arrays repeat these same numbers, so a
 * value here and its copy there must agree.
 */
package com.callaza.pa;

public final class R$attr {
    public static final int CirclePageIndicatorStyle = 0x7f01001f;
    /**
     * SwipeBackLayoutStyle holds the lowest entry, 0x7f010000, although it sorts late by name; an
     * attribute ID can never be derived from its position in this list.
     */
    public static final int SwipeBackLayoutStyle = 0x7f010000;
    public static final int TabPageIndicatorStyle = 0x7f010020;
    public static final int bigEmojiconRows = 0x7f010014;
    public static final int centered = 0x7f010001;
    public static final int contactItemImage = 0x7f010008;
    public static final int contactItemName = 0x7f010009;
    public static final int ctsListInitialLetterBg = 0x7f010012;
    public static final int ctsListInitialLetterColor = 0x7f010013;
    public static final int ctsListPrimaryTextColor = 0x7f01000f;
    public static final int ctsListPrimaryTextSize = 0x7f010010;
    public static final int ctsListShowSiderBar = 0x7f010011;
    public static final int direction = 0x7f01001e;
    public static final int edge_flag = 0x7f01001a;
    public static final int edge_size = 0x7f010019;
    public static final int emojiconColumns = 0x7f010015;
    public static final int fillColor = 0x7f010003;
    public static final int msgListMyBubbleBackground = 0x7f01000b;
    public static final int msgListOtherBubbleBackground = 0x7f01000c;
    public static final int msgListShowUserAvatar = 0x7f01000d;
    public static final int msgListShowUserNick = 0x7f01000e;
    public static final int numColumns = 0x7f01000a;
    public static final int pageColor = 0x7f010004;
    public static final int radius = 0x7f010005;
    public static final int shadow_bottom = 0x7f01001d;
    public static final int shadow_left = 0x7f01001b;
    public static final int shadow_right = 0x7f01001c;
    public static final int snap = 0x7f010006;
    public static final int strokeColor = 0x7f010007;
    /**
     * strokeWidth is the attribute ID 0x7f010002, while its slot in the CirclePageIndicator array
     * is the separate index constant 3; a TypedArray read takes the index, not this ID.
     */
    public static final int strokeWidth = 0x7f010002;
    public static final int switchCloseImage = 0x7f010017;
    public static final int switchOpenImage = 0x7f010016;
    public static final int switchStatus = 0x7f010018;
}
