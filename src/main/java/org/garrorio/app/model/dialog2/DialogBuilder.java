/*
 * Collects dialog settings and up to two buttons, then builds and shows a custom dialog through
 * DialogController on the first show(). Before show() the setters only store values, and the
 * controller reads every field once while building. After show() the title, message, bottom view
 * and both cancel flags are also pushed to the live dialog through the controller, but buttons
 * added later are never placed. The controller writes the built AlertDialog back into the dialog
 * field, which show() and dismiss() then use.
 */
package org.garrorio.app.model.dialog2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import org.garrorio.app.R;

@SuppressLint("InflateParams")
public class DialogBuilder {

    Context context;

    /**
     * When set, the controller puts this view into the content container in place of that
     * container's children.
     */
    View customView;

    View bottomView;

    /**
     * Resource id of the title, where 0 means none; if title text is also set, the text wins
     * because the controller applies it afterwards.
     */
    int titleRes;

    CharSequence title;

    int messageRes;

    CharSequence message;

    Button positiveButton;
    Button negativeButton;

    /**
     * Both flags default to false and the controller always applies them, so unless they are set
     * the dialog ignores outside touches and the back key.
     */
    boolean canceledOnTouchOutside;

    boolean cancelable;

    /**
     * Shared by both buttons. The controller reapplies it to the negative button and needs it
     * non-null to place that button, which addNegativeButton ensures.
     */
    LinearLayout.LayoutParams buttonLayoutParams;

    /**
     * Assigned by DialogController and null until the first show().
     */
    AlertDialog dialog;

    private DialogController mController;

    DialogInterface.OnDismissListener dismissListener;

    int backgroundRes;

    Drawable background;

    /**
     * Guards show() so that only the first call creates a controller and a dialog.
     */
    private boolean isShow = false;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * After show() the view replaces the bottom container's content at once; before that, the
     * controller places it while building.
     */
    public DialogBuilder setBottomView(View bottomView) {
        this.bottomView = bottomView;
        if (mController != null) {
            mController.setCustomView(this.bottomView);
        }
        return this;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        if (mController != null) {
            mController.setTitle(this.title);
        }
        return this;
    }

    /**
     * Only builds the button. It reaches the screen only if added before the first show(), since
     * the controller adds buttons just once. A second call replaces the earlier positive button.
     */
    public DialogBuilder addPositiveButton(String text, View.OnClickListener onClickListener) {
        positiveButton = new Button(context);
        // Weight 1 on each button lets the button row share its space between them.
        buttonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        positiveButton.setLayoutParams(buttonLayoutParams);
        positiveButton.setBackgroundColor(context.getResources().getColor(R.color.app_theme));
        positiveButton.setTextColor(context.getResources().getColor(R.color.app_text_font_gray_big));
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        positiveButton.setText(text);
        positiveButton.setGravity(Gravity.CENTER);
        positiveButton.setOnClickListener(onClickListener);
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        if (mController != null) {
            mController.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        }
        return this;
    }

    /** Builds the dialog on first call; later calls just show it again. */
    public void show() {
        if (!isShow) {
            // The controller's constructor shows the dialog itself, so this branch needs no
            // dialog.show().
            mController = new DialogController(this);
        } else {
            dialog.show();
        }
        isShow = true;
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        if (mController != null) {
            mController.setMessage(this.message);
        }
        return this;
    }

    /**
     * Same as addPositiveButton except for the background colour; the controller places this
     * button after the positive one.
     */
    public DialogBuilder addNegativeButton(String text, View.OnClickListener onClickListener) {
        negativeButton = new Button(context);
        buttonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        negativeButton.setLayoutParams(buttonLayoutParams);
        negativeButton.setBackgroundColor(context.getResources().getColor(R.color.app_bg_dialog_default));
        negativeButton.setTextColor(context.getResources().getColor(R.color.app_text_font_gray_big));
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        negativeButton.setText(text);
        negativeButton.setGravity(Gravity.CENTER);
        negativeButton.setOnClickListener(onClickListener);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (mController != null) {
            mController.setCancelable(this.cancelable);
        }
        return this;
    }

    /**
     * Precondition: show() has run, since dialog stays null until the controller assigns it.
     */
    public void dismiss() {
        dialog.dismiss();
    }

}
