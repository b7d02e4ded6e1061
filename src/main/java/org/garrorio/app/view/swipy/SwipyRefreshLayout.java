/*
 * Wraps a scrolling child with a hidden progress bar and turns a vertical drag into a refresh.
 * onInterceptTouchEvent notes where the finger went down and takes the gesture once a move passes
 * the touch slop in a direction that pulled allows. onTouchEvent then checks the same drag against
 * the longer pull distance on the lift, and if it is far enough it shows the bar at that edge and
 * calls the listener. The refreshing flag stops both from starting another pull until the caller
 * passes false to setRefreshing.
 */
package org.garrorio.app.view.swipy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds a scrolling view. Pulled down while that view is at its top, or up while it is at its
 * bottom, as far as the direction allows, it shows its progress and tells its listener which way
 * it was pulled.
 */
public class SwipyRefreshLayout extends FrameLayout {

    private final ProgressBar progress;
    private final int touchSlop;
    private final float pullDistance;
    private SwipyRefreshListener listener;
    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.BOTH;
    private boolean refreshing;
    private float downY;

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Sixty-four density-independent pixels in screen pixels, for example 128 px at density 2.
        pullDistance = 64 * getResources().getDisplayMetrics().density;
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated children, so the scrolling view stays at index 0, where pulled
        // looks for it.
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(SwipyRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        progress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    /** The direction that a pull of dy pixels asks for, or null when none may start. */
    private SwipyRefreshLayoutDirection pulled(float dy, float distance) {
        View target = getChildAt(0);
        // A positive dy is a downward drag, and a false canScrollVertically(-1) means the child is
        // at its top. With a distance of 128 and direction BOTH, dy 150 at the top gives TOP,
        // while dy 100 gives null.
        if (dy > distance && direction != SwipyRefreshLayoutDirection.BOTTOM && !target.canScrollVertically(-1)) {
            return SwipyRefreshLayoutDirection.TOP;
        }
        if (dy < -distance && direction != SwipyRefreshLayoutDirection.TOP && !target.canScrollVertically(1)) {
            return SwipyRefreshLayoutDirection.BOTTOM;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children there is no content beside the bar. While refreshing, the
        // child keeps every touch.
        if (!isEnabled() || refreshing || getChildCount() < 2) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        // Only a move past the touch slop in an allowed direction is taken, so taps and short
        // drags still reach the child.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulled(ev.getY() - downY, touchSlop) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !refreshing) {
            // The lift uses pullDistance rather than the slop, so a drag that was intercepted but
            // falls short shows nothing.
            SwipyRefreshLayoutDirection pull = pulled(ev.getY() - downY, pullDistance);
            if (pull != null) {
                ((LayoutParams) progress.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL
                        | (pull == SwipyRefreshLayoutDirection.TOP ? Gravity.TOP : Gravity.BOTTOM);
                setRefreshing(true);
                if (listener != null) {
                    listener.onRefresh(pull);
                }
            }
        }
        // Claims every event so that, once interception has started, the rest of the gesture up to
        // the lift comes here.
        return true;
    }
}
