package org.garrorio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone does and follows it from screen to screen, as Robolectric hosts it.
 */
public class Screens {

    private static android.app.Application lastApplication;

    /**
     * Robolectric makes a new application for each test, but the app's statics live on: the
     * dialog that an earlier test left open belongs to a window that is gone, so it is forgotten,
     * the screens of earlier tests stop hearing refreshes, and the signed-in user is read again
     * from this test's database, as at a real start.
     */
    private static void forgetEarlierTests() {
        if (lastApplication != RuntimeEnvironment.getApplication()) {
            lastApplication = RuntimeEnvironment.getApplication();
            try {
                java.lang.reflect.Field dialog = org.garrorio.app.model.dialog.Dialogs.class.getDeclaredField("dialog");
                dialog.setAccessible(true);
                dialog.set(null, null);
                java.lang.reflect.Field broadcasts = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
                broadcasts.setAccessible(true);
                broadcasts.set(null, null);
                org.garrorio.app.model.config.AppConfig.currentUser = org.garrorio.app.model.data.user.UserDao.getLoginUser();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the activity that the intent names and lets it settle. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        forgetEarlierTests();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Backend.pump();
        return activity;
    }

    /** The launcher activity of the manifest, started. */
    public static Activity launch() throws ClassNotFoundException {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Waits for the next screen that the app starts, and starts it. */
    public static Activity next() throws ClassNotFoundException {
        return start(nextIntent());
    }

    /** Waits for the next intent that the app starts an activity with. */
    public static Intent nextIntent() {
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Follows the app until it opens no new screen for a while. */
    public static Activity settle(Activity activity) throws ClassNotFoundException {
        while (true) {
            long end = System.currentTimeMillis() + 1500;
            Intent next = null;
            while (next == null && System.currentTimeMillis() < end) {
                Backend.pump();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) {
                return activity;
            }
            activity = start(next);
        }
    }

    /** Runs what opens a screen (a Navigator call) and starts that screen. */
    public static Activity open(Runnable opener) throws ClassNotFoundException {
        opener.run();
        return next();
    }

    /**
     * Pulls the SwipyRefreshLayout with that id as a finger does: from the top when the list is
     * scrolled to its start, or from the bottom after scrolling it to its end.
     */
    public static void pull(Activity activity, int id, boolean fromTop) {
        ViewGroup layout = activity.findViewById(id);
        View list = layout.getChildAt(0);
        if (list instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView recycler = (android.support.v7.widget.RecyclerView) list;
            recycler.scrollToPosition(fromTop ? 0 : recycler.getAdapter().getItemCount() - 1);
            Backend.pump();
        }
        float start = layout.getHeight() / 2f, end = start + (fromTop ? 1 : -1) * layout.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        float[] ys = {start, (start + end) / 2, end, end};
        for (int i = 0; i < actions.length; i++) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(time, time + i * 50, actions[i], layout.getWidth() / 2f, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        Backend.pump();
    }

    /** Presses the view as a finger does: down, held past the long-press time, then up. */
    public static void longPress(View view) {
        long time = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2L * android.view.ViewConfiguration.getLongPressTimeout()));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        Backend.pump();
    }

    /**
     * Taps the view that opens the photo picker and answers the picker as the gallery would, with a
     * picture of that colour.
     */
    public static void pickPhoto(Activity activity, int tapped, int color) throws java.io.IOException {
        activity.findViewById(tapped).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        java.io.File file = new java.io.File(activity.getCacheDir(), color + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        Backend.pump();
    }

    /** The fragment that an ActivityDetail shows. */
    public static android.support.v4.app.Fragment fragment(Activity activity) {
        return ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
    }

    /** Types into the EditText with that id. */
    public static void type(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    /** The message of the last toast that the app showed. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : describe(toast.getView());
    }

    /** The message text of the last toast. */
    public static String toastMessage() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    /** What the dialog on top shows. */
    public static String dialog() {
        return describe(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Picks the row of the list dialog on top that shows text. */
    public static void pickFromList(String text) {
        android.widget.ListView list = findList(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                Backend.pump();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the edit dialog on top and submits it. */
    public static void answer(String text) {
        ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(org.garrorio.app.R.id.dialog_edit_text)).setText(text);
        clickDialog("确定");
    }

    /** Clicks a button of the dialog on top. */
    public static void clickDialog(String text) {
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    public static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The row of the list that shows text, scrolled into view; null when there is none. */
    public static View row(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Backend.pump();
            android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && describe(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Taps the row of the list that shows text. */
    public static void clickRow(android.support.v7.widget.RecyclerView list, String text) {
        View row = row(list, text);
        if (row == null) {
            throw new AssertionError("no row with " + text + " in\n" + describe(list));
        }
        row.performClick();
        Backend.pump();
    }

    /** Clicks the shown view under root whose text is text. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in\n" + describe(root));
        }
        view.performClick();
        Backend.pump();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown views under root, one a line: class, id name, text. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, "", out);
        return out.toString();
    }

    private static void describe(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
