/*
 * Supplies drawables for images in Html-parsed text by treating each image source as a drawable
 * resource id and giving every image a fixed 25dp square size.
 */
package org.garrorio.app.model.util;

import android.graphics.drawable.Drawable;
import android.text.Html;

import org.garrorio.app.model.config.AppConfig;


/** Resolves an image source given as a drawable resource id. */
final class HtmlImageGetter implements Html.ImageGetter {
    @Override
    public android.graphics.drawable.Drawable getDrawable(String source) {
        // A non-numeric source throws NumberFormatException.
        int id = Integer.parseInt(source);
        Drawable d = AppConfig.getAppContext().getResources().getDrawable(id);
        d.setBounds(0, 0, ResourceUtil.dp2px(25), ResourceUtil.dp2px(25));
        return d;
    }
}
