package org.garrorio.app.control.fragment.splash;

import android.view.LayoutInflater;
import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.control.settings.SettingsFragment;

/**
 * The welcome screen. It checks for an update as the settings do (SQL, update time, advert, the
 * forced or optional update dialog), then lets the activity move on.
 */
public class UpdateCheckFragment extends SettingsFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_check;
    }

    @Override
    public void initData(LayoutInflater inflater) {
    }

    @Override
    public void findViews(View fragmentView) {
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void loadInBackground(int loaderId) {
        // The first load is the settings' update check, 3.
        super.loadInBackground(3);
    }

    @Override
    protected void onUpdateChecked() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
