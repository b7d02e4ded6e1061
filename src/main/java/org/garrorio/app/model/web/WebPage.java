/*
 * Wraps a WebView with settings, clients and a loading/error view, plus helpers to check a URL and
 * prune cache files. setup must run first: it stores the views and installs WebPageChromeClient,
 * WebPageClient and BackKeyListener, which read this object's package-private fields. checkUrl
 * makes a blocking HEAD request and records the URL. Its status then goes to onStatusResult, which
 * loads the URL or shows the loading view. url is shared with WebPageClient, which rewrites it on
 * every navigation.
 */
package org.garrorio.app.model.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@SuppressLint("SetJavaScriptEnabled")
public class WebPage {
    Context context;
    /**
     * Current page URL: starts empty, set by checkUrl, updated by WebPageClient.
     */
    String url = "";
    WebView webView;
    View loadingView;
    ProgressBar progressBar;
    /**
     * Kept so WebPageClient can tell whether a native interface is exposed.
     */
    Object javascriptObject;


    public WebPage(Context context) {
        this.context = context;
    }


    // 递归删除修改时间早于 time 的文件
    final int clearOldFiles(File file, long time) {
        // Returns how many entries were deleted, children included. A null or non-directory
        // argument returns 0, so the root passed in is never deleted itself.
        int count = 0;

        if (file == null || !file.isDirectory()) {
            return count;
        }

        try {
            File files[] = file.listFiles();
            for (File temp : files) {
                // A subdirectory is pruned first, then deleted if old. File.delete fails on a
                // non-empty directory, so one that still holds newer files stays.
                if (temp.isDirectory()) {
                    count += clearOldFiles(temp, time);
                }

                if (temp.lastModified() < time) {
                    if (temp.delete()) {
                        count++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    // 查询网络状态
    private boolean isNetworkAvailable() {
        boolean available = false;

        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Only the active network counts; no active network means unavailable.
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network != null) {
                available = network.isAvailable();
            }
        }

        return available;
    }

    /**
     * 查询链接状态
     *
     * @param url: http url
     */
    private int requestStatus(String url) {
        // 404 is returned when no network is detected or when any non-timeout exception occurs; -1
        // marks a connect timeout.
        int status = HttpStatus.SC_NOT_FOUND;

        // Either check may pass; isWifiConnected can be true for an available Wi-Fi interface even
        // when it isn't the active one.
        if (isNetworkAvailable() || isWifiConnected()) {
            HttpParams params = new BasicHttpParams();

            // 10-second connect and read timeouts.
            HttpConnectionParams.setConnectionTimeout(params, 10000);
            HttpConnectionParams.setSoTimeout(params, 10000);

            DefaultHttpClient client = new DefaultHttpClient(params);

            // HEAD fetches only the status and headers, so no page body is downloaded here.
            HttpHead head = new HttpHead(url);

            try {
                HttpResponse response = client.execute(head);
                status = response.getStatusLine().getStatusCode();
            } catch (ConnectTimeoutException e) {
                status = -1;
            } catch (Exception e) {
            } finally {
                // Runs on every path, success included, so each call's client is shut down.
                head.abort();
                client.getConnectionManager().shutdown();
            }
        }

        return status;
    }

    // 判断WiFi连接状态
    private boolean isWifiConnected() {
        boolean connected = false;

        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

            // The Wi-Fi entry wins; the active network is used only when the device reports no
            // Wi-Fi info at all.
            NetworkInfo wifiNetwork = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetwork != null) {
                connected = wifiNetwork.isAvailable();
            } else if (activeNetwork != null) {
                connected = activeNetwork.isAvailable();
            }
        }

        return connected;
    }


    /**
     * Stores url first so that onStatusResult later loads the same URL that was checked. The
     * request blocks up to the timeouts, so it belongs off the UI thread, while onStatusResult
     * changes views and belongs on it.
     */
    public int checkUrl(String url) {
        this.url = url;

        return requestStatus(this.url);
    }

    public void onStatusResult(int status) {
        switch (status) {
            // Only 200 loads the page; 404, -1 and every other code show the loading view instead.
            case HttpStatus.SC_OK:
                loadingView.setVisibility(View.GONE);
                // Cache is bypassed, so a successful check is followed by a fresh copy.
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.loadUrl(url);
                break;
            default:
                // Stopping and clearing drop any partly shown page before the loading view covers
                // it.
                webView.stopLoading();
                webView.clearView();
                loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * view, loadingView and progressBar must be non-null, because the clients read them later.
     * With a null object no JavaScript interface is added, and WebPageClient keeps every link
     * inside the WebView.
     */
    @SuppressLint("AddJavascriptInterface")
    public void setup(WebView view, View loadingView, ProgressBar progressBar, Object object, Drawable background) {
        this.webView = view;
        this.loadingView = loadingView;
        this.progressBar = progressBar;

        // 禁用缩放
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);

        // 启用javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBlockNetworkImage(false);  // 加载网络图片
        // 提高渲染优先级
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);

        // 设置隐藏滚动条
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);

        webView.setWebChromeClient(new WebPageChromeClient(this));
        webView.setWebViewClient(new WebPageClient(this));

        // 监听返回键
        webView.setOnKeyListener(new BackKeyListener(this));

        // The transparent colour is set first; a non-null drawable then replaces it.
        webView.setBackgroundColor(Color.TRANSPARENT); // 透明背景
        if (background != null) {
            webView.setBackgroundDrawable(background);
        }

        // 调用本地方法
        javascriptObject = object;
        if (object != null) {
            // Page script reaches the object's methods as javascriptInterface.<method>.
            webView.addJavascriptInterface(object, "javascriptInterface");
        }
    }
}
