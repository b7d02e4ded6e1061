/*
 * Runs on the UI thread after a failed image download. It shows the placeholder image and closes
 * the progress dialog, skipping both once the activity is finishing or destroyed.
 */
package org.garrorio.app.control.chat;

import org.garrorio.app.R;

class DismissDialogRunnable implements Runnable {
    final ImageDownloadCallback callback;

    DismissDialogRunnable(ImageDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!callback.owner.getActivity().isFinishing() && !callback.owner.getActivity().isDestroyed()) {
            callback.owner.photoView.setImageResource(R.drawable.ic_default_image);
            callback.owner.progressDialog.dismiss();
        }
    }
}
