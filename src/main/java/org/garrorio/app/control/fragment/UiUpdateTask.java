/*
 * Runs on the UI thread and reports the finished load's id to the fragment's onLoadFinished.
 */
package org.garrorio.app.control.fragment;

class UiUpdateTask implements Runnable {

    final LoadTask loader;

    UiUpdateTask(LoadTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.fragment.onLoadFinished(loader.id);
    }

}
