/*
 * Runs on BaseFragment's loader thread: it does the background load for its id, then posts
 * UiUpdateTask to the UI thread only if the fragment still has an activity and the thread was not
 * interrupted.
 */
package org.garrorio.app.control.fragment;

class LoadTask implements Runnable {

    final BaseFragment fragment;
    final int id;

    LoadTask(BaseFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void run() {
        fragment.loadInBackground(id);
        if (fragment.getActivity() != null && !Thread.currentThread().isInterrupted()) {
            fragment.getActivity().runOnUiThread(new UiUpdateTask(this));
        }
    }

}
