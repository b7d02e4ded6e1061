/*
 * Stand-in for the EaseUI kit's extend menu: a row of buttons, one for each registered item.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

public class EaseChatExtendMenu extends LinearLayout {

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, android.view.View view);
    }

    public EaseChatExtendMenu(Context context) {
        super(context);
    }

    public void registerMenuItem(int nameRes, int drawableRes, final int itemId, final EaseChatExtendMenuItemClickListener listener) {
        Button item = new Button(getContext());
        item.setText(nameRes);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(v -> listener.onClick(itemId, v));
        // Items share one row equally in this stub, whereas the kit lays them out as a grid.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
