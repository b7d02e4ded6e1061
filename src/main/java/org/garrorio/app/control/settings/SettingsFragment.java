/*
 * Settings screen: shows the app version and sends taps on to password change, about, feedback, an
 * update check and logout. The update check and logout run as loaders 3 and 4, and their replies
 * go to UpdateCheckListener and LogoutListener. updateInfo is shared state: UpdateCheckListener
 * fills it from the server reply, and the upgrade callbacks read the download URL from it.
 */
package org.garrorio.app.control.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.garrorio.app.R;
import org.garrorio.app.bean.UpdateInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.util.DeviceUtil;

/**
 * 设置界面
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout accountLayout;
    private RelativeLayout checkUpdateLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout feedbackLayout;
    /**
     * Logout button. Its view id is submit_text, which is why onClick treats submit_text as
     * logout.
     */
    private TextView logoutText;
    private TextView versionText;
    /**
     * Created in initArguments. It is package-private so UpdateCheckListener can parse the reply
     * with it.
     */
    Gson gson;
    /**
     * Result of the last update check; it stays null until a check succeeds.
     */
    UpdateInfo updateInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        gson = new Gson();
    }

    @Override
    public void onBeforeLoad(int loaderId) {
    }

    @Override
    public void initData(LayoutInflater inflater) {
        // Shows the version_name reported by DeviceUtil.getMobileInfo.
        versionText.setText(DeviceUtil.getMobileInfo(getActivity()).getVersion_name());
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void findViews(View fragmentView) {
        accountLayout = (RelativeLayout) fragmentView.findViewById(R.id.account_layout);
        checkUpdateLayout = (RelativeLayout) fragmentView.findViewById(R.id.check_update_layout);
        aboutLayout = (RelativeLayout) fragmentView.findViewById(R.id.about_layout);
        feedbackLayout = (RelativeLayout) fragmentView.findViewById(R.id.feedback_layout);
        logoutText = (TextView) fragmentView.findViewById(R.id.submit_text);
        versionText = (TextView) fragmentView.findViewById(R.id.version_text);
    }

    @Override
    public void setListeners() {
        checkUpdateLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        logoutText.setOnClickListener(this);
    }

    @Override
    public void onLoadFinished(int loaderId) {
    }

    @Override
    public void loadInBackground(int loaderId) {
        // 3: 检查更新, 4: 退出登录
        if (3 == loaderId) {
            // Sends the stored update time, first seeded by ActivityGuide and replaced after each
            // successful check.
            ApiService.checkAppUpdate(getActivity(), PrefsStore.getInstance().getString("updatetime"), new UpdateCheckListener(SettingsFragment.this));
        } else if (4 == loaderId) {
            // Logout works by setting the device token to an empty string; LogoutListener clears
            // local data when the server accepts it.
            ApiService.updateDeviceToken("", new LogoutListener(this));
        }
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void onRefreshData(int what, Bundle args) {
    }

    /**
     * The update check is over and no update is being installed. The settings stay open.
     */
    protected void onUpdateChecked() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_text:
                // Logout asks first; only the confirm action starts loader 4.
                Dialogs.showConfirmDialog(getActivity(), "是否确认退出登录?", new LogoutConfirmCallback(this));
                break;

            case R.id.account_layout:
                Navigator.openChangePassword();
                break;

            case R.id.check_update_layout:
                // Starts loader 3, with a progress text shown while the check runs.
                loadDataWithError(3, "正在检查更新");
                break;

            case R.id.about_layout:
                Navigator.openAbout();
                break;

            case R.id.feedback_layout:
                Navigator.openFeedback();
                break;

            default:
                break;
        }
    }
}
