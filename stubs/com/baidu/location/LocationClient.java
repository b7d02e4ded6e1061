/*
 * Stand-in for Baidu's location SDK, which can't be had here: the location client, which stands in for the device. Once started it reports the position that the system property garrorio.location gives ("latitude,longitude,address") on the main thread, again every scan span; without the setting it reports no position (null).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        String setting = System.getProperty("garrorio.location");
        String[] parts = setting == null ? null : setting.split(",", 3);
        BDLocation location = parts == null || parts.length < 3 ? null
                : new BDLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), parts[2]);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
        if (option.scanSpan >= 1000) {
            handler.postDelayed(this, option.scanSpan);
        }
    }
}
