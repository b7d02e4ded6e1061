/*
 * Robolectric tests drive the profile screens against the test backend. Each test sets up users
 * and parties through Users and ApiService calls, signs one user in, and opens a screen through
 * Screens or Navigator. It then taps views by id or by their shown text, and checks either the
 * views or the user record read back from the server. The read helper fetches a record with
 * ApiService.getTargetUserInfo and parses it with Gson, so the assertions see what was stored
 * rather than what a screen shows. Users.signIn switches who later server calls act for, so the
 * order of sign-ins in a test decides whose action each call is.
 */
package org.garrorio.app.control.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;

import org.garrorio.app.Backend;
import org.garrorio.app.R;
import org.garrorio.app.Screens;
import org.garrorio.app.Users;
import org.garrorio.app.bean.GsonParty;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.activity.ActivityMain;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.data.user.UserDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Taps a text of the list's top rows. */
    private static void tapTop(RecyclerView list, String text) {
        // Scrolling to position 0 and pumping before the click lets the tab headers in the first
        // rows be laid out and found, even after an earlier tab switch left the list scrolled or
        // refilled.
        list.scrollToPosition(0);
        Backend.pump();
        Screens.click(list, text);
    }

    private static UserInfo read(String userId) {
        return new Gson().fromJson(Backend.call(l -> ApiService.getTargetUserInfo(userId, l)).getData(), UserInfo.class);
    }

    @Test
    public void theMineTabShowsTheUserAndThePartiesTheyJoinedAndCreated() throws Exception {
        // host owns one party and other owns two. Only host is signed in afterwards, so the apply
        // calls below are made as host.
        UserInfo host = Users.named("东家");
        String hosted = Users.party(host, "约饭");
        UserInfo other = Users.named("乙方");
        String joined = Users.party(other, "爬山");
        Users.party(other, "游泳");
        Users.signIn(host);
        // Walks the first page that getActivityList returns for other's id with the arguments 2
        // and 1, and applies to each party on it as host, which makes joined a party that host
        // takes part in.
        for (PartyInfo party : new Gson().fromJson(Backend.call(l -> ApiService.getActivityList(2, 1, other.getUserId(), l)).getData(), GsonParty.class).getList()) {
            Backend.call(l -> ApiService.applyForActivity(party.getId(), "", l));
        }

        Activity main = Screens.start(new Intent(Screens.context(), ActivityMain.class));
        // Clicks whatever view shows "我的" in the main window to switch to that tab.
        Screens.click(main.getWindow().getDecorView(), "我的");
        RecyclerView mine = main.findViewById(R.id.recycler_view_list);
        // The row with the user's own name shows that the list has loaded before any tab header is
        // tapped.
        Backend.await(() -> Screens.row(mine, "东家") != null);
        tapTop(mine, "参加的");
        Backend.await(() -> Screens.row(mine, joined) != null);
        tapTop(mine, "发起的");
        // Both halves are awaited together. After the switch to "发起的", the hosted party must
        // appear and the joined one must be gone, so a list left over from the previous tab fails
        // the check.
        Backend.await(() -> Screens.row(mine, hosted) != null && Screens.row(mine, joined) == null);
        tapTop(mine, "资料");
        // On "资料" the list must hold exactly 3 rows and no party title, so the party rows were
        // replaced rather than added to.
        assertEquals(3, mine.getAdapter().getItemCount());
        assertFalse(Screens.describe(mine), Screens.describe(mine).contains(hosted));
        tapTop(mine, "编辑资料");
        // The edit row is checked through the intent it starts, which must carry jump_type 12.
        assertEquals(12, Screens.nextIntent().getIntExtra("jump_type", -1));

        // Their page switches from two parties to none.
        RecyclerView page = Screens.open(() -> Navigator.openUser(other)).findViewById(R.id.swipe_recycler_view);
        // On other's page, "发起的" lists joined, because other created that party.
        tapTop(page, "发起的");
        Backend.await(() -> Screens.row(page, joined) != null);
        tapTop(page, "参加的");
        // "参加的" must then drop it, since other joined no party.
        Backend.await(() -> Screens.row(page, joined) == null);
    }

    /** The page of a user, once it shows the action that their relation to the viewer gives. */
    private static Activity page(UserInfo of, String action) throws Exception {
        // The action row depends on the relation to whoever is signed in, so awaiting it also
        // waits for the user record to load.
        Activity page = Screens.open(() -> Navigator.openUser(of));
        Backend.await(() -> Screens.row(page.findViewById(R.id.swipe_recycler_view), action) != null);
        return page;
    }

    @Test
    public void aFriendIsAskedForAcceptedShownOnBothPagesAndDeleted() throws Exception {
        UserInfo asker = Users.named("张三");
        UserInfo asked = Users.named("李四");
        Users.signIn(asker);
        // Before any request, asked's page offers "加好友" to asker.
        Activity askedPage = page(asked, "加好友");
        Screens.click(askedPage.findViewById(R.id.swipe_recycler_view), "加好友");
        // The typed answer is the request message, and confirming the dialog sends it.
        Screens.answer("我是张三");
        Screens.clickDialog("确定");

        Users.signIn(asked);
        // With asked signed in, asker's page offers "接受" for the pending request.
        Activity askerPage = page(asker, "接受");
        Screens.click(askerPage.findViewById(R.id.swipe_recycler_view), "接受");
        Screens.clickDialog("确定");
        // Accepting stores asker in the local friend table; the test waits for that entry before
        // reading its letter fields.
        Backend.await(() -> UserDao.getFriendById(asker.getUserId()) != null);
        // For the name 张三 the stored letter is "zhangsan" and the sort letter is its upper-case
        // first letter, "Z".
        assertEquals("zhangsan", UserDao.getFriendById(asker.getUserId()).getLetter());
        assertEquals("Z", UserDao.getFriendById(asker.getUserId()).getSortLetter());

        // Once they are friends, each page offers "发消息" and shows the title right button.
        assertEquals(View.VISIBLE, page(asker, "发消息").findViewById(R.id.title_right_button_container).getVisibility());
        Users.signIn(asker);
        Activity friendPage = page(asked, "发消息");
        assertEquals(View.VISIBLE, friendPage.findViewById(R.id.title_right_button_container).getVisibility());
        // Removed on the other side meanwhile: the server refuses, and the page still offers it.
        Users.signIn(asked);
        // The friendship is removed through the API as asked while asker's friendPage stays open,
        // so the page still shows the delete button.
        Backend.call(l -> ApiService.deleteFriend(asker.getUserId(), l));
        Users.signIn(asker);
        // A delete from the stale page must end in the toast "对方不是你的好友" and leave the button in
        // place.
        friendPage.findViewById(R.id.title_right_button_container).performClick();
        Screens.clickDialog("确定");
        Backend.await(() -> "对方不是你的好友".equals(Screens.toastMessage()));
        assertEquals(View.VISIBLE, friendPage.findViewById(R.id.title_right_button_container).getVisibility());
        // The friendship is rebuilt with addFriend as asker and allowFriendApply as asked, so the
        // second delete from the same page meets a real friendship.
        Backend.call(l -> ApiService.addFriend(asked.getUserId(), "", l));
        Users.signIn(asked);
        Backend.call(l -> ApiService.allowFriendApply(asker.getUserId(), l));
        Users.signIn(asker);
        friendPage.findViewById(R.id.title_right_button_container).performClick();
        Screens.clickDialog("确定");
        // Success is judged by the server relation of asked reading 0 and by asked being gone from
        // the local friend table.
        Backend.await(() -> read(asked.getUserId()).getRelation() == 0);
        assertNull(UserDao.getFriendById(asked.getUserId()));
    }

    @Test
    public void completingTheProfileSavesEveryFieldAndTheAvatar() throws Exception {
        UserInfo user = Users.register();
        Activity form = Screens.open(Navigator::openCompleteProfile);
        form.findViewById(R.id.text_save).performClick();
        // Saving before anything is filled is refused with "请输入姓名".
        assertEquals("请输入姓名", Screens.toastMessage());

        // A green image is picked as the avatar. The test waits until the server record has a
        // photo URL before the save is pressed, so the upload follows the pick.
        Screens.pickPhoto(form, R.id.layout_avatar, Color.GREEN);
        Backend.await(() -> !read(user.getUserId()).getPhotoUrl().isEmpty());
        form.findViewById(R.id.layout_name).performClick();
        Screens.answer("王五");
        form.findViewById(R.id.layout_gender).performClick();
        Screens.pickFromList("女");
        form.findViewById(R.id.layout_birth).performClick();
        // Birth and hometown are confirmed with the dialog's first choices; the hometown reads
        // back as "北京市-东城区".
        Screens.clickDialog("确定");
        form.findViewById(R.id.layout_hometown).performClick();
        Screens.clickDialog("确定");
        form.findViewById(R.id.layout_company).performClick();
        Screens.answer("花园公司");
        form.findViewById(R.id.layout_duty).performClick();
        Screens.answer("园丁");
        form.findViewById(R.id.layout_address).performClick();
        Screens.answer("花园路1号");
        form.findViewById(R.id.text_save).performClick();
        Screens.clickDialog("确定");
        // The form finishing marks the save as complete before the record is read.
        Backend.await(form::isFinishing);

        UserInfo saved = read(user.getUserId());
        assertEquals("王五", saved.getUserName());
        // Picking "女" is stored as sex 0.
        assertEquals(0, saved.getUserSex());
        assertEquals("北京市-东城区", saved.getHometown());
        assertEquals("花园公司", saved.getCompany());
        assertEquals("园丁", saved.getDuty());
        assertEquals("花园路1号", saved.getCompanyAddress());
        // The signed-in copy in AppConfig.currentUser carries the new name too.
        assertEquals("王五", AppConfig.currentUser.getUserName());
        try (InputStream in = new URL(saved.getPhotoUrl()).openStream()) {
            // Pixel (10, 10) of the downloaded avatar must be strongly green and weakly red, which
            // shows the picked image was stored.
            int pixel = android.graphics.BitmapFactory.decodeStream(in).getPixel(10, 10);
            assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 50);
        }
    }

    @Test
    public void workDetailsSaveWithoutWipingTheNameOrSex() throws Exception {
        UserInfo user = Users.named("赵六");
        // Only company, duty and address are changed on this form.
        Activity form = Screens.open(Navigator::openEditProfile);
        form.findViewById(R.id.layout_company).performClick();
        Screens.answer("新公司");
        form.findViewById(R.id.layout_duty).performClick();
        Screens.answer("经理");
        form.findViewById(R.id.layout_address).performClick();
        Screens.answer("新路2号");
        form.findViewById(R.id.text_save).performClick();
        Screens.clickDialog("确定");
        Backend.await(form::isFinishing);
        UserInfo saved = read(user.getUserId());
        // Name, hometown and sex are the values Users.named set up, and they must be unchanged
        // after the save.
        assertEquals("赵六", saved.getUserName());
        assertEquals("北京市 海淀区", saved.getHometown());
        assertEquals("新公司", saved.getCompany());
        assertEquals(0, saved.getUserSex());
        assertEquals("经理", AppConfig.currentUser.getDuty());
    }
}
