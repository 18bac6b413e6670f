// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which is not available here. There are
// no map tiles: the map keeps its camera, markers and location layer as state and draws nothing.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
