/*
 * Stand-in for Baidu's location SDK, which can't be had here: the listener of positions.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
