/*
 * Builds a party search condition from a keyword box and three picker fields, then opens the
 * results screen. Tapping a field row hides the keyboard and opens a date or city picker. The
 * picker callbacks write the chosen text into the matching package-visible TextView, and the
 * search button later reads those same views back. The placeholder string on the end-time and
 * search checks is what the code treats as nothing chosen.
 */
package org.garrorio.app.control.party2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.garrorio.app.R;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.view.emoji.ContainsEmojiEditText;

public class PartySearchFragment extends BaseFragment
        implements View.OnClickListener {
    private ContainsEmojiEditText searchInput;
    private RelativeLayout startTimeLayout;
    private RelativeLayout endTimeLayout;
    private RelativeLayout districtLayout;
    /**
     * These three views are not private because the picker callbacks write into them directly.
     */
    TextView startTimeText;
    TextView endTimeText;
    TextView districtText;
    private TextView searchButton;
    private String searchTitle;
    private String searchStartTime;
    private String searchEndTime;
    private String searchDistrict;

    private PartyInfo searchCondition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_query_party;
    }

    @Override
    public void onBeforeLoad(int type) {

    }

    @Override
    public void onRefreshData(int type, Bundle args) {

    }

    @Override
    public void initArguments(Bundle args) {

    }

    @Override
    public void initData(LayoutInflater inflater) {
        searchInput.setCounter(null, 80);
    }

    @Override
    public void findViews(View parent) {
        searchInput = (ContainsEmojiEditText) parent
                .findViewById(R.id.search_input);
        startTimeLayout = (RelativeLayout) parent
                .findViewById(R.id.start_time_layout);
        endTimeLayout = (RelativeLayout) parent
                .findViewById(R.id.end_time_layout);
        districtLayout = (RelativeLayout) parent
                .findViewById(R.id.choose_location_layout);
        startTimeText = (TextView) parent.findViewById(R.id.start_time);
        endTimeText = (TextView) parent.findViewById(R.id.end_time);
        districtText = (TextView) parent.findViewById(R.id.choose_location);
        searchButton = (TextView) parent.findViewById(R.id.search_button);
    }

    @Override
    public void setListeners() {
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        districtLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    public void loadInBackground(int type) {

    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onLoadFinished(int type) {

    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time_layout:
                AppConfig.hideKeyboard(searchInput);
                // The picker opens at whatever text the start field now shows, which may be the
                // placeholder.
                Dialogs.showDatePicker(getActivity(), "请选择聚会时间" ,
                        startTimeText.getText().toString(),
                        new StartTimeCallback(this));
                break;
            case R.id.end_time_layout:
                AppConfig.hideKeyboard(searchInput);
                // If no end date is chosen yet, the picker opens at the start field's text, so the
                // end date begins from the chosen start date.
                Dialogs.showDatePicker(getActivity(), "请选择聚会时间",
                        "请选择".equals(endTimeText.getText().toString())
                                ? startTimeText.getText().toString()
                                : endTimeText.getText().toString(),
                        new EndTimeCallback(this));
                break;
            case R.id.choose_location_layout:
                AppConfig.hideKeyboard(searchInput);
                // The current district text is passed so the picker can start from it. The meaning
                // of the true flag depends on the picker.
                Dialogs.showCityPicker(getActivity(), "请选择聚会所在区域",
                        true, districtText.getText().toString(),
                        new DistrictCallback(this));
                break;
            case R.id.search_button:
                searchTitle = searchInput.getText().toString();
                searchStartTime = startTimeText.getText().toString();
                searchEndTime = endTimeText.getText().toString();
                searchDistrict = districtText.getText().toString();
                // A search needs at least one condition: a keyword, or a field that no longer
                // shows the placeholder. If all four are unset, only a toast is shown.
                if (TextUtils.isEmpty(searchTitle)
                        && "请选择".equals(searchStartTime)
                        && "请选择".equals(searchEndTime)
                        && "请选择".equals(searchDistrict)) {
                    Dialogs.showToast(getActivity(), "您未选择任何搜索条件");
                } else {
                    // Each field is copied as shown on screen. A field still showing the
                    // placeholder reaches the results screen as that placeholder text.
                    searchCondition = new PartyInfo();
                    searchCondition.setTitle(searchTitle);
                    searchCondition.setStart_time(searchStartTime);
                    searchCondition.setEnd_time(searchEndTime);
                    searchCondition.setDistrict(searchDistrict);
                    Navigator.openPartySearchResults(searchCondition);
                }
                break;
        }
    }
}
