/*
 * Runs on its own thread: saves the crash through CrashHandler.saveCrash, then calls
 * MyApplication.exitApp(true) whether or not the save succeeded.
 */
package org.garrorio.app.model.crash;

import org.garrorio.app.control.MyApplication;

class CrashSaveThread extends Thread {

    final Throwable throwable;

    final CrashHandler crashHandler;

    CrashSaveThread(CrashHandler crashHandler, Throwable throwable) {
        this.crashHandler = crashHandler;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        crashHandler.saveCrash(throwable);
        MyApplication.exitApp(true);
    }
}
