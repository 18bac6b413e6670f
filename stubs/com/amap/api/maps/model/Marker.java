// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which is not available here. There are
// no map tiles: the map keeps its camera, markers and location layer as state and draws nothing.
package com.amap.api.maps.model;

public final class Marker {
    private LatLng position;
    private BitmapDescriptor icon;
    private final boolean draggable;
    private int screenX = -1;
    private int screenY = -1;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.draggable = options.isDraggable();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }

    /** Pins the marker to a fixed screen point (it then stays there while the map moves). */
    public void setPositionByPixels(int x, int y) {
        this.screenX = x;
        this.screenY = y;
    }

    public boolean isDraggable() { return draggable; }
}
