/*
 * Sets up multidex, keeps a static application context and a static list of live BaseActivity
 * instances, and starts the crash handler and the chat helper. The activity list is created in
 * onCreate, so addActivity, removeActivity and finishAllActivities depend on onCreate having run.
 * exitApp finishes every tracked activity and then kills the process.
 */
package org.garrorio.app.control;

import android.content.Context;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.hyphenate.chatuidemo.DemoHelper;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.control.activity.BaseActivity;
import org.garrorio.app.model.crash.CrashHandler;

public class MyApplication extends MultiDexApplication {

    private static Context appContext = null;
    /**
     * Null until onCreate creates it.
     */
    private static List<BaseActivity> activities = null;

    public static Context getContext() {
        return appContext;
    }

    public static void exitApp(boolean rightNow) {
        finishAllActivities();
        // rightNow only chooses the status passed to System.exit: 1 when true, 0 when false.
        Process.killProcess(Process.myPid());
        if (rightNow) {
            System.exit(1);
        } else {
            System.exit(0);
        }
    }

    public static void finishAllActivities() {
        // Finishes each tracked activity and skips null entries, then empties the list, so a later
        // removeActivity finds nothing to remove.
        for (BaseActivity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();

        appContext = getApplicationContext();
        CrashHandler.getInstance(this);
        activities = new ArrayList<>();
        DemoHelper.getInstance().init(this);
    }

}
