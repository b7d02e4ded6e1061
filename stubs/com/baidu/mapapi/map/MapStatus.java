/*
 * Stand-in for Baidu's map SDK, which can't be had here: where the map looks.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

    final LatLng target;

    MapStatus(LatLng target) {
        this.target = target;
    }

    public static class Builder {

        private LatLng target;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target);
        }
    }
}
