/*
 * Static about page. The whole screen comes from the fragment_about layout, and every loading,
 * view and listener hook is left empty, so this class fetches no data and handles no clicks.
 */
package org.garrorio.app.control.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.control.fragment.BaseFragment;

/**
 * 关于我们界面
 */
public class AboutFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
    }

    @Override
    public void onBeforeLoad(int loaderId) {
    }

    @Override
    public void initData(LayoutInflater inflater) {
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void findViews(View fragmentView) {
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void onLoadFinished(int loaderId) {
    }

    @Override
    public void loadInBackground(int loaderId) {
    }

    @Override
    public String getStatisticName() {
        // No statistic name is given for this page.
        return null;
    }

    @Override
    public void onRefreshData(int what, Bundle args) {
    }

}
