/*
 * Stand-in for the Hyphenate SDK's folders for chat files, under the app's storage.
 */
package com.hyphenate.util;

import com.hyphenate.easeui.controller.EaseUI;

import java.io.File;

public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    private File folder(String name) {
        File dir = new File(EaseUI.getInstance().getContext().getFilesDir(), "chat/" + name);
        dir.mkdirs();
        return dir;
    }

    public File getImagePath() {
        return folder("image");
    }

    public File getVoicePath() {
        return folder("voice");
    }
}
