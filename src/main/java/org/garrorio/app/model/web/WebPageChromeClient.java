/*
 * Turns WebView browser events into WebPage UI: JavaScript alerts become native dialogs, and load
 * progress drives the shared progress bar.
 */
package org.garrorio.app.model.web;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebPageChromeClient extends WebChromeClient {
    final WebPage page;

    WebPageChromeClient(WebPage page) {
        super();
        this.page = page;
    }

    /**
     * 处理javascript
     *
     * @param view
     * @param url
     * @param message
     * @param result
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        (new AlertDialog.Builder(page.webView.getContext()))
                .setTitle("Alert")
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> result.confirm())
                .setOnCancelListener(dialog -> result.cancel())
                .create()
                .show();

        // True tells the WebView the alert is handled here. OK confirms the JsResult and dismissal
        // cancels it, and either one lets the page script continue.
        return true;
    }

    /**
     * 监听进度
     *
     * @param view
     * @param newProgress
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // The bar hides at 100 and shows again for any lower value.
        page.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        page.progressBar.setProgress(newProgress);
    }
}
