package org.garrorio.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import backend.BackendServer;

import java.net.URI;
import java.util.List;
import java.util.function.Consumer;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The backend replacement, started once on the port that garrorio.baseUrl names, and helpers to
 * wait for the app's replies, which arrive on the main looper.
 */
public class Backend {

    public static final BackendServer server = start();

    private static BackendServer start() {
        try {
            return new BackendServer(URI.create(System.getProperty("garrorio.baseUrl")).getPort());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            pump();
        }
    }

    /** Lets 100 ms pass on the main looper, running what falls due, then gives other threads a moment. */
    public static void pump() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes a call through ApiService and waits for the reply that its listener gets. */
    public static BaseInfo call(Consumer<ResponseListener> request) {
        BaseInfo[] reply = new BaseInfo[1];
        request.accept(info -> reply[0] = info);
        await(() -> reply[0] != null);
        return reply[0];
    }

    /** Does what asks for a check code for this phone, and returns the code that the backend sends. */
    public static String newCode(String phone, Runnable request) {
        long sent = server.log().stream().filter(line -> line.startsWith("SMS to " + phone + ": ")).count();
        request.run();
        await(() -> server.log().stream().filter(line -> line.startsWith("SMS to " + phone + ": ")).count() > sent);
        return checkCode(phone);
    }

    /** The last check code that the backend sent to this phone. */
    public static String checkCode(String phone) {
        List<String> log = server.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("SMS to " + phone + ": ")) {
                return log.get(i).substring(log.get(i).lastIndexOf(' ') + 1);
            }
        }
        throw new AssertionError("no code for " + phone);
    }

    public static Activity activity() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
