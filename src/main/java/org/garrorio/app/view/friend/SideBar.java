/*
 * Index strip that draws 27 labels in equal vertical slots and maps a touch's y position back to
 * the slot under it. The same slot size links drawing and touching, so a letter is reported where
 * it appears. The hint view and the listener are both optional and can be set in any order.
 */
package org.garrorio.app.view.friend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The index letters A to Z and #, top to bottom. Touching one tells the listener and shows the
 * letter in the hint view until the finger lifts.
 */
public class SideBar extends View {

    /**
     * Drawing order and touch mapping both use these indices, so reordering the array moves
     * letters on screen and in touch results together.
     */
    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    private TextView hint;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the labels follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView hint) {
        this.hint = hint;
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets height/27. With a height of 270 the slot is 10, so the A baseline sits
        // at 10 - 2.5 = 7.5 and the # baseline at 267.5.
        float height = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, height * (i + 1) - height / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps y to a slot: with a height of 270, y = 25 gives (int)(25 / 270 * 27) = 2, which is
        // "C". The int cast truncates toward zero, so a y slightly above the top still yields 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Cancel is treated like lift, so the hint never stays visible after an interrupted
        // gesture.
        boolean up = event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
        if (hint != null) {
            hint.setVisibility(up ? View.GONE : View.VISIBLE);
        }
        // Touches dragged above or below the strip are ignored instead of indexing outside the
        // array.
        if (!up && index >= 0 && index < LETTERS.length) {
            if (hint != null) {
                hint.setText(LETTERS[index]);
            }
            if (listener != null) {
                listener.onLetterChanged(LETTERS[index]);
            }
        }
        // Claims every event, including down, so the following moves keep arriving here during a
        // drag.
        return true;
    }
}
