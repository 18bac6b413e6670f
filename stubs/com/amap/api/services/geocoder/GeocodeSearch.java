// Stand-in for the AMap search SDK (com.amap.api.services), which is not available here.
// Reverse geocoding is done with android.location.Geocoder (when the device has one): the result
// code is CODE_AMAP_SUCCESS with the address, or CODE_AMAP_CLIENT_NETWORK_EXCEPTION when there is
// no geocoder or it gives no address. Results come on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.List;
import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) throw new AMapException("context is null", AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Thread(() -> {
            RegeocodeAddress address = null;
            if (query != null && query.getPoint() != null && Geocoder.isPresent()) {
                try {
                    List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(
                            query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                    if (list != null && !list.isEmpty()) {
                        Address a = list.get(0);
                        address = new RegeocodeAddress(nz(a.getAddressLine(0)), nz(a.getAdminArea()),
                                nz(a.getLocality()), nz(a.getSubLocality()));
                    }
                } catch (Exception ignored) {
                    // no address
                }
            }
            RegeocodeAddress found = address;
            int code = found != null ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, found), code);
            });
        }, "GeocodeSearch").start();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
