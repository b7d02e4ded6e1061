/*
 * Stand-in for Baidu's map SDK, which can't be had here: a change of where the map looks and how near.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
