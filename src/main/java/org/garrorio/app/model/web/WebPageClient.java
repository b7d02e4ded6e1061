/*
 * Handles navigation events for a WebPage. It keeps the page's url field current, shows the
 * loading view on errors, and prunes old cache files after each page finishes. When a native
 * interface is exposed, links to other hosts go to an external app.
 */
package org.garrorio.app.model.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.util.Calendar;

class WebPageClient extends WebViewClient {
    final WebPage page;

    WebPageClient(WebPage page) {
        super();
        this.page = page;
    }

    /**
     * 网页加载完成
     *
     * @param view
     * @param url
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        view.getSettings().setBlockNetworkImage(false);


        // 清除修改时间早于当前上/下午9点的缓存文件
        Calendar calendar = Calendar.getInstance();
        // HOUR is the 12-hour field, so this sets 9 o'clock in the current AM/PM half and keeps
        // minutes and seconds: at 14:30 the cutoff is 21:30, and at 08:15 it is 09:15.
        calendar.set(Calendar.HOUR, 9);
        long time = calendar.getTimeInMillis();
        File dir = page.context.getCacheDir();  // 缓存目录

        // The deletion count is ignored.
        page.clearOldFiles(dir, time);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // url follows the page actually loading, back navigation included, so host checks below
        // compare against it.
        page.url = url;
    }

    /**
     * 网页加载失败
     *
     * @param view
     * @param errorCode
     * @param description
     * @param failingUrl
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // Same cleanup as the non-200 branch of onStatusResult.
        view.stopLoading();
        view.clearView();

        page.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 页面带有本地接口时, 站外链接交给浏览器打开, 不让站外页面调用本地方法
        if (page.javascriptObject != null && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(page.url).getHost())) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        // Returning true after loadUrl keeps the navigation in this WebView under this client.
        page.url = url;
        view.loadUrl(page.url);

        return true;
    }
}
