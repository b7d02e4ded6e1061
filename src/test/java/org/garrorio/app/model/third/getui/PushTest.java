/*
 * Runs two push flows end to end under Robolectric against the test backend. In the first, a
 * launch must fill AppConfig.pushAlias, and the next login must send that alias to the server as
 * the device token. In the second, a pushed apply message must show the add-friend badge, and the
 * badge must stay up until the manage screen is opened.
 */
package org.garrorio.app.model.third.getui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.xiaomi.mipush.sdk.MiPushClient;

import org.garrorio.app.Backend;
import org.garrorio.app.R;
import org.garrorio.app.Screens;
import org.garrorio.app.Users;
import org.garrorio.app.control.activity.ActivityMain;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.user.UserDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aLaunchRegistersAndTheNextLoginSendsTheRegistration() throws Exception {
        String phone = Users.newPhone();
        Users.register(phone);
        // Clearing the stored user and the alias first means the check after launch sees a value
        // set by this launch, not a leftover.
        UserDao.clearAll();
        AppConfig.pushAlias = "";
        Screens.launch();
        assertTrue(AppConfig.pushAlias.length() > 0);

        Activity login = Screens.open(Navigator::openLogin);
        Screens.type(login, R.id.user_phone, phone);
        Screens.type(login, R.id.user_password, Users.PASSWORD);
        login.findViewById(R.id.user_login).performClick();
        // Waits until the backend log shows this phone's device token equal to the current alias.
        Backend.await(() -> Backend.server.log().contains("deviceToken of " + phone + ": " + AppConfig.pushAlias));
    }

    @Test
    public void aPushedApplicationShowsTheBadgeUntilNewFriendsIsOpened() throws Exception {
        Users.named("收信人");
        Activity main = Screens.start(new Intent(Screens.context(), ActivityMain.class));
        View badge = main.findViewById(R.id.addfriend_item_badge);
        assertEquals(View.GONE, badge.getVisibility());
        // Delivers an apply payload through the push client, and the badge is expected to be
        // visible once Backend.pump() returns.
        MiPushClient.deliver(main, "{\"type\":\"apply\"}");
        Backend.pump();
        assertEquals(View.VISIBLE, badge.getVisibility());
        Screens.click(main.getWindow().getDecorView(), "好友");
        main.findViewById(R.id.fragment_friend_list_manage).performClick();
        Screens.next();
        // Polls with Backend.await instead of asserting at once, until the badge is GONE again
        // after the manage screen opens.
        Backend.await(() -> badge.getVisibility() == View.GONE);
    }
}
