/*
 * Stand-in for Baidu's map SDK, which can't be had here: what is drawn over the map.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
