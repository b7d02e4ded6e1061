/*
 * Robolectric tests for the friend screens: sending and accepting a request, deleting a request
 * through the manage screen, and searching friends. Each test makes users on the backend through
 * Users, and switches who is signed in with Users.signIn to act as each side. Results are checked
 * on the lists, in UserDao, and with ApiService calls or the backend log. The friends tab groups
 * each friend under the first letter of their pinyin, which listsUnderLetter checks.
 */
package org.garrorio.app.control.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.garrorio.app.Backend;
import org.garrorio.app.R;
import org.garrorio.app.Screens;
import org.garrorio.app.Users;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.activity.ActivityMain;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.data.user.UserDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /**
     * Starts a new main screen and switches to the 好友 tab; the screen is returned so its list and
     * manage button can be reached.
     */
    private static Activity friendsTab() throws Exception {
        Activity main = Screens.start(new Intent(Screens.context(), ActivityMain.class));
        Screens.click(main.getWindow().getDecorView(), "好友");
        return main;
    }

    /** The friends tab lists the friend under the letter of their pinyin. */
    private static void listsUnderLetter(Activity main, String name, String letter) {
        RecyclerView friends = main.findViewById(R.id.fragment_friend_list_list);
        Backend.await(() -> Screens.row(friends, name) != null);
        // The row's description must show the quoted index letter.
        assertTrue(Screens.describe(Screens.row(friends, name)).contains("#index_letter \"" + letter + "\""));
    }

    @Test
    public void aRequestFoundByPhoneIsAcceptedAndBothListsShowTheFriend() throws Exception {
        String phoneOfB = Users.newPhone();
        // B is made first, so A, made next, is signed in and sends the request.
        UserInfo b = Users.named("王小二", phoneOfB);
        UserInfo a = Users.named("陈大");

        Activity add = Screens.open(Navigator::openAddFriend);
        Screens.type(add, R.id.search_input, phoneOfB);
        add.findViewById(R.id.search_button).performClick();
        RecyclerView found = add.findViewById(R.id.contact_list);
        Backend.await(() -> Screens.row(found, "王小二") != null);
        Screens.row(found, "王小二").findViewById(R.id.action_layout).performClick();
        // The request goes with this greeting, which B's request list shows below.
        Screens.answer("我是陈大");
        Screens.clickDialog("确定");
        // Waits until the backend log shows the addFriend request before switching users.
        Backend.await(() -> Backend.server.log().stream().anyMatch(l -> l.startsWith("POST /User/addFriend")));

        Users.signIn(b);
        Activity main = friendsTab();
        main.findViewById(R.id.fragment_friend_list_manage).performClick();
        Activity requests = Screens.next();
        RecyclerView list = requests.findViewById(R.id.fragment_friend_list_list);
        Backend.await(() -> Screens.row(list, "我是陈大") != null);
        Screens.row(list, "陈大").findViewById(R.id.item_button).performClick();
        Screens.clickDialog("确定");
        // Accepting must save A locally as B's friend before the list is checked.
        Backend.await(() -> UserDao.getFriendById(a.getUserId()) != null);
        // 陈 gives pinyin starting with c, so the friend is listed under C; on A's side 王 gives W.
        listsUnderLetter(main, "陈大", "C");

        Users.signIn(a);
        listsUnderLetter(friendsTab(), "王小二", "W");
    }

    @Test
    public void aRequestIsDeletedThroughTheManager() throws Exception {
        UserInfo b = Users.named("收件人");
        // Made second, so the sender is the signed-in user when addFriend runs.
        Users.named("发件人");
        Backend.call(l -> ApiService.addFriend(b.getUserId(), "你好", l));
        Users.signIn(b);

        Activity requests = Screens.open(Navigator::openFriendRequests);
        RecyclerView list = requests.findViewById(R.id.fragment_friend_list_list);
        Backend.await(() -> Screens.row(list, "发件人") != null);
        // The title button on the request list opens the manage screen, where rows are chosen and
        // deleted.
        requests.findViewById(R.id.title_right_button_container).performClick();
        Activity manage = Screens.next();
        RecyclerView chosen = manage.findViewById(R.id.fragment_friend_list_list);
        Backend.await(() -> Screens.row(chosen, "发件人") != null);
        Screens.clickRow(chosen, "发件人");
        manage.findViewById(R.id.title_right_button_container).performClick();
        Screens.clickDialog("确定");
        Backend.await(() -> chosen.getAdapter().getItemCount() == 0);
        Backend.await(() -> Screens.row(list, "发件人") == null);
        // The backend's list of requests is empty too, not just the screens.
        assertEquals("[]", Backend.call(l -> ApiService.getApplyFriendList(l)).getData());
    }

    @Test
    public void friendsAreFoundByPinyinAndAnEmptySearchIsRefused() throws Exception {
        UserInfo friend = Users.named("李四");
        Users.named("张三");
        // Only the friend is saved locally, with its letter set by hand to lisi; 张三 is never a
        // friend.
        friend.setLetter("lisi");
        UserDao.saveFriendIfAbsent(friend);

        Activity search = Screens.open(Navigator::openSearchFriend);
        // Sends the friend-list-loaded broadcast and pumps, so the open search screen has the
        // friends before any search.
        Broadcaster.sendFriendListLoaded();
        Backend.pump();
        search.findViewById(R.id.search_button).performClick();
        // Searching with an empty input is refused with this toast.
        assertEquals("请输入好友姓名", Screens.toastMessage());
        Screens.type(search, R.id.search_input, "ls");
        search.findViewById(R.id.search_button).performClick();
        assertNotNull(Screens.row(search.findViewById(R.id.contact_list), "李四"));
        Screens.type(search, R.id.search_input, "zs");
        search.findViewById(R.id.search_button).performClick();
        // "zs" does not list 李四, while "ls" does.
        assertNull(Screens.row(search.findViewById(R.id.contact_list), "李四"));
    }
}
