/*
 * Receives download events for ImageViewFragment and posts each one to the UI thread as a
 * runnable, because views and the dialog are only touched there. Success renames and shows the
 * image, failure shows a placeholder, and progress updates the dialog text. tempPath is the file
 * the download is written to.
 */
package org.garrorio.app.control.chat;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.hyphenate.EMCallBack;

import java.io.File;

import org.garrorio.app.R;

class ImageDownloadCallback implements EMCallBack {
    final ImageViewFragment owner;
    final String tempPath;

    ImageDownloadCallback(ImageViewFragment owner, String tempPath) {
        this.owner = owner;
        this.tempPath = tempPath;
    }

    @SuppressLint("NewApi")
    @Override
    public void onSuccess() {
        // The viewer may have been left while the image was downloading.
        Activity activity = owner.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ImageLoadRunnable(this));
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onError(int code, final String message) {
        // Removes any partial temp file, so a retry starts from nothing.
        File temp = new File(tempPath);
        if (temp.exists() && temp.isFile()) {
            temp.delete();
        }
        Activity activity = owner.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new DismissDialogRunnable(this));
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onProgress(final int progress, String status) {
        Activity activity = owner.getActivity();
        if (activity != null) {
            // The message text is read here, and the percentage is appended later by
            // ProgressUpdateRunnable.
            String message = activity.getResources().getString(R.string.Download_the_pictures_new);
            activity.runOnUiThread(new ProgressUpdateRunnable(this, message, progress));
        }
    }

}
