/*
 * Runnable posted to the UI thread that sets the task's progress-bar maximum to its total size.
 */
package org.garrorio.app.model.upgrade;

class ProgressMaxUpdater implements Runnable {
    final ApkDownloadTask task;

    ProgressMaxUpdater(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.progressBar.setMax(task.totalSize);
    }
}
