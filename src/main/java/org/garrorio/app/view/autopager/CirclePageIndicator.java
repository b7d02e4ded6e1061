/*
 * Page indicator view. setViewPager stores the pager and redraws whenever a page is selected, and
 * onDraw reads the page count and the current item directly from the pager each time it draws.
 */
package org.garrorio.app.view.autopager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one for each page of its ViewPager, the current page's dot filled.
 */
public class CirclePageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing until a pager with an adapter is attached.
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int count = pager.getAdapter().getCount();
        // The dot radius is a quarter of the view height, so each dot is half as tall as the view.
        float radius = getHeight() / 4f;
        // Dot centres are 3 radii apart and the row is centred. With a width of 200, a height of
        // 20 and 3 pages, the radius is 5, the start is 100 - 2 * 7.5 = 85, and the centres fall
        // at 85, 100 and 115.
        float start = getWidth() / 2f - (count - 1) * radius * 1.5f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == pager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(start + i * radius * 3, getHeight() / 2f, radius, paint);
        }
    }
}
