/*
 * Base for the app's activities. onCreate registers the activity with MyApplication and starts
 * listening for local refresh broadcasts. It then calls the subclass hooks in a fixed order:
 * initData, setContentView with getLayoutId, initListeners, initView and loadData. While the
 * activity lives, each refresh broadcast reaches onRefresh through RefreshReceiver. onDestroy
 * closes dialogs, unregisters the receiver, calls onRelease and removes the activity from
 * MyApplication before the framework teardown runs.
 */
package org.garrorio.app.control.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.hyphenate.easeui.controller.EaseUI;

import org.garrorio.app.control.MyApplication;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.third.photo.PhotoPicker;

public abstract class BaseActivity extends FragmentActivity {


    private BroadcastReceiver refreshReceiver;

    private IntentFilter refreshFilter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).addActivity(this);
        getWindow().setFormat(PixelFormat.RGBA_8888);// 选择支持半透明模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The filter's action string is the same one Broadcaster sends and RefreshReceiver checks,
        // so all three must change together.
        refreshReceiver = new RefreshReceiver(BaseActivity.this);
        refreshFilter = new IntentFilter();
        refreshFilter.addAction("org.garrorio.app.refresh");
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, refreshFilter);
        }
        // initData runs before any content view exists, so it must not look up views. A layout id
        // of 0 skips both setContentView and initListeners, but initView and loadData still run.
        initData(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            initListeners();
        }
        initView(LayoutInflater.from(this));
        loadData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resets the EaseUI notifier each time the activity returns to the foreground.
        EaseUI.getInstance().getNotifier().reset();
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void loadData();

    public abstract void initView(LayoutInflater inflater);

    public abstract void initListeners();

    public abstract void onRefresh(int type, Bundle bundle);

    public abstract void onRelease();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PhotoPicker sees every result first, whatever the request code, before super hands it on
        // to fragments.
        PhotoPicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        Dialogs.dismissDialog();
        // An IllegalArgumentException from unregistering is swallowed, so teardown still reaches
        // onRelease and removeActivity.
        try {
            if (refreshReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
            }
        } catch (IllegalArgumentException e) {
            //ignore
        }
        onRelease();
        ((MyApplication) getApplication()).removeActivity(this);
        super.onDestroy();
    }

    /**
     * Passing false clears the window animations before finish, so the activity closes without its
     * exit animation.
     */
    public void finishActivity(boolean isAnimated) {
        if (!isAnimated) {
            getWindow().setWindowAnimations(0);
        }
        finish();
    }
}
