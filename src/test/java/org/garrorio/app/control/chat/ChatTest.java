/*
 * Robolectric tests for chat: the conversations tab, sending from the chat screen, incoming
 * messages and unread counts, loading older messages, deleting, message bubbles, and system
 * notices. Users are made on the backend through Users. Their chat account is key(user), and
 * incoming messages are faked by handing EMMessage objects to the chat manager's deliverMessage.
 * conversation and texts read the chat client's own store, so assertions can check what the
 * screens actually did. Most tests begin with friends, which saves the friend locally and signs
 * the chat client in as the first user, so it must run before any chat screen opens.
 */
package org.garrorio.app.control.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.Backend;
import org.garrorio.app.R;
import org.garrorio.app.Screens;
import org.garrorio.app.Users;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.activity.ActivityMain;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.garrorio.app.model.data.user.UserDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Every chat login, sender, recipient and conversation lookup goes through this key, so they
     * all name the same account.
     */
    private static String key(UserInfo user) {
        return AppConfig.buildPartyUserKey(user.getUserId());
    }

    /** Signs this device's chat client in as the user. */
    private static void chatAs(UserInfo user) {
        // The callbacks are empty, so a failed login is not reported here and shows only through
        // later assertions.
        EMClient.getInstance().login(key(user), AppConfig.getDatabaseName(), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Two friends, the app and the chat client signed in as the first. */
    private static UserInfo[] friends(String me, String friend) {
        // The friend is made first, so the later Users.named call leaves the first user as
        // AppConfig.currentUser.
        UserInfo other = Users.named(friend);
        UserInfo self = Users.named(me);
        // Saved as the friend sync saves a friend: with its pinyin and index letter.
        other.setLetter(org.garrorio.app.model.sort.PinyinHelper.getInstance().toPinyin(friend));
        // The index letter is the first character of the pinyin, uppercased; a pinyin starting
        // with "d" gives "D".
        other.setSortLetter(other.getLetter().substring(0, 1).toUpperCase());
        UserDao.saveFriendIfAbsent(other);
        chatAs(self);
        return new UserInfo[]{self, other};
    }

    /** A message from one user to another, as the chat server hands it on. */
    private static void receive(UserInfo from, UserInfo to, String text) {
        // The message is built as an outgoing message to the recipient, and then its sender is
        // replaced, so the chat manager treats it as sent by from.
        EMMessage message = EMMessage.createTxtSendMessage(text, key(to));
        message.setFrom(key(from));
        EMClient.getInstance().chatManager().deliverMessage(message);
    }

    private static EMConversation conversation(UserInfo with) {
        // true lets the lookup create the conversation when none exists, so callers always get a
        // conversation to read.
        return EMClient.getInstance().chatManager().getConversation(key(with), EMConversation.EMConversationType.Chat, true);
    }

    private static List<String> texts(UserInfo with) {
        List<String> texts = new ArrayList<>();
        for (EMMessage message : conversation(with).getAllMessages()) {
            // Each entry is the message type followed by its digest, for example "TXT 你好"; the
            // expected lists in the tests use this form.
            texts.add(message.getType() + " " + com.hyphenate.easeui.utils.EaseCommonUtils.getMessageDigest(message, null));
        }
        return texts;
    }

    private static RecyclerView conversationsTab() throws Exception {
        // Each call starts a new main screen and switches to the 消息 tab. A list taken from an
        // earlier call stays bound to that earlier screen.
        Activity main = Screens.start(new Intent(Screens.context(), ActivityMain.class));
        Screens.click(main.getWindow().getDecorView(), "消息");
        return main.findViewById(R.id.recycler_view);
    }

    @Test
    public void afterLogInTheTabShowsTheNoticeAndTheConversationsAndATapOpensTheChat() throws Exception {
        UserInfo friend = Users.named("阿乙");
        String phone = Users.newPhone();
        UserInfo me = Users.named("阿甲", phone);
        // This runs while the second user made, 阿甲, is signed in, so the friend request goes from
        // 阿甲 to 阿乙. It is accepted after signing in as 阿乙.
        Backend.call(l -> ApiService.addFriend(friend.getUserId(), "", l));
        Users.signIn(friend);
        Backend.call(l -> ApiService.allowFriendApply(me.getUserId(), l));
        Backend.server.notice(me.getUserId(), "聚会通知", "来聚会吧");
        String otherPhone = Users.newPhone();
        Users.named("阿丙", otherPhone);
        UserDao.clearAll();
        AppConfig.currentUser = null;
        // The tab is opened while signed out, so the notice and the conversation can only appear
        // after logIn below.
        RecyclerView list = conversationsTab();
        logIn(phone);
        receive(friend, me, "早上好");
        Backend.await(() -> Screens.describe(list).contains("聚会通知") && Screens.row(list, "早上好") != null);
        String row = Screens.describe(Screens.row(list, "早上好"));
        // The row must mention the #text_count view, for the unread message just delivered.
        assertTrue(row, row.contains("#text_count"));

        Activity page = Screens.open(() -> Navigator.openUser(friend));
        Backend.await(() -> Screens.row(page.findViewById(R.id.swipe_recycler_view), "发消息") != null);
        Screens.click(page.findViewById(R.id.swipe_recycler_view), "发消息");
        Activity chat = Screens.next();
        assertEquals(22, chat.getIntent().getIntExtra("jump_type", -1));
        assertEquals("阿乙", ((android.widget.TextView) chat.findViewById(R.id.title_text)).getText().toString());
        // Opening the chat must have marked the friend's message as read.
        assertEquals(0, conversation(friend).getUnreadMsgCount());

        // Logged out, a user without notices logs in: no error toast, and the first user's notice is gone.
        UserDao.clearAll();
        AppConfig.currentUser = null;
        logIn(otherPhone);
        Backend.await(() -> !Screens.describe(list).contains("聚会通知"));
        // The last toast must be the success text, not an error.
        assertEquals("成功", Screens.toastMessage());
        assertTrue(Screens.describe(list).contains("系统通告"));
    }

    /**
     * Unlike a bare form fill, this waits until the login has set AppConfig.currentUser.
     */
    private static void logIn(String phone) throws Exception {
        Activity login = Screens.open(Navigator::openLogin);
        Screens.type(login, R.id.user_phone, phone);
        Screens.type(login, R.id.user_password, Users.PASSWORD);
        Screens.click(login.getWindow().getDecorView(), "登录");
        Backend.await(() -> AppConfig.currentUser != null);
    }

    @Test
    public void aConversationWithSomeoneWhoIsNoFriendIsNotOpened() throws Exception {
        // The stranger is never saved as a friend, and is made before the pair so that 丙一 stays
        // signed in.
        UserInfo stranger = Users.named("路人");
        UserInfo me = friends("丙一", "丙二")[0];
        Backend.server.notice(me.getUserId(), "欢迎加入", "来聚会吧");
        RecyclerView list = conversationsTab();
        // Waiting for the notice first ensures the list has loaded before the stranger's message
        // arrives.
        Backend.await(() -> Screens.describe(list).contains("欢迎加入"));
        receive(stranger, me, "在吗?");
        Backend.await(() -> Screens.row(list, "在吗?") != null);
        Screens.clickRow(list, "在吗?");
        // Tapping the stranger's conversation shows this toast instead of opening a chat.
        assertEquals("暂时无法聊天", Screens.toastMessage());
    }

    private static Activity chatWith(UserInfo friend) throws Exception {
        return Screens.open(() -> Navigator.openChat(friend));
    }

    /**
     * A depth-first search in child-index order that returns the first view of the type, including
     * the root itself, or null when none matches.
     */
    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = first(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the input menu's extend items and taps one. */
    private static void tapExtendItem(Activity chat, String name) {
        View menu = chat.findViewById(R.id.input_menu);
        // The extend items are hidden until "+" is tapped, so "+" is tapped only when the item
        // cannot be found.
        if (Screens.find(menu, name) == null) {
            Screens.click(menu, "+");
        }
        Screens.click(menu, name);
    }

    /** Answers the picture request that the chat screen started, as the gallery or camera would. */
    private static void answerPicture(Activity chat, boolean camera) throws Exception {
        // Takes the request the chat screen started for a result.
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        // Different colours keep the gallery picture and the camera picture apart.
        picture.eraseColor(camera ? Color.YELLOW : Color.CYAN);
        // The camera writes to the path given in EXTRA_OUTPUT and returns no data, hence the null
        // result intent below. The gallery answers with the Uri of a file written to the cache
        // directory.
        java.io.File file = camera ? new java.io.File(((android.net.Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
                : new java.io.File(chat.getCacheDir(), "gallery.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, camera ? null : new Intent().setData(android.net.Uri.fromFile(file)));
        // Lets the screen process the delivered result before the next step.
        Backend.pump();
    }

    @Test
    public void textExpressionVoicePhotosAndLocationAreSentInOrder() throws Exception {
        // The later assertions expect these coordinates on the map screen and this address in the
        // location message.
        System.setProperty("garrorio.location", "39.98,116.31,北京市海淀区中关村");
        // External storage is marked as mounted before any voice or picture step runs.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        UserInfo[] pair = friends("丁一", "丁二");
        Activity chat = chatWith(pair[1]);
        View menu = chat.findViewById(R.id.input_menu);
        ((android.widget.EditText) first(menu, android.widget.EditText.class)).setText("你好");
        Screens.click(menu, "发送");
        Screens.click(menu, "+");
        first(menu, android.widget.ImageButton.class).performClick();
        View speak = Screens.find(menu, "按住 说话");
        long now = android.os.SystemClock.uptimeMillis();
        speak.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The press lasts 2500 ms, which the voice digest shows as 2 whole seconds: 2".
        speak.dispatchTouchEvent(MotionEvent.obtain(now, now + 2500, MotionEvent.ACTION_UP, 0, 0, 0));
        tapExtendItem(chat, "图片");
        answerPicture(chat, false);
        tapExtendItem(chat, "拍照");
        answerPicture(chat, true);
        tapExtendItem(chat, "位置");
        Activity map = Screens.next();
        assertEquals(23, map.getIntent().getIntExtra("jump_type", -1));
        Backend.await(() -> map.findViewById(R.id.title_right_button_container).getVisibility() == View.VISIBLE);
        assertEquals("39.98,116.31", ((android.widget.TextView) map.findViewById(R.id.base_map)).getText().toString());
        map.findViewById(R.id.title_right_button_container).performClick();
        // Six messages are expected: the text, an expression, the voice message, two images, and
        // the location.
        Backend.await(() -> conversation(pair[1]).getAllMsgCount() == 6);

        assertEquals("[TXT 你好, TXT [微笑], VOICE [语音] 2\", IMAGE [图片], IMAGE [图片], LOCATION [位置] 北京市海淀区中关村]",
                texts(pair[1]).toString());
        // The chat screen's list must show the same six messages as the store.
        assertEquals(6, ((ListView) first(chat.findViewById(R.id.message_list), ListView.class)).getAdapter().getCount());
        // The conversation row's digest must be that of the last message, the location.
        String row = Screens.describe(Screens.row(conversationsTab(), "丁二"));
        assertTrue(row, row.contains("[位置] 北京市海淀区中关村"));
    }

    @Test
    public void anIncomingMessageShowsAtOnceAndIsUnreadUntilOpened() throws Exception {
        UserInfo[] pair = friends("戊一", "戊二");
        RecyclerView list = conversationsTab();
        receive(pair[1], pair[0], "快来");
        Backend.await(() -> Screens.row(list, "快来") != null);
        // Before the chat is opened, the first message counts as unread.
        assertEquals(1, conversation(pair[1]).getUnreadMsgCount());
        Activity chat = chatWith(pair[1]);
        receive(pair[1], pair[0], "到了吗");
        // While the chat is open, a second message appears in its list and leaves the unread count
        // at 0.
        Backend.await(() -> ((ListView) first(chat.findViewById(R.id.message_list), ListView.class)).getAdapter().getCount() == 2);
        assertEquals(0, conversation(pair[1]).getUnreadMsgCount());
    }

    @Test
    public void olderMessagesLoadByPulling() throws Exception {
        UserInfo[] pair = friends("己一", "己二");
        for (int i = 0; i < 30; i++) {
            receive(pair[1], pair[0], "第" + i + "条");
        }
        chatAs(pair[1]);
        chatAs(pair[0]);
        Activity chat = chatWith(pair[1]);
        ListView messages = (ListView) first(chat.findViewById(R.id.message_list), ListView.class);
        // The chat shows a first page of 20 of the 30 messages.
        assertEquals(20, messages.getAdapter().getCount());
        android.support.v4.widget.SwipeRefreshLayout pull = (android.support.v4.widget.SwipeRefreshLayout) messages.getParent();
        // Scrolls to the top before the refresh, which must then bring the count to all 30.
        messages.setSelection(0);
        Backend.pump();
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) Screens.fragment(chat)).onRefresh();
        Backend.await(() -> messages.getAdapter().getCount() == 30);
    }

    @Test
    public void aMessageAndAConversationAreDeleted() throws Exception {
        // The stranger is made before the pair so that 庚一 stays signed in.
        UserInfo stranger = Users.named("庚三");
        UserInfo[] pair = friends("庚一", "庚二");
        receive(pair[1], pair[0], "留下");
        receive(pair[1], pair[0], "删掉");
        Activity chat = chatWith(pair[1]);
        ListView messages = (ListView) first(chat.findViewById(R.id.message_list), ListView.class);
        Screens.find(messages, "删掉").performLongClick();
        Screens.pickFromList("删除消息");
        // Only the long-pressed message is removed from the store.
        assertEquals("[TXT 留下]", texts(pair[1]).toString());

        RecyclerView kept = conversationsTab();
        Backend.await(() -> Screens.row(kept, "庚二") != null);
        // A long press shows the menu and opens no chat.
        Screens.longPress(Screens.row(kept, "庚二"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screens.pickFromList("删除会话");
        Backend.await(() -> Screens.row(kept, "庚二") == null);
        chatWith(pair[1]);
        // Deleting only the conversation leaves its messages, which show again when the chat is
        // reopened.
        assertEquals("[TXT 留下]", texts(pair[1]).toString());

        RecyclerView list = conversationsTab();
        Backend.await(() -> Screens.row(list, "庚二") != null);
        Screens.row(list, "庚二").performLongClick();
        // A message that comes while the menu is open moves the rows; the chosen one goes.
        receive(stranger, pair[0], "插话");
        Backend.await(() -> Screens.row(list, "插话") != null);
        Screens.pickFromList("删除会话和消息");
        Backend.await(() -> Screens.row(list, "庚二") == null);
        // The stranger's new conversation stays, and the friend's conversation is gone from the
        // client too.
        assertNotNull(Screens.row(list, "插话"));
        assertNull(EMClient.getInstance().chatManager().getAllConversations().get(key(pair[1])));
    }

    @Test
    public void anImageBubbleOpensTheViewerAndALocationBubbleTheMap() throws Exception {
        UserInfo[] pair = friends("辛一", "辛二");
        Activity chat = chatWith(pair[1]);
        tapExtendItem(chat, "图片");
        answerPicture(chat, false);
        // The location message is sent directly through the chat manager, not from the screen, so
        // the bubble shows it on reopening.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createLocationSendMessage(31.2, 121.5, "上海外滩", key(pair[1])));
        chatWith(pair[1]);
        Activity again = chatWith(pair[1]);
        ListView messages = (ListView) first(again.findViewById(R.id.message_list), ListView.class);
        Screens.find(messages, "[图片]").performClick();
        Activity viewer = Screens.next();
        assertEquals(24, viewer.getIntent().getIntExtra("jump_type", -1));
        // Waits until the viewer has loaded the picture into its image view.
        Backend.await(() -> ((android.widget.ImageView) viewer.findViewById(R.id.image)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // Opened again it shows the cached picture, which closing the viewer leaves usable.
        Screens.find(messages, "[图片]").performClick();
        Activity second = Screens.next();
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) second.findViewById(R.id.image)).getDrawable()).getBitmap();
        second.recreate();
        Backend.pump();
        // After the second viewer is recreated, the bitmap it showed must not be recycled.
        assertFalse(shown.isRecycled());
        Screens.find(messages, "[位置] 上海外滩").performClick();
        Activity map = Screens.next();
        // The map receives the coordinates of the message that was tapped.
        assertEquals("31.2,121.5", ((android.widget.TextView) map.findViewById(R.id.base_map)).getText().toString());
    }

    @Test
    public void systemNoticesPageAndAreMarkedRead() throws Exception {
        UserInfo user = Users.named("通知人");
        for (int i = 0; i < 12; i++) {
            Backend.server.notice(user.getUserId(), "通知" + i, "内容" + i);
        }
        // Sets the key before opening the screen; the check below expects opening it to clear the
        // key.
        PrefsStore.getInstance().putString("pushsystemtime", "1");
        Activity notices = Screens.open(Navigator::openSystemNotices);
        RecyclerView list = notices.findViewById(R.id.chat_recycler);
        // Of the 12 notices, the first page holds 10; the pull below loads the other 2.
        Backend.await(() -> list.getAdapter().getItemCount() == 10);
        assertNull(PrefsStore.getInstance().getString("pushsystemtime"));
        Screens.pull(notices, R.id.refresh_layout, false);
        Backend.await(() -> list.getAdapter().getItemCount() == 12);
    }
}
