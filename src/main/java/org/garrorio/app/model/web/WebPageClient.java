package org.garrorio.app.model.web;

import android.graphics.Bitmap;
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
        calendar.set(Calendar.HOUR, 9);
        long time = calendar.getTimeInMillis();
        File dir = page.context.getCacheDir();  // 缓存目录

        page.clearOldFiles(dir, time);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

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

        view.stopLoading();
        view.clearView();

        page.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        page.url = url;
        view.loadUrl(page.url);

        return true;
    }
}
