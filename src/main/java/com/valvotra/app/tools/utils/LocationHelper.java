package com.valvotra.app.tools.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * The phone's location for the tools module's screens, through the AMap location client: one fix
 * with its address (province, city, street address) per request.
 */
public class LocationHelper {

    /** Told of one location fix, or that none could be had. */
    public abstract static class LocationCallback {
        /** latitude, longitude, the place's name, its address, province and city. */
        public abstract void onLocation(double latitude, double longitude, String name, String address,
                                        String province, String city);

        public void onFailure() {
        }
    }

    private Context context;
    private AMapLocationClient client;

    /** Binds the helper to the screen's context (the application context is kept). */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Binds the helper to the screen's context, ready for requests. */
    public void start(Context context) {
        init(context);
    }

    /** Asks for one fix with its address; the callback hears of it once. */
    public void requestLocation(final LocationCallback callback) {
        if (context == null) {
            callback.onFailure();
            return;
        }
        stop();
        client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setNeedAddress(true)
                .setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                stop();
                if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    callback.onFailure();
                    return;
                }
                String address = location.getAddress() == null ? "" : location.getAddress();
                String name = location.getDistrict() != null ? location.getDistrict() : address;
                callback.onLocation(location.getLatitude(), location.getLongitude(), name, address,
                        location.getProvince(), location.getCity());
            }
        });
        client.startLocation();
    }

    /** Same as requestLocation. */
    public void startLocation(LocationCallback callback) {
        requestLocation(callback);
    }

    private void stop() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    /** Stops a request under way; nothing is reported after this. */
    public void destroy() {
        stop();
        context = null;
    }
}
