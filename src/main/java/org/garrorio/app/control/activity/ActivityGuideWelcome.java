/*
 * Welcome screen that runs the update-check fragment. On back it moves on to either the advert
 * screen or the main screen. The choice depends on the advert data that the update check stored: a
 * non-empty ad link opens the advert with its wait value, and anything else opens ActivityMain.
 */
package org.garrorio.app.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;

import org.garrorio.app.R;
import org.garrorio.app.bean.UpdateInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.fragment.splash.UpdateCheckFragment;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.settings.AdInfoStore;

/**
 * 欢迎界面
 */
public class ActivityGuideWelcome extends BaseActivity {
    private FragmentManager fragmentManager;
    /**
     * Advert data loaded from AdInfoStore when back is pressed; it is only read in onBackPressed.
     */
    private UpdateInfo updateInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onRefresh(int what, Bundle args) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initView(LayoutInflater inflater) {
        final BaseFragment fragment = new UpdateCheckFragment();
        fragmentManager.beginTransaction().replace(R.id.content_frame_layout, fragment).commit();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onBackPressed() {
        updateInfo = AdInfoStore.loadAdInfo();
        // A null link and an empty link both count as no advert, so either one leads straight to
        // the main screen.
        if (updateInfo.getAdLink() != null && !updateInfo.getAdLink().equals("")) {
            Navigator.openGuideAdvert(updateInfo.getAdLink(), updateInfo.getAdWait());
        } else {
            final Intent intent = new Intent();
            intent.setClass(AppConfig.getAppContext(), ActivityMain.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Finishes in both branches, so back never returns to this screen.
        finishActivity(true);
    }
}
