/*
 * Previews a party, read from the "party_info" argument, before it is published. initData fills
 * every view from that party. The publish button asks for confirmation through
 * PublishPendingCallback. Load code 4 calls addParty synchronously in loadInBackground and keeps
 * the reply in response. onLoadFinished then dismisses the dialog and shows the server message,
 * broadcasting on success. Code 3 arriving through onRefreshData, or the apply button, closes the
 * activity.
 */
package org.garrorio.app.control.party2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.adapter.ImagePagerAdapter;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.third.photo.PhotoPicker;
import org.garrorio.app.model.util.DeviceUtil;
import org.garrorio.app.model.util.ResourceUtil;
import org.garrorio.app.view.autopager.AutoScrollViewPager;
import org.garrorio.app.view.autopager.CirclePageIndicator;

public class PartyDetailFragment extends BaseFragment implements View.OnClickListener {

    // views
    private AutoScrollViewPager imagePager;
    private CirclePageIndicator pageIndicator;
    private ImageView avatarView;
    private ImageView companyLogoView;
    private TextView statusText;
    private TextView nameText;
    private TextView titleText;
    private TextView descText;
    private TextView feeText;
    private TextView goalText;
    private TextView likeCountText;
    private TextView commentCountText;
    private TextView limitText;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView addressText;
    private TextView applyButton;
    private TextView publishButton;
    private RelativeLayout headerLayout;
    // adapters
    private ImagePagerAdapter imageAdapter;
    // others
    private Gson gson;
    /**
     * Reply from addParty, set in loadInBackground and read in onLoadFinished for code 4 only.
     */
    private BaseInfo response;
    private PartyInfo party;

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_party_preview;
    }

    @Override
    public void initArguments(Bundle bundle) {
        gson = new Gson();
        party = gson.fromJson(bundle.getString("party_info"), PartyInfo.class);
    }

    @Override
    public void initData(LayoutInflater inflater) {
        // The header is as wide as the screen and half as tall; a 1080 px wide screen gives a 1080
        // x 540 header.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtil.getMobileInfo(getActivity()).getScreen_width(),
                DeviceUtil.getMobileInfo(getActivity()).getScreen_width() / 2);
        headerLayout.setLayoutParams(params);
        nameText.setText(party.getUserInfo().getUserName());
        titleText.setText(party.getTitle());
        descText.setText(party.getDesc());
        // FEE_TREAT and FEE_AA have their own labels, and any other fee value falls through to the
        // third label.
        feeText.setText(party.getFee() == PartyInfo.FEE_TREAT ? "大咖请客" : PartyInfo.FEE_AA == party.getFee() ?
                "AA付款" : "求请客");
        // GOAL_ALL and GOAL_MAN have labels, and any other goal shows the women-only label.
        goalText.setText(party.getGoal() == PartyInfo.GOAL_ALL ? "男女不限" : PartyInfo.GOAL_MAN == party.getGoal() ? "男士" : "女士");
        // A party that is not yet published has no likes or comments, so both counts show 0.
        likeCountText.setText(String.valueOf(0));
        commentCountText.setText(String.valueOf(0));
        limitText.setText(String.valueOf(party.getLimitCount()));
        startTimeText.setText(party.getStartTime());
        endTimeText.setText(party.getEndTime());
        // Area and address are joined with no separator.
        addressText.setText(party.getArea() + party.getAddress());
        // The status badge is fixed to the enrolling label on a light green background.
        statusText.setText("报名中");
        statusText.setBackgroundColor(ResourceUtil.getColor(R.color.ui_party_type_light_green));

        imageAdapter = new ImagePagerAdapter(inflater, party.getImageList());
        imagePager.setAdapter(imageAdapter);
        // The indicator is bound after the adapter is set so that it picks up the image count;
        // auto-scroll then starts.
        pageIndicator.setViewPager(imagePager);
        imagePager.startAutoScroll();

        // The default user icon is passed for both drawable arguments.
        ImageLoader.getInstance().load(party.getUserInfo().getPhotoUrl(), avatarView,
                R.drawable.icon_user_default, R.drawable.icon_user_default);
        // TextUtils.isEmpty treats null and "" alike, so the logo is hidden in both cases.
        if (TextUtils.isEmpty(party.getUserInfo().getCompanyUrl())) {
            companyLogoView.setVisibility(View.GONE);
        } else {
            companyLogoView.setVisibility(View.VISIBLE);
            // 0 is passed for both drawable arguments of the logo.
            ImageLoader.getInstance().load(party.getUserInfo().getCompanyUrl(), companyLogoView, 0, 0);
        }
    }

    @Override
    public void findViews(View view) {
        imagePager = (AutoScrollViewPager) view.findViewById(R.id.vps_image_pager);
        pageIndicator = (CirclePageIndicator) view.findViewById(R.id.vps_page_indicator);
        avatarView = (ImageView) view.findViewById(R.id.party_detail_avatar_image);
        companyLogoView = (ImageView) view.findViewById(R.id.party_detail_company_logo);
        statusText = (TextView) view.findViewById(R.id.party_detail_status_text);
        nameText = (TextView) view.findViewById(R.id.party_detail_name_text);
        titleText = (TextView) view.findViewById(R.id.party_detail_title_text);
        descText = (TextView) view.findViewById(R.id.party_detail_desc_text);
        feeText = (TextView) view.findViewById(R.id.party_detail_fee_text);
        goalText = (TextView) view.findViewById(R.id.party_detail_goal_text);
        likeCountText = (TextView) view.findViewById(R.id.party_detail_like_text);
        commentCountText = (TextView) view.findViewById(R.id.party_detail_comment_text);
        limitText = (TextView) view.findViewById(R.id.party_detail_limit_text);
        startTimeText = (TextView) view.findViewById(R.id.party_detail_start_text);
        endTimeText = (TextView) view.findViewById(R.id.party_detail_end_text);
        addressText = (TextView) view.findViewById(R.id.party_detail_address_text);
        applyButton = (TextView) view.findViewById(R.id.party_detail_button_apply);
        publishButton = (TextView) view.findViewById(R.id.party_detail_button_publish);
        headerLayout = (RelativeLayout) view.findViewById(R.id.party_detail_header_layout);
    }

    @Override
    public void setListeners() {
        applyButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
    }

    @Override
    public void onBeforeLoad(int refreshCode) {
    }

    @Override
    public void onRefreshData(int refreshCode, Bundle bundle) {
        // Code 3 closes the preview.
        if (refreshCode == 3) {
            finishActivity();
        }
    }

    @Override
    public void loadInBackground(int refreshCode) {
        if (refreshCode == 4) {
            // Unlike the callback-based calls elsewhere, addParty returns its reply directly on
            // the background step, and the result is read later in onLoadFinished.
            response = ApiService.addParty(party);
        }
    }

    @Override
    public void onLoadFinished(int refreshCode) {
        if (refreshCode == 4) {
            Dialogs.dismissDialog();
            if (200 != response.getCode()) {
                Dialogs.showToast(getActivity(), response.getMessage());
            } else {
                // On success the published broadcast goes out before the toast; both branches show
                // the server's message.
                Broadcaster.sendPartyPublished();
                Dialogs.showToast(getActivity(), response.getMessage());
            }
        }
    }

    @Override
    public void releaseResources() {
        // Deletes the photo picker's temp file when this fragment releases its resources.
        PhotoPicker.getInstance().deleteTempFile();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.party_detail_button_publish:
                // Publishing waits for confirmation because the prompt says the party can't be
                // changed afterwards.
                Dialogs.showConfirmDialog(getActivity(), "聚会发布成功后不可修改, 是否确认申请发布?", new PublishPendingCallback(this));
                break;
            case R.id.party_detail_button_apply:
                // The apply button closes the activity without publishing.
                finishActivity();
                break;
        }
    }
}
