// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which is not available here. There are
// no map tiles: the map keeps its camera, markers and location layer as state and draws nothing.
package com.amap.api.maps.model;

public final class Marker {
    private LatLng position;
    private BitmapDescriptor icon;
    private final boolean draggable;
    private int screenX = -1;
    private int screenY = -1;
    private final String title;
    private final String snippet;
    private boolean infoWindowShown;
    private float zIndex;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.draggable = options.isDraggable();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }

    /** Pins the marker to a fixed screen point (it then stays there while the map moves). */
    public void setPositionByPixels(int x, int y) {
        this.screenX = x;
        this.screenY = y;
    }

    public boolean isDraggable() { return draggable; }

    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }

    /** Opens the marker's info window (title and snippet); a marker without a title has none. */
    public void showInfoWindow() { infoWindowShown = title != null; }
    public boolean isInfoWindowShown() { return infoWindowShown; }

    /** Drawing order among the map's overlays: higher is drawn on top. */
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
}
