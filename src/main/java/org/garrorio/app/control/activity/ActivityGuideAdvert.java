/*
 * Shows the splash advert fragment and passes it the bundle it was launched with. Pressing back
 * leaves for the main screen. The bundle is kept through onSaveInstanceState, so a recreated
 * activity gives the advert the same arguments.
 */
package org.garrorio.app.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;

import org.garrorio.app.R;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.fragment.splash.SplashAdFragment;
import org.garrorio.app.model.config.AppConfig;

/**
 * 广告界面
 */
public class ActivityGuideAdvert extends BaseActivity {
    private FragmentManager fragmentManager;
    /**
     * Advert arguments: taken from the intent's "jump_bundle" extra on a fresh start, otherwise
     * from the saved state.
     */
    private Bundle jumpBundle;
    private BaseFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onRefresh(int what, Bundle args) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Kept here because initView commits the fragment through it.
        this.fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            jumpBundle = getIntent().getBundleExtra("jump_bundle");
        } else {
            jumpBundle = savedInstanceState.getBundle("jump_bundle");
        }
    }

    @Override
    public void initView(LayoutInflater inflater) {
        // A new SplashAdFragment replaces whatever the frame holds, every time initView runs.
        fragment = new SplashAdFragment();
        fragment.setArguments(jumpBundle);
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
        // Back skips the rest of the advert and goes to ActivityMain. The application context is
        // not an activity, so FLAG_ACTIVITY_NEW_TASK is required to start an activity from it.
        // This screen then finishes.
        final Intent intent = new Intent();
        intent.setClass(AppConfig.getAppContext(), ActivityMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppConfig.getAppContext().startActivity(intent);
        finishActivity(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBundle("jump_bundle", jumpBundle);
        super.onSaveInstanceState(outState);
    }
}
