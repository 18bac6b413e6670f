// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which is not available here. There are
// no map tiles: the map keeps its camera, markers and location layer as state and draws nothing.
// The map: camera (centre, zoom), markers, map type and the location layer. A camera move tells
// the camera-change listener; with the location layer on, fixes from the LocationSource move the
// camera to the device (LOCATION_TYPE_LOCATE).
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.col.jmsl.o_2;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera move reports both the change and its finish to the listener at once. Turning the
 * location layer on or off, or swapping the source while it is on, activates or deactivates the
 * source. Only LOCATION_TYPE_SHOW leaves the camera in place on a fix.
 */
public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int LOCATION_TYPE_LOCATE = MyLocationStyle.LOCATION_TYPE_LOCATE;

    public interface OnMapReadyListener {
        void onMapReady(AMap map);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private int mapType = MAP_TYPE_NORMAL;
    private Location myLocation;

    /**
     * The delegate argument is ignored; this map keeps all of its state itself.
     */
    public AMap(o_2 delegate) {
    }

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null) return;
        camera = update.applyTo(camera);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        return m;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) this.myLocationStyle = style;
    }

    public void setMyLocationType(int type) {
        myLocationStyle.myLocationType(type);
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) locationSource.deactivate();
        this.locationSource = source;
        if (source != null && myLocationEnabled) source.activate(this::onMyLocation);
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) locationSource.activate(this::onMyLocation);
            else locationSource.deactivate();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    private void onMyLocation(Location location) {
        if (location == null || !myLocationEnabled) return;
        myLocation = location;
        if (myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_SHOW) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }
}
