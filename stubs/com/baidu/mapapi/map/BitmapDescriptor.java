/*
 * Stand-in for Baidu's map SDK, which can't be had here: a marker picture.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
