/*
 * Shows messages in a centered toast with a custom layout, a fixed title and the given text,
 * reusing one static Toast for the whole process.
 */
package org.garrorio.app.model.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.garrorio.app.R;
import org.garrorio.app.model.util.ResourceUtil;

public class CustomToast extends Toast {

    private static View toastView;
    private static TextView titleView;
    private static TextView messageView;
    private static Toast toast;

    public static Toast show(Context context, CharSequence message, int duration) {
        // Once built, the toast is reused and later calls only swap the message, so the context
        // and duration of the first call stay in effect.
        if (toast != null) {
            messageView.setText(message);
            return toast;
        }
        toast = new Toast(context);
        toastView = LayoutInflater.from(context).inflate(R.layout.layout_toast_dialog, null);
        titleView = (TextView) toastView.findViewById(R.id.title);
        messageView = (TextView) toastView.findViewById(R.id.message);
        toast.setView(toastView);
        // Centered, then pushed 160 dp down from the center.
        toast.setGravity(Gravity.CENTER, 0, ResourceUtil.dp2px(160.0F));
        toast.setDuration(duration);
        titleView.setText("提示");
        messageView.setText(message);
        return toast;
    }

    protected CustomToast() {
        super(null);
    }
}
