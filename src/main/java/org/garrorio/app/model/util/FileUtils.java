package org.garrorio.app.model.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The app's own storage folder: on external storage when it is there, else in internal
     * storage; its cache folder when isCache is true.
     */
    public static String getStorageDir(Context context, boolean isCache) {
        File dir = isCache ? context.getExternalCacheDir() : context.getExternalFilesDir(null);
        if (dir == null) {
            dir = isCache ? context.getCacheDir() : context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Deletes the file or folder at path, with everything inside it.
     */
    public static void deleteDir(String path) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child.getAbsolutePath());
            }
        }
        dir.delete();
    }
}
