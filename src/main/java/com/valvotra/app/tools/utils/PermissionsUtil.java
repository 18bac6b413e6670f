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
    /** What a Bluetooth scan and connection need (Android 12 on: its own permissions; before: location). */
    public static final String[] BLUETOOTH_PERMISSIONS = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
            : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Request codes the web screen's onRequestPermissionsResult answers. */
    public static final int REQUEST_PRECISE_LOCATION = 12;
    public static final int REQUEST_COARSE_LOCATION_BEACON = 14;
    public static final int REQUEST_COARSE_LOCATION_BLUETOOTH = 15;

    /** Told when the user turns down the explanation shown before asking again. */
    public interface PermissionCancelListener {
        void onCancel();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return hasAllPermissions(context, permissions);
    }

    /**
     * True when the fragment already has the permissions; otherwise asks for them with the request code
     * (the answer comes to the fragment's onRequestPermissionsResult) and gives false.
     */
    private static boolean request(androidx.fragment.app.Fragment fragment, String[] permissions, int requestCode) {
        if (hasAllPermissions(fragment.requireContext(), permissions)) {
            return true;
        }
        fragment.requestPermissions(permissions, requestCode);
        return false;
    }

    private static boolean request(android.app.Activity activity, String[] permissions, int requestCode) {
        if (hasAllPermissions(activity, permissions)) {
            return true;
        }
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return false;
    }

    /**
     * Precise location for the fragment (request code 12). When the user turned it down before, an
     * explanation comes first: going on asks again, cancelling tells the listener.
     */
    public static boolean requestPreciseLocationPermission(final androidx.fragment.app.Fragment fragment,
                                                           final PermissionCancelListener listener) {
        if (hasAllPermissions(fragment.requireContext(), PRECISE_LOCATION_PERMISSIONS)) {
            return true;
        }
        if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            com.valvotra.app.deiui.feedback.dialog.DialogHelper.INSTANCE.showConfirmDialog(fragment.requireContext(),
                    null, "需要获得定位权限，以获取您的位置", "去授权", "取消", false,
                    new com.valvotra.app.deiui.feedback.dialog.DialogHelper.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            fragment.requestPermissions(PRECISE_LOCATION_PERMISSIONS, REQUEST_PRECISE_LOCATION);
                        }

                        @Override
                        public void onCancel() {
                            if (listener != null) {
                                listener.onCancel();
                            }
                        }
                    }).showDialog(fragment.getChildFragmentManager());
        } else {
            fragment.requestPermissions(PRECISE_LOCATION_PERMISSIONS, REQUEST_PRECISE_LOCATION);
        }
        return false;
    }

    /** Location for reading the Wi-Fi interface, asked with the caller's request code. */
    public static boolean checkLocationPermission(androidx.fragment.app.Fragment fragment, int requestCode) {
        return request(fragment, PRECISE_LOCATION_PERMISSIONS, requestCode);
    }

    /** Location (and Bluetooth) for a Bluetooth search (request code 15). */
    public static boolean requestCoarseLocationPermission(androidx.fragment.app.Fragment fragment) {
        return request(fragment, scanPermissions(), REQUEST_COARSE_LOCATION_BLUETOOTH);
    }

    /** Location (and Bluetooth) for an iBeacon search (request code 14). */
    public static boolean requestCoarseLocationPermissionCode14(androidx.fragment.app.Fragment fragment) {
        return request(fragment, scanPermissions(), REQUEST_COARSE_LOCATION_BEACON);
    }

    private static String[] scanPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public static boolean requestCameraPermission(androidx.fragment.app.Fragment fragment, int requestCode) {
        return request(fragment, new String[]{Manifest.permission.CAMERA}, requestCode);
    }

    public static boolean requestCameraPermission(android.app.Activity activity, int requestCode) {
        return request(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
    }

    /**
     * Shared-storage writing for the fragment: true when granted already; otherwise asks (the
     * answer comes to the fragment's onRequestPermissionsResult under requestCode) and gives false.
     */
    public static boolean requestWriteStoragePermission(androidx.fragment.app.Fragment fragment, int requestCode) {
        return request(fragment, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
}
