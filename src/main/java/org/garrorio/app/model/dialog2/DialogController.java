/*
 * Builds and shows an AlertDialog, replaces its window content with an inflated custom layout, and
 * fills that layout from the owning DialogBuilder's fields. All of this happens in the
 * constructor, which DialogBuilder.show() calls once, and the constructor stores the dialog back
 * into the builder. The public setters change the already-built views or dialog flags, and the
 * builder calls them for changes made after show(). They rely on the constructor having already
 * looked up the window and the title and message views.
 */
package org.garrorio.app.model.dialog2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.garrorio.app.R;

class DialogController {

    /**
     * Source of every setting and the place where the created dialog is stored.
     */
    final DialogBuilder owner;

    private TextView titleView;

    private TextView messageView;

    private LinearLayout buttonLayout;

    private Window window;

    @SuppressLint({"NewApi"})
    DialogController(DialogBuilder owner) {
        this.owner = owner;
        this.owner.dialog = new AlertDialog.Builder(owner.context).create();
        // The dialog is shown before setContentView so that the content set below replaces the
        // default layout AlertDialog installs on show.
        this.owner.dialog.show();
        // allow the soft keyboard to appear for inputs inside the dialog
        owner.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Asks for the keyboard to be shown when the dialog window gains focus.
        owner.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        window = owner.dialog.getWindow();

        View dialogView = LayoutInflater.from(this.owner.context).inflate(R.layout.garrorio_dialog_container_custom, null, false);
        // Lets the custom layout take focus, including in touch mode.
        dialogView.setFocusable(true);
        dialogView.setFocusableInTouchMode(true);
        window.setContentView(dialogView);

        titleView = (TextView) window.findViewById(R.id.dialog_title);
        messageView = (TextView) window.findViewById(R.id.dialog_message);
        buttonLayout = (LinearLayout) window.findViewById(R.id.button_layout_c);


        // The custom view replaces any children the layout gives the content container.
        if (this.owner.customView != null) {
            LinearLayout container = (LinearLayout) window.findViewById(R.id.container_content);
            container.removeAllViews();
            container.addView(this.owner.customView);
        }

        if (owner.titleRes != 0) {
            setTitleRes(owner.titleRes);
        }

        // Applied after titleRes, so when both are set the text replaces the resource string.
        if (owner.title != null) {
            setTitle(owner.title);
        }

        // The title is hidden only when neither form is set; the message view has no such step and
        // keeps the state the layout gives it.
        if (owner.title == null && owner.titleRes == 0) {
            titleView.setVisibility(View.GONE);
        }

        if (owner.messageRes != 0) {
            setMessageRes(owner.messageRes);
        }

        if (owner.message != null) {
            setMessage(owner.message);
        }

        // The positive button goes in first so that the negative button can be inserted after it.
        if (owner.positiveButton != null) {
            buttonLayout.addView(owner.positiveButton);
        }
        if (owner.buttonLayoutParams != null && owner.negativeButton != null) {
            // With the positive button present, the negative button is inserted at index 1, after
            // it; on its own it is simply appended. Either way the builder's shared layout params
            // are reapplied.
            if (buttonLayout.getChildCount() > 0) {
                owner.negativeButton.setLayoutParams(owner.buttonLayoutParams);
                buttonLayout.addView(owner.negativeButton, 1);
            } else {
                owner.negativeButton.setLayoutParams(owner.buttonLayoutParams);
                buttonLayout.addView(owner.negativeButton);
            }
        }
        // The background resource is applied first; a drawable, if also set, is applied last and
        // wins.
        if (owner.backgroundRes != 0) {
            LinearLayout layout = (LinearLayout) window.findViewById(R.id.content_c);
            layout.setBackgroundResource(owner.backgroundRes);
        }
        if (owner.background != null) {
            LinearLayout layout = (LinearLayout) window.findViewById(R.id.content_c);
            layout.setBackgroundDrawable(owner.background);
        }
        if (owner.bottomView != null) {
            setCustomView(owner.bottomView);
        }
        // Applied unconditionally, so the builder's false defaults take effect when the flags were
        // never set.
        owner.dialog.setCanceledOnTouchOutside(owner.canceledOnTouchOutside);

        owner.dialog.setCancelable(owner.cancelable);

        if (owner.dismissListener != null) {
            owner.dialog.setOnDismissListener(owner.dismissListener);
        }
    }

    public void setTitleRes(int titleId) {
        this.titleView.setText(titleId);

    }

    /**
     * Used for the builder's bottom view. It forces full width and content height, then replaces
     * the bottom container's children; if the layout has no such container, the view is not added.
     */
    public void setCustomView(View view) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        LinearLayout container = (LinearLayout) window.findViewById(R.id.container_bottom);
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        }
    }

    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        owner.dialog.setCanceledOnTouchOutside(flag);
    }

    public void setMessageRes(int messageId) {
        this.messageView.setText(messageId);
    }

    public void setMessage(CharSequence message) {
        this.messageView.setText(message);
    }

    public void setCancelable(boolean cancelable) {
        owner.dialog.setCancelable(cancelable);

    }
}
