/*
 * Robolectric tests cover creating a party and managing one. filledForm opens an empty party form
 * and fills every field through photo picks, typed text and wheel dialogs. The tests then publish
 * the form or check that it is refused; the last test instead works through the organiser's manage
 * screen for a party made with Users.party. Wheel choices set the current item on the latest
 * dialog's WheelView before it is confirmed, so each choose call must come after the click that
 * opens that dialog. Results are checked both on screen and by reading the organiser's parties
 * back with ApiService.getActivityList.
 */
package org.garrorio.app.control.party2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import org.garrorio.app.view.wheel.WheelView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PartyOrganiseTest {

    /**
     * Sets the wheel with that id in the most recently shown dialog, so it acts on the dialog
     * opened just before.
     */
    private static void choose(int wheel, int item) {
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(wheel)).setCurrentItem(item);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Activity filledForm(String title) throws Exception {
        // A null argument opens the form for a new party.
        Activity form = Screens.open(() -> Navigator.openPartyForm(null));
        Screens.pickPhoto(form, R.id.ll_group_upload_image, Color.RED);
        Screens.pickPhoto(form, R.id.iv_group_add_image_item1, Color.BLUE);
        // After a cover pick and one extra-image pick, the image count must read "2".
        assertEquals("2", text(form, R.id.tv_group_image_count));
        Screens.type(form, R.id.et_group_title_text, title);
        Screens.type(form, R.id.et_group_limit_count, "5");
        form.findViewById(R.id.rl_group_start_time).performClick();
        // The start time takes index 1 on the year wheel and 10 on the first wheel. The end time
        // moves only its first wheel, to 23.
        choose(R.id.dialog_year_wheel, 1);
        choose(R.id.dialog_first_wheel, 10);
        Screens.clickDialog("确定");
        form.findViewById(R.id.rl_group_end_time).performClick();
        choose(R.id.dialog_first_wheel, 23);
        Screens.clickDialog("确定");
        form.findViewById(R.id.rl_group_area).performClick();
        // The area takes index 5 on the second wheel. In the search test, the same index reads
        // "北京市-海淀区".
        choose(R.id.dialog_second_wheel, 5);
        Screens.clickDialog("确定");
        Screens.type(form, R.id.et_group_address_text, "中关村大街1号");
        Screens.type(form, R.id.et_group_desc_text, "一起吃饭");
        return form;
    }

    @Test
    public void aFormWithoutTitleIsRefused() throws Exception {
        Users.named("无题");
        // Every field but the title is filled, so the refusal "请输入聚会主题" can only come from the
        // empty title.
        Activity form = filledForm("");
        form.findViewById(R.id.tv_group_publish).performClick();
        assertEquals("请输入聚会主题", Screens.toastMessage());
    }

    @Test
    public void createWithTwoPhotosPreviewAndPublish() throws Exception {
        UserInfo organiser = Users.named("发起人");
        // Appending the user id keeps the title from matching another party's row on the shared
        // backend.
        String title = "烧烤" + organiser.getUserId();
        // The main screen is started first, so its party list is there to show the new party after
        // the preview publishes it.
        Activity main = Screens.start(new Intent(Screens.context(), ActivityMain.class));
        Activity form = filledForm(title);

        form.findViewById(R.id.tv_group_preview_publish).performClick();
        Activity preview = Screens.next();
        // The preview opens as jump_type 6 and shows the typed title before publishing.
        assertEquals(6, preview.getIntent().getIntExtra("jump_type", -1));
        assertEquals(title, text(preview, R.id.party_detail_title_text));
        preview.findViewById(R.id.party_detail_button_publish).performClick();
        Screens.clickDialog("确定");

        RecyclerView list = main.findViewById(R.id.swipe_recycler_view);
        Backend.await(() -> Screens.row(list, title) != null);
        // Index 0 of the organiser's list is taken as the new party, the only one this user
        // created.
        PartyInfo published = new Gson().fromJson(Backend.call(l -> ApiService.getActivityList(2, 1, organiser.getUserId(), l)).getData(),
                GsonParty.class).getList().get(0);
        assertEquals(2, published.getActivity_images().size());
        // Image 1 holds the second pick. Pixel (20, 15) being blue and not red shows that the blue
        // photo was stored there, not the red cover.
        try (InputStream in = new URL(published.getActivity_images().get(1).getUrl()).openStream()) {
            Bitmap second = BitmapFactory.decodeStream(in);
            int pixel = second.getPixel(20, 15);
            assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
        }
    }

    @Test
    public void theOrganiserPassesAnApplicantAndCancelsWithAReason() throws Exception {
        UserInfo organiser = Users.named("东道主");
        // Users.party returns the title it used, and the party itself is fetched as the first item
        // of the organiser's list.
        String title = Users.party(organiser, "桌游");
        PartyInfo party = new Gson().fromJson(Backend.call(l -> ApiService.getActivityList(2, 1, organiser.getUserId(), l)).getData(),
                GsonParty.class).getList().get(0);
        UserInfo guest = Users.named("来宾");
        // This apply is made after guest is created and before the organiser is signed back in,
        // and it must return code 200.
        assertEquals(200, Backend.call(l -> ApiService.applyForActivity(party.getId(), organiser.getUserId(), l)).getCode());
        Users.signIn(organiser);

        Activity manage = Screens.open(() -> Navigator.openPartyManage(party));
        // The user row opens the pending list as jump_type 8. Passing "来宾" there through
        // layout_act_contact and confirming must empty the list and add guest to the local friend
        // table.
        manage.findViewById(R.id.rl_user).performClick();
        Activity pending = Screens.next();
        assertEquals(8, pending.getIntent().getIntExtra("jump_type", -1));
        RecyclerView applicants = pending.findViewById(R.id.rv_invoice);
        Backend.await(() -> Screens.row(applicants, "来宾") != null);
        Screens.row(applicants, "来宾").findViewById(R.id.layout_act_contact).performClick();
        Screens.clickDialog("确定");
        Backend.await(() -> applicants.getAdapter().getItemCount() == 0);
        assertNotNull(UserDao.getFriendById(guest.getUserId()));

        // The party row opens the passed list as jump_type 9, where the guest now appears.
        manage.findViewById(R.id.rl_party).performClick();
        Activity passed = Screens.next();
        assertEquals(9, passed.getIntent().getIntExtra("jump_type", -1));
        Backend.await(() -> Screens.row(passed.findViewById(R.id.swipe_recycler_view), "来宾") != null);

        // btn_chat opens the edit form filled with the party's title and the address "中关村".
        manage.findViewById(R.id.btn_chat).performClick();
        Activity edit = Screens.next();
        assertEquals(title, text(edit, R.id.et_group_title_text));
        assertEquals("中关村", text(edit, R.id.et_group_address_text));

        // btn_action cancels the party. The reason "下雨了" goes into the first dialog, two confirms
        // follow, and the reason must then appear in the organiser's party-list data.
        manage.findViewById(R.id.btn_action).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_text)).setText("下雨了");
        Screens.clickDialog("确定");
        Screens.clickDialog("确定");
        Backend.await(() -> Backend.call(l -> ApiService.getActivityList(2, 1, organiser.getUserId(), l)).getData().contains("下雨了"));
    }
}
