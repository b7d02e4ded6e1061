package org.garrorio.app.view.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list layout that also sizes a RecyclerView whose height wraps its rows.
 */
public class WrapContentLayoutManager extends LinearLayoutManager {

    public WrapContentLayoutManager(Context context) {
        super(context);
    }
}
