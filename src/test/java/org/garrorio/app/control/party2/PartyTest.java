/*
 * Robolectric tests cover the party tab, party detail and party search. partyTab starts the main
 * screen and waits for its first rows. openRow clicks a party by its title and returns the detail
 * screen that opens, checking that it carries jump_type 5. The tests act on those screens and
 * check labels, row text and row counts. Paging is checked on both the tab and the search results,
 * where the first load holds 10 parties and a pull with false loads more.
 */
package org.garrorio.app.control.party2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.garrorio.app.Backend;
import org.garrorio.app.R;
import org.garrorio.app.Screens;
import org.garrorio.app.Users;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.activity.ActivityMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartyTest {

    private static int rows(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The party tab of the main screen, loaded. */
    private static Activity partyTab() throws Exception {
        Activity main = Screens.start(new Intent(Screens.context(), ActivityMain.class));
        // Waiting for at least one row keeps later row lookups from running on an empty list.
        Backend.await(() -> rows(main, R.id.swipe_recycler_view) > 0);
        return main;
    }

    /** Opens the party at that row of the party tab. */
    private static Activity openRow(Activity main, String title) throws Exception {
        Screens.clickRow(main.findViewById(R.id.swipe_recycler_view), title);
        Activity detail = Screens.next();
        assertEquals(5, detail.getIntent().getIntExtra("jump_type", -1));
        return detail;
    }

    @Test
    public void theTabListsThePartiesAndLoadsTheNextPage() throws Exception {
        Users.named("甲");
        // Eleven parties by eleven organisers give more parties than one page of 10 holds.
        for (int i = 0; i < 11; i++) {
            Users.party(Users.named("主办" + i), "分页" + i + "号");
        }
        Activity main = partyTab();
        assertEquals(10, rows(main, R.id.swipe_recycler_view));
        // The pull with false loads the next page, and the list must grow past 10 rows.
        Screens.pull(main, R.id.swipe_refresh_layout, false);
        Backend.await(() -> rows(main, R.id.swipe_recycler_view) > 10);
    }

    @Test
    public void likeUnlikeCommentAndEnrollChangeTheDetailAndTheRow() throws Exception {
        UserInfo organiser = Users.named("主办人");
        String title = Users.party(organiser, "互动");
        Users.named("客人");
        Activity main = partyTab();
        Activity detail = openRow(main, title);
        Backend.await(() -> Screens.describe(detail.getWindow().getDecorView()).contains(title));

        detail.findViewById(R.id.linear_like).performClick();
        // A first tap likes the party, and the label must read "点赞(1)".
        Backend.await(() -> text(detail, R.id.text_like).equals("点赞(1)"));
        // A second tap asks to confirm the unlike, after which the count falls back to "点赞(0)".
        detail.findViewById(R.id.linear_like).performClick();
        Screens.clickDialog("确定");
        Backend.await(() -> text(detail, R.id.text_like).equals("点赞(0)"));

        detail.findViewById(R.id.linear_discuss).performClick();
        // Confirming the comment dialog with nothing typed is refused with "请输入评论内容".
        Screens.clickDialog("确定");
        assertEquals("请输入评论内容", Screens.toastMessage());
        for (String comment : new String[]{"第一条", "第二条"}) {
            detail.findViewById(R.id.linear_discuss).performClick();
            ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_text)).setText(comment);
            Screens.clickDialog("确定");
            Backend.await(() -> Screens.row(detail.findViewById(R.id.recycler_main), comment) != null);
        }
        RecyclerView comments = detail.findViewById(R.id.recycler_main);
        // The later comment "第二条" must sit above "第一条" in the list.
        assertTrue(comments.getChildAdapterPosition(Screens.row(comments, "第二条")) < comments.getChildAdapterPosition(Screens.row(comments, "第一条")));

        detail.findViewById(R.id.linear_manage).performClick();
        // Enrolling switches the label to "等待审核". The row on the main screen, still open, must
        // show the same status and an enrolment count of 1.
        Backend.await(() -> text(detail, R.id.text_manage).equals("等待审核"));
        String row = Screens.describe(Screens.row(main.findViewById(R.id.swipe_recycler_view), title));
        assertTrue(row, row.contains("#tv_status \"等待审核\"") && row.contains("#tv_enroll \"1\""));
    }

    @Test
    public void theOrganiserReachesTheManageScreen() throws Exception {
        String title = Users.party(Users.named("组织者"), "管理");
        Activity detail = openRow(partyTab(), title);
        // The detail is seen by its organiser, so its action reads "聚会管理" and opens the manage
        // screen as jump_type 7.
        Backend.await(() -> text(detail, R.id.text_manage).equals("聚会管理"));
        detail.findViewById(R.id.linear_manage).performClick();
        Intent manage = Screens.nextIntent();
        assertEquals(7, manage.getIntExtra("jump_type", -1));
        // The manage intent carries the party as JSON under "party_info" in the "jump_bundle"
        // bundle, and the title is read back from it.
        assertEquals(title, new Gson().fromJson(manage.getBundleExtra("jump_bundle").getString("party_info"), PartyInfo.class).getTitle());
    }

    private static org.garrorio.app.view.wheel.WheelView wheel(int id) {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void searchByTitleDateAndDistrictListsOnlyMatchingPartiesOnEveryPage() throws Exception {
        UserInfo organiser = Users.named("搜索者");
        String word = "寻" + organiser.getUserId();
        // Eleven parties match the word. The "无关" party fails on title and the party in "北京市-朝阳区"
        // fails on district, so neither may show.
        for (int i = 0; i < 11; i++) {
            Users.party(organiser, word + "号");
        }
        Users.party(organiser, "无关");
        Users.party(organiser, word + "朝阳", "北京市-朝阳区");

        Activity search = Screens.open(org.garrorio.app.control.dispatch.Navigator::openPartySearch);
        Screens.type(search, R.id.search_input, word);
        search.findViewById(R.id.start_time_layout).performClick();
        // Month index 1 and day index 2 give 02 and 03; the year is checked only for four digits.
        wheel(R.id.dialog_year_wheel).setCurrentItem(1);
        wheel(R.id.dialog_month_wheel).setCurrentItem(1);
        wheel(R.id.dialog_day_wheel).setCurrentItem(2);
        Screens.clickDialog("确定");
        String chosen = text(search, R.id.start_time);
        assertTrue(chosen, chosen.matches("\\d{4}-02-03"));
        // Reopening the picker must restore day index 2; cancelling leaves the chosen date as it
        // is.
        search.findViewById(R.id.start_time_layout).performClick();
        assertEquals(2, wheel(R.id.dialog_day_wheel).getCurrentItem());
        Screens.clickDialog("取消");

        search.findViewById(R.id.choose_location_layout).performClick();
        wheel(R.id.dialog_second_wheel).setCurrentItem(5);
        Screens.clickDialog("确定");
        // Index 5 on the second wheel reads "北京市-海淀区", the district of the eleven matching
        // parties.
        assertEquals("北京市-海淀区", text(search, R.id.choose_location));

        search.findViewById(R.id.search_button).performClick();
        Activity results = Screens.next();
        assertEquals(11, results.getIntent().getIntExtra("jump_type", -1));
        // The 11 results arrive as 10 rows first and one more after the pull.
        Backend.await(() -> rows(results, R.id.recycler_view) == 10);
        Screens.pull(results, R.id.refresh_layout, false);
        Backend.await(() -> rows(results, R.id.recycler_view) == 11);
        RecyclerView list = results.findViewById(R.id.recycler_view);
        // Each row is scrolled to and pumped before it is described, since a RecyclerView has view
        // holders only for rows it has laid out.
        for (int i = 0; i < 11; i++) {
            list.scrollToPosition(i);
            Backend.pump();
            String row = Screens.describe(list.findViewHolderForAdapterPosition(i).itemView);
            assertTrue(row, row.contains(word + "号"));
        }
    }
}
