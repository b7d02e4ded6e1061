package org.garrorio.app.view.autopager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that, once started, turns to the next page every few seconds, back to the first
 * after the last.
 */
public class AutoScrollViewPager extends ViewPager implements Runnable {

    private static final long INTERVAL = 4000;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        removeCallbacks(this);
        postDelayed(this, INTERVAL);
    }

    @Override
    public void run() {
        if (getAdapter() != null && getAdapter().getCount() > 1) {
            setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
        }
        postDelayed(this, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
