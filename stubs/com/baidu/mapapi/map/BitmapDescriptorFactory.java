/*
 * Stand-in for Baidu's map SDK, which can't be had here: the maker of marker pictures.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
