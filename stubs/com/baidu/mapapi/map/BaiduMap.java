/*
 * Stand-in for Baidu's map SDK, which can't be had here: the map of a MapView. It draws no map: the view shows the point of its marker as text.
 */
package com.baidu.mapapi.map;

public class BaiduMap {

    private final MapView view;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void clear() {
        view.setText("");
    }

    public void addOverlay(OverlayOptions options) {
        if (options instanceof MarkerOptions) {
            MarkerOptions marker = (MarkerOptions) options;
            view.setText(marker.position.latitude + "," + marker.position.longitude);
        }
    }
}
