package com.valvotra.app.tools.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks of the tools module.
 */
public class PermissionsUtil {
    public static final String[] PRECISE_LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the app may write shared storage already; otherwise asks for it (the answer comes
     * to the activity's onRequestPermissionsResult under requestCode) and returns false.
     */
    public static boolean requestWriteStoragePermission(Activity activity, int requestCode) {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (hasAllPermissions(activity, storage)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, storage, requestCode);
        return false;
    }
}
