/*
 * On key-down of Back, the WebView steps back in its history and the event is consumed; otherwise
 * false lets the key reach the activity.
 */
package org.garrorio.app.model.web;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final WebPage page;

    BackKeyListener(WebPage page) {
        this.page = page;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && page.webView.canGoBack()) {
                page.webView.goBack();
                return true;
            }
        }
        return false;
    }
}
