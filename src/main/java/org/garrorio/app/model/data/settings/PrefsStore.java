/*
 * Wraps the private SharedPreferences file "personal" in a lazily created singleton, and string
 * get and put are the only ways to reach it.
 */
package org.garrorio.app.model.data.settings;

import android.content.Context;
import android.content.SharedPreferences;

import org.garrorio.app.model.config.AppConfig;

public class PrefsStore {

    private static PrefsStore instance;

    private SharedPreferences prefs;

    private PrefsStore() {

        // The file is opened here, so AppConfig.getAppContext() must be ready before the first
        // getInstance call.
        prefs = AppConfig.getAppContext().getSharedPreferences(
                "personal",
                Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance() {

        // The outer null test skips the lock once the instance exists. The inner test stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }

    public String getString(String key) {

        // An absent key yields null, which callers such as AdInfoStore handle themselves.
        return prefs.getString(key, null);
    }

    public void putString(String key, String val) {

        // apply() updates the in-memory values at once and writes to disk in the background
        // without reporting failure.
        prefs.edit().putString(key, val).apply();
    }
}
