/*
 * Start-up screen that prepares the app and then hands over at once to the welcome screen.
 * initData seeds the stored update time on first use and starts the push and Baidu map SDKs with
 * the application context. It also deletes any files in app storage named AppConfig.apkFileName or
 * AppConfig.jpgFileName. initView then opens ActivityGuideWelcome and finishes this activity.
 */
package org.garrorio.app.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.baidu.mapapi.SDKInitializer;

import java.io.File;

import org.garrorio.app.R;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.garrorio.app.model.third.getui.PushInitializer;
import org.garrorio.app.model.util.FileUtils;

/**
 * 启动界面 主要负责缓存的处理和跳转功能
 */
public class ActivityGuide extends BaseActivity {
    /**
     * Storage paths for the APK and the image file; they are only used inside initData.
     */
    private File apkFile, jpgFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onRefresh(int what, Bundle args) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Written only when no value is stored yet, so the update time that UpdateCheckListener
        // saves after a successful check is never overwritten here.
        if (PrefsStore.getInstance().getString("updatetime") == null) {
            PrefsStore.getInstance().putString("updatetime", AppConfig.getReleaseTimestamp());
        }
        PushInitializer.init(AppConfig.getAppContext());
        SDKInitializer.initialize(AppConfig.getAppContext()); // 百度地图初始化
        try {
            apkFile = new File(FileUtils.getStorageDir(ActivityGuide.this, false), AppConfig.apkFileName);
            jpgFile = new File(FileUtils.getStorageDir(ActivityGuide.this, false), AppConfig.jpgFileName);
            if (apkFile.exists()) {
                apkFile.delete();
            }
            if (jpgFile.exists()) {
                jpgFile.delete();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initView(LayoutInflater inflater) {
        final Intent intent = new Intent();
        intent.setClass(this, ActivityGuideWelcome.class);
        // 目标Activity已位于栈顶时复用该实例
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

        // Finishing right after the welcome screen starts keeps this screen out of the back stack.
        finishActivity(true);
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

}
