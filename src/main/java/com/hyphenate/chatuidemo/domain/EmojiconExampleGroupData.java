/*
 * Builds a fresh emoji group on each call: three big expressions, each pairing a drawable with a
 * display name and the identifier sent in messages.
 */
package com.hyphenate.chatuidemo.domain;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.Arrays;

import org.garrorio.app.R;

/**
 * The app's one group of big expressions for the chat screen.
 */
public class EmojiconExampleGroupData {

    public static EaseEmojiconGroupEntity getData() {
        // The list order sets the order in which the three expressions appear in the group.
        return new EaseEmojiconGroupEntity(Arrays.asList(
                new EaseEmojicon(R.drawable.expression_smile, "微笑", "em_expression_smile"),
                new EaseEmojicon(R.drawable.expression_cheers, "干杯", "em_expression_cheers"),
                new EaseEmojicon(R.drawable.expression_party, "聚会", "em_expression_party")));
    }
}
