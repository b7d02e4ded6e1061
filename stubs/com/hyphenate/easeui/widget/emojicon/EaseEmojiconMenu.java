/*
 * Stand-in for the EaseUI kit's expression menu: a row with a button for each expression of the
 * groups added to it.
 */
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

public class EaseEmojiconMenu extends LinearLayout {

    /**
     * The kit's listener also has onDeleteImageClicked, which this stub lacks.
     */
    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);
    }

    private EaseEmojiconMenuListener listener;

    public EaseEmojiconMenu(Context context) {
        super(context);
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    public void addEmojiconGroup(EaseEmojiconGroupEntity group) {
        for (final EaseEmojicon emojicon : group.getEmojiconList()) {
            ImageButton button = new ImageButton(getContext());
            button.setImageResource(emojicon.getIcon());
            button.setContentDescription(emojicon.getName());
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onExpressionClicked(emojicon);
                }
            });
            // All buttons share one row here, whereas the kit pages each group.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
