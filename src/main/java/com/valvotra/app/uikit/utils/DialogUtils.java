/*
 * Shows an AlertDialog that explains why a permission or setting is needed, with a cancel button
 * and a "去设置" button. Every public method ends in showSettingsDialog. All but
 * showOpenLocationDialog go through showPermissionTip, so they share one title, open this app's
 * details page and differ only in message text.
 */
package com.valvotra.app.uikit.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Explanations after a permission or setting is missing: a dialog with the reason and a "去设置"
 * button that opens the right system settings page (this app's details, or location services).
 */
public class DialogUtils {

    private static final String TITLE = "需要获取权限";

    private DialogUtils() {
    }

    /**
     * The base of the permission tips: the fixed TITLE, the caller's message, and this app's
     * details page as the target.
     */
    public static void showPermissionTip(Context context, String message) {
        showSettingsDialog(context, TITLE, message, appDetails(context));
    }

    /**
     * This method and the next three differ only in name: each passes its message to
     * showPermissionTip unchanged.
     */
    public static void showPermissionDialog(Context context, String message) {
        showPermissionTip(context, message);
    }

    public static void showPermissionSettingsTip(Context context, String message) {
        showPermissionTip(context, message);
    }

    public static void showTip(Context context, String message) {
        showPermissionTip(context, message);
    }

    public static void showMessage(Context context, String message) {
        showPermissionTip(context, message);
    }

    public static void showPermissionSettings(Context context) {
        showPermissionTip(context, "请在设置→应用→权限中开启所需权限");
    }

    public static void showPermissionDeniedDialog(Context context) {
        showPermissionTip(context, "权限被拒绝，部分功能无法使用；请在设置→应用→权限中开启");
    }

    public static void showLocationPermissionDialog(Context context) {
        showPermissionTip(context, "需要获得定位权限，以正常使用附近设备与考勤打卡等功能；设置路径：设置→应用→权限→位置信息");
    }

    /**
     * Unlike the other methods, this one targets the system location services page rather than the
     * app details page.
     */
    public static void showOpenLocationDialog(Context context) {
        showSettingsDialog(context, "需要开启定位服务", "请在系统设置中开启定位服务",
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * A package: URI carrying this app's package name selects which app's details the settings
     * page shows.
     */
    private static Intent appDetails(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.getPackageName(), null));
    }

    private static void showSettingsDialog(Context context, String title, String message, Intent settings) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    // FLAG_ACTIVITY_NEW_TASK lets the page start even when the context is not an
                    // activity; if the device has no such settings page, the general settings
                    // screen opens instead.
                    try {
                        context.startActivity(settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                })
                .show();
    }
}
