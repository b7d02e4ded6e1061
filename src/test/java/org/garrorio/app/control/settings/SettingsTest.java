/*
 * Robolectric tests cover the settings screens: the row jumps, logging out, the update check with
 * an optional and a forced version, and feedback. Versions are published on Backend.server before
 * a screen opens. The @After method publishes "1.0", not forced, with an empty package, so a test
 * that offers "2.0" does not carry the update into the next one. Screens open through Navigator
 * and are checked by the jump_type of the intents they start, by dialog text, or by whether they
 * finish.
 */
package org.garrorio.app.control.settings;

import static org.garrorio.app.Screens.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.garrorio.app.Backend;
import org.garrorio.app.R;
import org.garrorio.app.Screens;
import org.garrorio.app.Users;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.util.FileUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void noUpdate() {
        Backend.server.publishVersion("1.0", false, "", new byte[0]);
    }

    private static int jumpOf(Activity settings, int row) {
        settings.findViewById(row).performClick();
        // Returns the jump_type of the next started intent that the application recorded after the
        // click, or -1 if the intent has none.
        return shadowOf(settings.getApplication()).getNextStartedActivity().getIntExtra("jump_type", -1);
    }

    @Test
    public void rowsOpenTheirScreensAndAboutOpens() throws Exception {
        Activity settings = Screens.open(Navigator::openSettings);
        assertEquals("1.0", ((android.widget.TextView) settings.findViewById(R.id.version_text)).getText().toString());
        // The account, about and feedback rows start jump_types 17, 21 and 20.
        assertEquals(17, jumpOf(settings, R.id.account_layout));
        assertEquals(21, jumpOf(settings, R.id.about_layout));
        assertEquals(20, jumpOf(settings, R.id.feedback_layout));
        Activity about = Screens.open(Navigator::openAbout);
        assertEquals("关于我们", ((android.widget.TextView) about.findViewById(R.id.title_text)).getText().toString());
        assertEquals(android.view.View.GONE, about.findViewById(R.id.title_right_button_container).getVisibility());
    }

    @Test
    public void logOutClearsTheUserAndClosesTheScreen() throws Exception {
        Users.register();
        Activity settings = Screens.open(Navigator::openSettings);
        click(settings.getWindow().getDecorView(), "退出登录");
        // The confirm closes itself before it starts the request, so the progress stays up.
        Screens.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Right after the confirm, the latest dialog is the progress dialog, still showing
        // "正在退出登录".
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.dialog().contains("正在退出登录"));
        Backend.await(settings::isFinishing);
        // Logging out clears both AppConfig.currentUser and the stored login.
        assertNull(AppConfig.currentUser);
        assertNull(UserDao.getLoginUser());
    }

    @Test
    public void optionalUpdateOffersLaterAndDownloadsTheApk() throws Exception {
        // A 5000-byte package whose last byte is 7 makes a short download fail the byte
        // comparison.
        byte[] apk = new byte[5000];
        apk[4999] = 7;
        Backend.server.publishVersion("2.0", false, "新功能", apk);
        Activity settings = Screens.open(Navigator::openSettings);
        settings.findViewById(R.id.check_update_layout).performClick();
        // The optional version offers "暂不升级" alongside "立即升级".
        Backend.await(() -> Screens.dialog().contains("暂不升级"));
        Screens.clickDialog("立即升级");
        Intent install = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent must point at apkFileName in the storage dir, and that file must hold
        // exactly the published bytes.
        File file = new File(FileUtils.getStorageDir(settings, false), AppConfig.apkFileName);
        assertEquals(file.getPath(), install.getData().getPath());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // The progress dialog must end at "100/100".
        assertTrue(Screens.dialog().contains("100/100"));
    }

    @Test
    public void forcedUpdateOffersOnlyToQuit() throws Exception {
        Backend.server.publishVersion("2.0", true, "必须升级", new byte[10]);
        Activity settings = Screens.open(Navigator::openSettings);
        settings.findViewById(R.id.check_update_layout).performClick();
        Backend.await(() -> Screens.dialog().contains("退出应用"));
        // A forced version offers "退出应用" and no "暂不升级", and choosing it finishes the screen.
        assertTrue(!Screens.dialog().contains("暂不升级"));
        Screens.clickDialog("退出应用");
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        Users.register();
        Activity feedback = Screens.open(Navigator::openFeedback);
        click(feedback.getWindow().getDecorView(), "提交");
        // The checks run in order: the type is checked first, then the content.
        assertEquals("请选择意见反馈类型", Screens.toastMessage());
        feedback.findViewById(R.id.type_layout).performClick();
        Screens.pickFromList("修改建议");
        click(feedback.getWindow().getDecorView(), "提交");
        assertEquals("请输入意见反馈内容", Screens.toastMessage());
        Screens.type(feedback, R.id.content_edit, "希望增加夜间模式");
        // The counter shows the typed length over 1000, and "希望增加夜间模式" has 8 characters.
        assertEquals("8/1000", ((android.widget.TextView) feedback.findViewById(R.id.content_count_text)).getText().toString());
        click(feedback.getWindow().getDecorView(), "提交");
        Backend.await(feedback::isFinishing);
        assertTrue(Backend.server.log().contains("feedback 修改建议: 希望增加夜间模式"));

        // Recreated, as after a rotation, the screen keeps what was typed.
        Navigator.openFeedback();
        // Robolectric's ActivityController rebuilds the feedback screen from its intent so that
        // recreate can be called; the typed text must survive the recreate.
        org.robolectric.android.controller.ActivityController<org.garrorio.app.control.activity.ActivityDetail> again =
                org.robolectric.Robolectric.buildActivity(org.garrorio.app.control.activity.ActivityDetail.class, Screens.nextIntent()).setup();
        Screens.type(again.get(), R.id.content_edit, "再来一条");
        again.recreate();
        Backend.pump();
        assertEquals("再来一条", ((android.widget.TextView) again.get().findViewById(R.id.content_edit)).getText().toString());
    }
}
