/*
 * Template for the app's fragments. onCreateView inflates getLayoutId and calls findViews;
 * onActivityCreated then calls initArguments, initData, setListeners and loadData(0) in that
 * order. A load runs loadInBackground on a new thread through LoadTask, then onLoadFinished on the
 * UI thread through UiUpdateTask, unless the thread was interrupted or the activity is gone. A
 * local broadcast receiver, registered while the view exists, forwards refresh broadcasts to
 * onRefreshData, and an exception during setup shows a toast and finishes the host activity.
 */
package org.garrorio.app.control.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.garrorio.app.model.dialog.Dialogs;

public abstract class BaseFragment extends Fragment {

    private IntentFilter intentFilter;
    private BroadcastReceiver refreshReceiver;
    private View rootView;
    private Thread loader;

    public void finishActivity() {
        // Clearing the window animations lets the activity close without a transition.
        getActivity().getWindow().setWindowAnimations(0);
        getActivity().finish();
    }

    public abstract int getLayoutId();

    public abstract String getStatisticName();

    public abstract void initArguments(Bundle arguments);

    public abstract void initData(LayoutInflater inflater);

    public abstract void findViews(View rootView);

    public abstract void setListeners();

    public void loadData(int id) {
        startLoading(id, false, null);
    }

    public abstract void onBeforeLoad(int id);

    public abstract void loadInBackground(int id);

    public abstract void releaseResources();

    public abstract void onLoadFinished(int id);

    public void loadDataWithError(int id, String errorMsg) {
        startLoading(id, true, errorMsg);
    }

    /**
     * onBeforeLoad runs on the caller's thread before the loader thread starts. Each call starts a
     * new thread, and only the newest one is kept in loader for onDestroyView to interrupt.
     * loadError additionally shows the loading dialog with errorMsg.
     */
    private synchronized void startLoading(int id, boolean loadError, String errorMsg) {
        if (loadError)
            Dialogs.showLoadingDialog(getActivity(), errorMsg);
        onBeforeLoad(id);
        loader = new Thread(new LoadTask(this, id));
        loader.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            initArguments(getArguments());
            initData(LayoutInflater.from(getActivity()));
            setListeners();
            loadData(0);
        } catch (Exception e) {
            e.printStackTrace();
            Dialogs.showToast(getActivity(), "对不起, 页面发生异常");
            finishActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance; it is registered in each onCreateView and
        // unregistered in onDestroyView.
        refreshReceiver = new RefreshReceiver(this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("org.garrorio.app.refresh");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, intentFilter);
        }

        try {
            // If inflating or findViews throws, the activity is finished and the rootView returned
            // may be null.
            rootView = inflater.inflate(getLayoutId(), container, false);
            findViews(rootView);
        } catch (Exception e) {
            e.printStackTrace();
            Dialogs.showToast(getActivity(), "对不起, 页面发生异常");
            finishActivity();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        try {
            if (refreshReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            }
        } catch (IllegalArgumentException e) {
            // receiver was not registered
        }
        try {
            // The last load is told to stop, so it does not finish on this destroyed view.
            if (loader != null && !loader.isInterrupted()) {
                // An interrupt only sets the thread's flag. LoadTask checks the flag after
                // loadInBackground returns, so the background work still runs to its end.
                loader.interrupt();
            }
            // Runs even when there was no loader, and a thrown exception is only printed, so
            // super.onDestroyView is still reached.
            releaseResources();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    public abstract void onRefreshData(int refreshType, Bundle data);

}
