/*
 * Attribute sets for custom views. Each int[] lists attribute IDs, and each int constant is the
 * position of one attribute in its array, which is the index for a TypedArray obtained with that
 * array. The arrays are in ascending ID order, and every index constant matches the slot of the
 * attribute named after its underscore. A view passes the array to obtainStyledAttributes and then
 * reads at these indices, so an array and its indices must always change together.
 */
package com.callaza.pa;

public final class R$styleable {
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    public static final int CirclePageIndicator_fillColor = 4;
    public static final int CirclePageIndicator_pageColor = 5;
    public static final int CirclePageIndicator_radius = 6;
    public static final int CirclePageIndicator_snap = 7;
    public static final int CirclePageIndicator_strokeColor = 8;
    public static final int CirclePageIndicator_strokeWidth = 3;
    public static final int ContactItemView_contactItemImage = 0;
    public static final int ContactItemView_contactItemName = 1;
    public static final int EaseChatExtendMenu_numColumns = 0;
    public static final int EaseChatMessageList_msgListMyBubbleBackground = 0;
    public static final int EaseChatMessageList_msgListOtherBubbleBackground = 1;
    public static final int EaseChatMessageList_msgListShowUserAvatar = 2;
    public static final int EaseChatMessageList_msgListShowUserNick = 3;
    /**
     * Indices follow attribute ID order, not names: ctsListPrimaryTextColor is 0 because its ID
     * 0x7f01000f is the smallest in EaseContactList, and ctsListInitialLetterBg is 3 for
     * 0x7f010012.
     */
    public static final int EaseContactList_ctsListInitialLetterBg = 3;
    public static final int EaseContactList_ctsListInitialLetterColor = 4;
    public static final int EaseContactList_ctsListPrimaryTextColor = 0;
    public static final int EaseContactList_ctsListPrimaryTextSize = 1;
    public static final int EaseContactList_ctsListShowSiderBar = 2;
    public static final int EaseEmojiconMenu_bigEmojiconRows = 0;
    public static final int EaseEmojiconMenu_emojiconColumns = 1;
    public static final int EaseSwitchButton_switchCloseImage = 1;
    public static final int EaseSwitchButton_switchOpenImage = 0;
    public static final int EaseSwitchButton_switchStatus = 2;
    public static final int SwipeBackLayout_edge_flag = 1;
    public static final int SwipeBackLayout_edge_size = 0;
    public static final int SwipeBackLayout_shadow_bottom = 4;
    public static final int SwipeBackLayout_shadow_left = 2;
    public static final int SwipeBackLayout_shadow_right = 3;
    public static final int SwipyRefreshLayout_direction = 0;
    public static final int ViewPagerIndicator_CirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_TabPageIndicatorStyle = 1;
    /**
     * The first two slots hold platform attributes with package byte 0x01, which sort before the
     * 0x7f app attributes. That is why CirclePageIndicator_android_orientation is 0 and
     * CirclePageIndicator_android_background is 1, while centered starts at 2. For example,
     * CirclePageIndicator_fillColor = 4 selects 0x7f010003, the same value as R$attr.fillColor.
     */
    public static final int[] CirclePageIndicator = {0x010100c4, 0x010100d4, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007};
    public static final int[] ContactItemView = {0x7f010008, 0x7f010009};
    public static final int[] EaseChatExtendMenu = {0x7f01000a};
    public static final int[] EaseChatMessageList = {0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e};
    public static final int[] EaseContactList = {0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013};
    public static final int[] EaseEmojiconMenu = {0x7f010014, 0x7f010015};
    public static final int[] EaseSwitchButton = {0x7f010016, 0x7f010017, 0x7f010018};
    public static final int[] SwipeBackLayout = {0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d};
    public static final int[] SwipyRefreshLayout = {0x7f01001e};
    public static final int[] ViewPagerIndicator = {0x7f01001f, 0x7f010020};
}
