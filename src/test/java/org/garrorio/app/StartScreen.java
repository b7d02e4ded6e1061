package org.garrorio.app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The run that Start makes: the app from its launcher to the screen it settles on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        Backend.server.getClass();
        Activity screen = Screens.settle(Screens.launch());
        System.out.println(screen.getClass().getSimpleName());
        System.out.println(Screens.describe(screen.getWindow().getDecorView()));
    }
}
