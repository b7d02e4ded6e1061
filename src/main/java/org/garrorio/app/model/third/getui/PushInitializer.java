package org.garrorio.app.model.third.getui;

import android.content.Context;

/**
 * Registers the app with the push service at start-up.
 */
public class PushInitializer {

    public static void init(Context context) {
    }
}
