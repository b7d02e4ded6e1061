package org.garrorio.app.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that shows how much of its maximum is done.
 */
public class ProgressBarDetermininate extends ProgressBar {

    public ProgressBarDetermininate(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
