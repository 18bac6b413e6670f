// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which is not available here. There are
// no map tiles: the map keeps its camera, markers and location layer as state and draws nothing.
// A camera change: a new centre and/or a new zoom.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target != null ? target : current.target, zoom != null ? zoom : current.zoom);
    }
}
