/*
 * Startup advert screen. initArguments reads the link and the wait, findViews and initData wire
 * the WebView to a WebPage, and the background load checks the link. When the load finishes, the
 * page is shown from that status and a delayed call to run presses back so the activity can
 * continue. The status field carries the check result from the background step to the finishing
 * step.
 */
package org.garrorio.app.control.fragment.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.garrorio.app.R;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.web.WebPage;

/**
 * The advert at start-up: the page at "ad_link", shown for "ad_wait" seconds, then the activity
 * moves on.
 */
public class SplashAdFragment extends BaseFragment implements Runnable {

    private WebView webView;
    private ProgressBar progressBar;
    private WebPage webPage;
    private String adLink;
    private int adWait;
    private int status;

    @Override
    public int getLayoutId() {
        return R.layout.common_web;
    }

    @Override
    public String getStatisticName() {
        return null;
    }

    @Override
    public void initArguments(Bundle arguments) {
        adLink = arguments.getString("ad_link");
        // ad_wait must be a whole number in text form. A missing or non-numeric value makes
        // parseInt throw, so the fragment fails to start.
        adWait = Integer.parseInt(arguments.getString("ad_wait"));
    }

    @Override
    public void initData(LayoutInflater inflater) {
        webPage = new WebPage(getActivity());
        webPage.setup(webView, progressBar, progressBar, null, null);
    }

    @Override
    public void findViews(View rootView) {
        webView = (WebView) rootView.findViewById(R.id.web_main);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_main);
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void onBeforeLoad(int id) {
    }

    @Override
    public void loadInBackground(int id) {
        // Runs off the UI thread; only the result is kept, and onLoadFinished applies it.
        status = webPage.checkUrl(adLink);
    }

    @Override
    public void onLoadFinished(int id) {
        webPage.onStatusResult(status);
        // Seconds become milliseconds: an ad_wait of "5" schedules run 5000 ms later. Posting
        // through the WebView ties the delay to that view's handler.
        webView.postDelayed(this, adWait * 1000L);
    }

    @Override
    public void run() {
        if (getActivity() != null) {
            // A detached fragment has no activity, so the delayed call then does nothing.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void releaseResources() {
        // Cancels a pending run, so a released fragment never presses back on the activity later.
        webView.removeCallbacks(this);
    }

    @Override
    public void onRefreshData(int refreshType, Bundle data) {
    }
}
