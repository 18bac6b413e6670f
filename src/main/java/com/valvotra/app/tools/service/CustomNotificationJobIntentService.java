package com.valvotra.app.tools.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.valvotra.app.tools.utils.PermissionsUtil;

/**
 * Background work that the app queues by intent action. The location action caches the last
 * known location; the update, dictionary and market actions are answered by the data layer.
 */
public class CustomNotificationJobIntentService extends JobIntentService {
    private static final int JOB_ID = 1001;
    public static final String ACTION_CACHE_LOCATION = "com.valvotra.app.smartoffice.action_cache_location";
    static final String PREFS = "location_cache";

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, CustomNotificationJobIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (ACTION_CACHE_LOCATION.equals(intent.getAction())) {
            cacheLocation();
        }
    }

    @SuppressLint("MissingPermission")
    private void cacheLocation() {
        if (!PermissionsUtil.hasAllPermissions(this, PermissionsUtil.PRECISE_LOCATION_PERMISSIONS)) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                    .putString("latitude", String.valueOf(best.getLatitude()))
                    .putString("longitude", String.valueOf(best.getLongitude()))
                    .apply();
        }
    }
}
