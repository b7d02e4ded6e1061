/*
 * Stand-in for the EaseUI kit's chat input menu: a text field with its send button, a button to
 * hold while speaking, a button that opens the expressions and the extend items, and those two
 * menus below.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;

import java.util.List;

public class EaseChatInputMenu extends LinearLayout {

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        boolean onPressToSpeakBtnTouch(View v, android.view.MotionEvent event);
    }

    private final EaseChatExtendMenu extendMenu;
    private final EaseEmojiconMenu emojiconMenu;
    private final LinearLayout extendContainer;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        extendMenu = new EaseChatExtendMenu(context);
        emojiconMenu = new EaseEmojiconMenu(context);
        extendContainer = new LinearLayout(context);
        extendContainer.setOrientation(VERTICAL);
        extendContainer.addView(emojiconMenu);
        extendContainer.addView(extendMenu);
        extendContainer.setVisibility(GONE);
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }

    /** Builds the primary menu; the app passes no expression groups here. */
    public void init(List<EaseEmojiconGroupEntity> emojiconGroups) {
        // The expression groups passed in are ignored here, whereas the kit's menu fills its
        // expression menu from them.
        LinearLayout primary = new LinearLayout(getContext());
        final EditText text = new EditText(getContext());
        Button speak = new Button(getContext());
        speak.setText("按住 说话");
        speak.setOnTouchListener((v, event) -> listener != null && listener.onPressToSpeakBtnTouch(v, event));
        Button more = new Button(getContext());
        more.setText("+");
        // One button shows the expressions and the extend items together here, whereas the kit
        // toggles each with its own button.
        more.setOnClickListener(v -> extendContainer.setVisibility(extendContainer.getVisibility() == VISIBLE ? GONE : VISIBLE));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (listener != null && text.length() > 0) {
                listener.onSendMessage(text.getText().toString());
                text.setText("");
            }
        });
        primary.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        primary.addView(speak);
        primary.addView(more);
        primary.addView(send);
        addView(primary);
        addView(extendContainer);
        // Every clicked expression goes out as a big expression here, whereas the kit's menu puts
        // small ones into the text field.
        emojiconMenu.setEmojiconMenuListener(emojicon -> {
            if (listener != null) {
                listener.onBigExpressionClicked(emojicon);
            }
        });
    }

    public View getEmojiconMenu() {
        return emojiconMenu;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public void hideExtendMenuContainer() {
        extendContainer.setVisibility(GONE);
    }
}
