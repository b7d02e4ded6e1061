/*
 * Main screen: puts MainFragment in its content frame and asks for confirmation before the user
 * leaves.
 */
package org.garrorio.app.control.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import org.garrorio.app.R;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.control.fragment.main.MainFragment;
import org.garrorio.app.model.dialog.Dialogs;

/**
 * 微合伙主页面
 */
public class ActivityMain extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onRefresh(int what, Bundle args) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(LayoutInflater inflater) {
        final BaseFragment fragment = new MainFragment();
        // Replaces the frame's content with a new MainFragment each time initView runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame_layout, fragment).commit();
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
        // Back is intercepted: a confirm dialog appears instead of the activity closing, and
        // whether it closes is left to MainCloseListener.
        Dialogs.showConfirmDialog(ActivityMain.this, "是否确认离开微合伙?", new MainCloseListener(ActivityMain.this));
    }

}
