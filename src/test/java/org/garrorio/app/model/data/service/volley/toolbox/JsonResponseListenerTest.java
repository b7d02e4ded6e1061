/*
 * Feeds raw reply strings to JsonResponseListener.onResponse and checks the BaseInfo it passes to
 * the callback. Code 200 passes data on as JSON text, and other codes keep their message and drop
 * the data. A reply that cannot be parsed becomes 502, and a 200 reply without data gets the
 * message "对不起, 未知错误". Code 302 also clears the signed-in user from AppConfig and UserDao.
 */
package org.garrorio.app.model.data.service.volley.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.TreeMap;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.user.UserDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonResponseListenerTest {

    private BaseInfo read(String reply) {
        // A one-element array receives the callback's argument, because a lambda may only assign
        // through effectively final locals.
        BaseInfo[] handed = new BaseInfo[1];
        new JsonResponseListener(null, new BaseInfo(), "url", new TreeMap(), info -> handed[0] = info).onResponse(reply);
        return handed[0];
    }

    @Test
    public void codeTwoHundredHandsOnData() {
        BaseInfo info = read("{\"code\":200,\"message\":\"ok\",\"data\":{\"token\":\"t\"}}");
        assertEquals(200, info.getCode());
        // The data object is passed on as its JSON text.
        assertEquals("{\"token\":\"t\"}", info.getData());
    }

    @Test
    public void otherCodeKeepsItsMessageAndNoData() {
        BaseInfo info = read("{\"code\":400,\"message\":\"密码错误\",\"data\":\"x\"}");
        assertEquals(400, info.getCode());
        assertEquals("密码错误", info.getMessage());
        assertNull(info.getData());
    }

    @Test
    public void brokenReplyOrMissingDataGives502() {
        assertEquals(502, read("<html>").getCode());
        assertEquals("对不起, 未知错误", read("{\"code\":200,\"message\":\"ok\"}").getMessage());
    }

    @Test
    public void code302ClearsTheUser() {
        UserInfo user = new UserInfo();
        user.setUserId("7");
        // A stored login is set up first, so the 302 reply has a user to clear in both places.
        UserDao.saveLoginToken(user, "token");
        AppConfig.currentUser = UserDao.getLoginUser();

        assertEquals(302, read("{\"code\":302,\"message\":\"请重新登录\"}").getCode());
        assertNull(AppConfig.currentUser);
        assertNull(UserDao.getLoginUser());
    }
}
