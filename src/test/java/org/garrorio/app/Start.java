package org.garrorio.app;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app under Robolectric with the backend replacement on 127.0.0.1, follows it from the
 * launcher to the screen it settles on and prints what that screen shows.
 */
public class Start {

    public static void main(String[] args) {
        System.setProperty("garrorio.baseUrl", System.getProperty("garrorio.baseUrl", "http://127.0.0.1:18931/mobile.php"));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(StartScreen.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
