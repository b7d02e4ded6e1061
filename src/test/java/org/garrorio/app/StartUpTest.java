/*
 * Starts the app as a phone would, against the shared backend server, and follows its screens. One
 * launch reaches the main screen and checks that the header buttons start screens with their
 * jump_type. Another passes through an HTML advert whose JavaScript alert is answered in a dialog.
 * A third presses back on the main screen and checks the confirmation, then recreates the screen
 * and checks that the main thread is not interrupted while fragment views are destroyed.
 */
package org.garrorio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import org.garrorio.app.control.activity.ActivityGuideAdvert;
import org.garrorio.app.control.activity.ActivityMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private static void noUpdate() {
        // The server is one static instance for every test, so each launch first publishes version
        // 1.0 and does not rely on what an earlier test left there.
        Backend.server.publishVersion("1.0", false, "", new byte[0]);
    }

    @Test
    public void launchWithoutAdvertReachesThePartyListFromTheBackend() throws Exception {
        noUpdate();
        Backend.server.publishAdvert(null, 0);
        String title = Users.party(Users.register(), "开场聚会");
        // settle keeps starting new screens until none appears for 1.5 seconds.
        Activity main = Screens.settle(Screens.launch());
        assertEquals(ActivityMain.class, main.getClass());
        RecyclerView list = main.findViewById(R.id.swipe_recycler_view);
        // The list fills from a backend reply that arrives on the main looper, so the test waits
        // rather than checking at once.
        Backend.await(() -> Screens.describe(list).contains(title));

        // The header's buttons: party search (the party tab shows), create, add friend, settings.
        int[] buttons = {R.id.relative_search, R.id.relative_create, R.id.relative_add, R.id.relative_setup};
        // Expected jump_type values, matched to the buttons by index.
        int[] jumps = {10, 4, 3, 19};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes each intent off the queue without starting the screen,
            // so every click is checked alone.
            assertEquals(jumps[i], shadowOf(main.getApplication()).getNextStartedActivity().getIntExtra("jump_type", -1));
        }
    }

    @Test
    public void launchWithAdvertPassesThroughTheAdvert() throws Exception {
        noUpdate();
        Backend.server.publishAdvert("<html><body>广告</body></html>", 1);
        Screens.launch();
        Screens.next();
        // The advert is the third screen: one after the launcher and one after that.
        Activity advert = Screens.next();
        assertEquals(ActivityGuideAdvert.class, advert.getClass());
        android.webkit.WebView web = advert.findViewById(R.id.web_main);
        // Waits until the page has been loaded before the alert is raised.
        Backend.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The page's alert waits until OK answers it.
        boolean[] confirmed = new boolean[1];
        // The JsResult records what the dialog answered, so a true value means OK confirmed the
        // alert.
        shadowOf(web).getWebChromeClient().onJsAlert(web, "", "提示", new android.webkit.JsResult(result -> confirmed[0] = result.getResult()));
        Screens.clickDialog("OK");
        assertTrue(confirmed[0]);
        assertEquals(ActivityMain.class, Screens.next().getClass());
        // Clears the advert again, so later tests on the shared server launch without it.
        Backend.server.publishAdvert(null, 0);
    }

    @Test
    public void backOnTheMainScreenAsksBeforeLeaving() throws Exception {
        // Starts the main screen directly, without the launcher or the advert.
        Activity main = Screens.start(new android.content.Intent(Screens.context(), ActivityMain.class));
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.describe(dialog.getWindow().getDecorView()).contains("是否确认离开微合伙?"));
        Screens.click(dialog.getWindow().getDecorView(), "确定");
        assertTrue(main.isFinishing());
        // Its screen and fragments go without interrupting the main thread.
        boolean[] interrupted = new boolean[1];
        ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new android.support.v4.app.FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewDestroyed(android.support.v4.app.FragmentManager manager, android.support.v4.app.Fragment fragment) {
                        interrupted[0] |= Thread.currentThread().isInterrupted();
                    }
                }, true);
        main.recreate();
        // Runs the destruction and re-creation that recreate queued, so the callback sees each
        // fragment view go.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(interrupted[0]);
    }
}
