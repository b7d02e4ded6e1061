/*
 * Stand-in for the EaseUI kit's zoomable photo view: a plain image view.
 */
package com.hyphenate.easeui.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class EasePhotoView extends ImageView {

    public EasePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
