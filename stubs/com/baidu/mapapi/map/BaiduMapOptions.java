/*
 * Stand-in for Baidu's map SDK, which can't be had here: the options a map view starts with.
 */
package com.baidu.mapapi.map;

public class BaiduMapOptions {

    MapStatus mapStatus;

    public BaiduMapOptions mapStatus(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
        return this;
    }
}
