// Stand-in for the AMap location SDK (com.amap.api.location), which is not available here.
// The location client hands on to Android's LocationManager: it asks the enabled providers (GPS,
// network; "Device_Sensors" mode only GPS) for fixes and passes each on as an AMapLocation. With
// needAddress, the address fields come from android.location.Geocoder when one is present. A
// missing permission or no provider on gives an AMapLocation with an error code.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Posts the newest last-known fix of the enabled providers, if there is one, and in once mode
 * stops there; otherwise it registers every provider for updates at the option's interval, and in
 * once mode deliver stops the client after its first fix. onDestroy also drops the listener, so no
 * later fix reaches it.
 */
public class AMapLocationClient {
    /**
     * The real SDK's AMapLocationClient constructor throws until privacy has been shown and agreed
     * to; this stub only records both flags and never reads them.
     */
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private List<String> providers(LocationManager lm) {
        List<String> out = new ArrayList<>();
        if (lm == null) return out;
        List<String> wanted = new ArrayList<>();
        wanted.add(LocationManager.GPS_PROVIDER);
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        for (String p : wanted) {
            try {
                if (lm.isProviderEnabled(p)) out.add(p);
            } catch (Exception ignored) {
                // provider unknown on this device
            }
        }
        return out;
    }

    public void startLocation() {
        LocationManager lm = manager();
        List<String> providers = providers(lm);
        if (providers.isEmpty()) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location provider is enabled");
            return;
        }
        try {
            Location best = null;
            for (String p : providers) {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            if (best != null) {
                Location fix = best;
                main.post(() -> deliver(fix));
                if (option.isOnceLocation()) return;
            }
            started = true;
            for (String p : providers) {
                lm.requestLocationUpdates(p, option.getInterval(), 0f, systemListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "missing location permission");
        }
    }

    public void stopLocation() {
        if (!started) return;
        started = false;
        LocationManager lm = manager();
        if (lm != null) lm.removeUpdates(systemListener);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fail(int code, String info) {
        AMapLocation loc = new AMapLocation("");
        loc.setErrorCode(code);
        loc.setErrorInfo(info);
        main.post(() -> {
            if (listener != null) listener.onLocationChanged(loc);
        });
    }

    private void deliver(Location location) {
        AMapLocation loc = new AMapLocation(location);
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> list = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    loc.setProvince(nz(a.getAdminArea()));
                    loc.setCity(nz(a.getLocality()));
                    loc.setDistrict(nz(a.getSubLocality()));
                    loc.setAddress(nz(a.getAddressLine(0)));
                }
            } catch (Exception ignored) {
                // no address for this fix
            }
        }
        if (option.isOnceLocation()) stopLocation();
        if (listener != null) listener.onLocationChanged(loc);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
