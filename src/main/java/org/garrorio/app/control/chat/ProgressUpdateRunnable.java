/*
 * Sets the download dialog's text, on the UI thread, to the message followed by the percentage, so
 * a progress of 42 ends the text with "42%". It does nothing once the activity is finishing or
 * destroyed.
 */
package org.garrorio.app.control.chat;

class ProgressUpdateRunnable implements Runnable {
    final ImageDownloadCallback callback;
    final String message;
    final int percent;

    ProgressUpdateRunnable(ImageDownloadCallback callback, String message, int percent) {
        this.callback = callback;
        this.message = message;
        this.percent = percent;
    }

    @Override
    public void run() {
        if (!callback.owner.getActivity().isFinishing() && !callback.owner.getActivity().isDestroyed()) {
            callback.owner.progressDialog.setMessage(message + percent + "%");
        }
    }
}
