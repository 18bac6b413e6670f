/*
 * Asks for Android runtime permissions behind an in-app explanation dialog, and also wraps local
 * broadcast registration and sending. Each request method first checks the permission. If it is
 * granted, the method returns true at once. If not, it shows a confirm dialog through DialogHelper
 * and returns false. The positive button starts the system request through the
 * requestPermission/requestPermissions helpers, and the grant result arrives later in the host's
 * onRequestPermissionsResult under the request code passed here. The precise-location variants
 * share the static AppConstants flags locationDialogShown and locationPermissionDeclined, so their
 * dialog appears at most once while locationDialogShown stays true.
 */
package com.valvotra.app.tools.utils;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;

import es.dmoral.toasty.Toasty;

/**
 * Every member is static except isAnyPermissionDenied and isPermissionDenied, which need an
 * instance of this class before they can be called.
 */
public class PermissionChecker {
    /**
     * Single permission strings exposed so callers can pass them to hasPermission or
     * requestPermission without importing Manifest.
     */
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String PHONE = Manifest.permission.CALL_PHONE;
    public static final String CONTACTS = Manifest.permission.READ_CONTACTS;
    private static final String TAG = "PermissionsUtil";

    /**
     * Request codes come back in onRequestPermissionsResult, which lets the host tell which
     * request is being answered. The precise-location overloads that take no code parameter use
     * REQUEST_CODE_PRECISE_LOCATION.
     */
    public static final int REQUEST_CODE_PRECISE_LOCATION = 12;
    public static final int REQUEST_CODE_THIRTEEN = 13;
    /**
     * requestCoarseLocationPermissionCode14 uses REQUEST_CODE_COARSE_LOCATION. The plain
     * requestCoarseLocationPermission overloads use REQUEST_CODE_COARSE_LOCATION_ALT, so the two
     * families report under different codes.
     */
    public static final int REQUEST_CODE_COARSE_LOCATION = 14;
    public static final int REQUEST_CODE_COARSE_LOCATION_ALT = 15;
    public static final int REQUEST_CODE_SIXTEEN = 16;
    public static final int REQUEST_CODE_SEVENTEEN = 17;
    public static final String AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO;
    public static final String COARSE_LOCATION_PERMISSION = Manifest.permission.ACCESS_COARSE_LOCATION;


    /**
     * Code used by every single-permission overload that takes no code.
     * requestPermissions(Activity, String[]) passes the literal 1, which equals this value.
     */
    public static final int REQUEST_CODE_DEFAULT = 1;
    public static final int REQUEST_CODE_TEN = 10;
    public static final int REQUEST_CODE_ELEVEN = 11;

    /**
     * Holds both fine and coarse location, so hasAllPermissions reports this group as granted only
     * when both are granted.
     */
    public static final String[] PRECISE_LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] AUDIO_CAMERA_PERMISSIONS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA};
    /**
     * Group checked and requested by requestCameraAndStoragePermission. Only its entries that are
     * not yet granted are sent to the system.
     */
    public static final String[] CAMERA_STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Location, storage and phone-state permissions gathered into one array that callers can hand
     * to requestPermissions. It is not final, so a caller can replace it.
     */
    public static String[] ALL_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * Returns true when coarse location is already granted. Otherwise it shows the explanation
     * dialog and returns false, and the real answer arrives later under
     * REQUEST_CODE_COARSE_LOCATION_ALT. context must be an AppCompatActivity, because the dialog
     * is shown on its support fragment manager through a cast.
     */
    public static boolean requestCoarseLocationPermission(final Activity context) {

        if (hasPermission(context, COARSE_LOCATION_PERMISSION)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(context, "示例应用申请模糊定位权限",
                "用于蓝牙扫描附件设备，添加设备，设备配网等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        // Cancelling only shows a toast. Nothing is requested and the caller gets
                        // no callback, so a false return may never be followed by a result.
                        Toasty.normal(context, "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {
                        // The system dialog opens only after the user agrees in the app's own
                        // dialog, so the explanation always comes first.
                        requestPermission(context, COARSE_LOCATION_PERMISSION, REQUEST_CODE_COARSE_LOCATION_ALT);
                    }
                }).show(((AppCompatActivity) context).getSupportFragmentManager(), "权限申请");
        // False here means "not granted yet", not "denied". The caller must wait for
        // onRequestPermissionsResult before acting.
        return false;
    }


    /**
     * Fragment counterpart of the method above. The dialog is attached to the child fragment
     * manager, and fragment.requestPermissions sends the result to this fragment's
     * onRequestPermissionsResult rather than to the activity.
     */
    public static boolean requestCoarseLocationPermission(final Fragment fragment) {

        if (hasPermission(fragment.getContext(), COARSE_LOCATION_PERMISSION)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(fragment.getActivity(), "示例应用申请模糊定位权限",
                "用于蓝牙扫描附件设备，添加设备，设备配网等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(fragment.getActivity(), "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {
                        requestPermission(fragment, COARSE_LOCATION_PERMISSION, REQUEST_CODE_COARSE_LOCATION_ALT);
                    }
                }).show(fragment.getChildFragmentManager(), "权限申请");
        return false;
    }

    /**
     * Same flow as requestCoarseLocationPermission(Activity), but the system request uses
     * REQUEST_CODE_COARSE_LOCATION instead of the ALT code.
     */
    public static boolean requestCoarseLocationPermissionCode14(final Activity context) {

        if (hasPermission(context, COARSE_LOCATION_PERMISSION)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(context, "示例应用申请模糊定位权限",
                "用于蓝牙扫描附件设备，添加设备，设备配网等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(context, "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {
                        requestPermission(context, COARSE_LOCATION_PERMISSION, REQUEST_CODE_COARSE_LOCATION);
                    }
                }).show(((AppCompatActivity) context).getSupportFragmentManager(), "权限申请");
        return false;
    }


    /**
     * Fragment variant that reports under REQUEST_CODE_COARSE_LOCATION. The result is delivered to
     * the fragment.
     */
    public static boolean requestCoarseLocationPermissionCode14(final Fragment fragment) {

        if (hasPermission(fragment.getContext(), COARSE_LOCATION_PERMISSION)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(fragment.getActivity(), "示例应用申请模糊定位权限",
                "用于蓝牙扫描附件设备，添加设备，设备配网等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(fragment.getActivity(), "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {
                        requestPermission(fragment, COARSE_LOCATION_PERMISSION, REQUEST_CODE_COARSE_LOCATION);
                    }
                }).show(fragment.getChildFragmentManager(), "权限申请");
        return false;
    }


    /**
     * Write-storage request with the explanation dialog. On agreement it requests under
     * REQUEST_CODE_DEFAULT. Returns true only when the permission is already granted.
     */
    public static boolean requestWriteStoragePermission(final Activity context) {

        if (hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(context, "示例应用申请存储权限",
                "用于考勤打卡拍照、APP在线更新、打印文件、企业文件上传、更换头像等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(context, "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {
                        requestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }).show(((AppCompatActivity) context).getSupportFragmentManager(), "权限申请");
        return false;
    }

    /**
     * Same as the overload above, except that the caller's requestCode is forwarded, so the result
     * can be told apart from other default-code requests.
     */
    public static boolean requestWriteStoragePermission(final Activity context, final int requestCode) {

        if (hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(context, "示例应用申请存储权限",
                "用于考勤打卡拍照、APP在线更新、打印文件、企业文件上传、更换头像等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(context, "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {
                        requestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode);
                    }
                }).show(((AppCompatActivity) context).getSupportFragmentManager(), "权限申请");
        return false;
    }

    /**
     * Read-storage request. It shares the storage explanation text with the write variants and
     * uses REQUEST_CODE_DEFAULT.
     */
    public static boolean requestReadStoragePermission(final Activity context) {

        if (hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(context, "示例应用申请存储权限",
                "用于考勤打卡拍照、APP在线更新、打印文件、企业文件上传、更换头像等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(context, "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {
                        requestPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }).show(((AppCompatActivity) context).getSupportFragmentManager(), "权限申请");
        return false;
    }

    /**
     * Fragment write-storage request with a caller-chosen code. The result reaches the fragment's
     * onRequestPermissionsResult.
     */
    public static boolean requestWriteStoragePermission(final Fragment fragment, final int requestCode) {

        if (hasPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(fragment.getActivity(), "示例应用申请存储权限",
                "用于考勤打卡拍照、APP在线更新、打印文件、企业文件上传、更换头像等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(fragment.getActivity(), "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {
                        requestPermission(fragment, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode);
                    }
                }).show(fragment.getChildFragmentManager(), "权限申请");
        return false;
    }


    /**
     * Fragment write-storage request under REQUEST_CODE_DEFAULT.
     */
    public static boolean requestWriteStoragePermission(final Fragment fragment) {

        if (hasPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(fragment.getActivity(), "示例应用申请存储权限",
                "用于考勤打卡拍照、APP在线更新、打印文件、企业文件上传、更换头像等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(fragment.getActivity(), "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {
                        requestPermission(fragment, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }).show(fragment.getChildFragmentManager(), "权限申请");
        return false;
    }


    /**
     * Contacts request, available only for fragments. On agreement it asks for READ_CONTACTS under
     * REQUEST_CODE_DEFAULT.
     */
    public static boolean requestContactsPermission(final Fragment fragment) {

        if (hasPermission(fragment.getContext(), Manifest.permission.READ_CONTACTS)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(fragment.getActivity(), "示例应用申请访问通讯录权限",
                "用于通过手机通讯录添加企业人员功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(fragment.getActivity(), "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {
                        requestPermission(fragment, Manifest.permission.READ_CONTACTS);
                    }
                }).show(fragment.getChildFragmentManager(), "权限申请");
        return false;
    }

    /**
     * Requires both fine and coarse location. The global locationDialogShown flag limits the
     * explanation dialog to one showing. Example: the first call without permission finds the flag
     * false, sets it, shows the dialog and returns false. A second call finds the flag true, shows
     * nothing, sets locationPermissionDeclined and returns false again.
     */
    public static boolean requestPreciseLocationPermission(final Activity context, final int requestCode) {

        if (hasAllPermissions(context, PRECISE_LOCATION_PERMISSIONS)) {
            return true;
        }

        if (!AppConstants.locationDialogShown) {
            // The flag is set before the dialog is shown, so a repeat call made while this dialog
            // is still open cannot stack a second one.
            AppConstants.locationDialogShown = true;
            DialogHelper.instance.createConfirmDialog(context, "示例应用申请访问精准定位权限",
                    "用于极速打卡、考勤签到打卡、天气服务等功能。拒绝或取消授权不影响其他服务",
                    "去开启", "取消",
                    true, new DialogHelper.ConfirmDialogListener() {
                        @Override
                        public void onNegativeClick() {
                            // Records the refusal in shared state so other code can skip location
                            // features without asking again.
                            AppConstants.locationPermissionDeclined = true;
                            Toasty.normal(context, "权限拒绝后，将无法使用该功能").show();
                        }

                        @Override
                        public void onPositiveClick() {
                            // Cleared when the user agrees in the app dialog. The system prompt
                            // that follows can still be denied, and this flag does not reflect
                            // that outcome.
                            AppConstants.locationPermissionDeclined = false;
                            // requestPermissions sends only the entries of the pair that are not
                            // yet granted. For example, if only coarse is held, the system is
                            // asked for fine alone.
                            requestPermissions(context, PRECISE_LOCATION_PERMISSIONS, requestCode);
                        }
                    }).show(((AppCompatActivity) context).getSupportFragmentManager(), "权限申请");
        } else {
            // Once the dialog has been shown, a later call counts as a refusal without prompting,
            // whatever the user chose before.
            AppConstants.locationPermissionDeclined = true;
        }
        return false;
    }

    /**
     * Fragment form of the flagged precise-location request, reporting under the caller's
     * requestCode. It shares the same AppConstants flags, so showing the dialog from an activity
     * also suppresses it here.
     */
    public static boolean requestPreciseLocationPermission(final Fragment fragment, final int requestCode) {

        if (hasAllPermissions(fragment.getContext(), PRECISE_LOCATION_PERMISSIONS)) {
            return true;
        }

        if (!AppConstants.locationDialogShown) {
            AppConstants.locationDialogShown = true;
            DialogHelper.instance.createConfirmDialog(fragment.getActivity(), "示例应用申请访问精准定位权限",
                    "用于极速打卡、考勤签到打卡、天气服务等功能。拒绝或取消授权不影响其他服务",
                    "去开启", "取消",
                    true, new DialogHelper.ConfirmDialogListener() {
                        @Override
                        public void onNegativeClick() {
                            AppConstants.locationPermissionDeclined = true;
                            Toasty.normal(fragment.getActivity(), "权限拒绝后，将无法使用该功能").show();
                        }

                        @Override
                        public void onPositiveClick() {

                            AppConstants.locationPermissionDeclined = false;
                            requestPermissions(fragment, PRECISE_LOCATION_PERMISSIONS, requestCode);
                        }
                    }).show(fragment.getChildFragmentManager(), "权限申请");
        } else {
            AppConstants.locationPermissionDeclined = true;
        }

        return false;
    }

    /**
     * Activity form that always reports under REQUEST_CODE_PRECISE_LOCATION. The one-time dialog
     * rule is the same as in the other precise-location overloads.
     */
    public static boolean requestPreciseLocationPermissionCode12(final Activity context) {

        if (hasAllPermissions(context, PRECISE_LOCATION_PERMISSIONS)) {
            return true;
        }

        if (!AppConstants.locationDialogShown) {
            AppConstants.locationDialogShown = true;
            DialogHelper.instance.createConfirmDialog(context, "示例应用申请访问精准定位权限",
                    "用于极速打卡、考勤签到打卡、天气服务等功能。拒绝或取消授权不影响其他服务",
                    "去开启", "取消",
                    true, new DialogHelper.ConfirmDialogListener() {
                        @Override
                        public void onNegativeClick() {
                            AppConstants.locationPermissionDeclined = true;
                            Toasty.normal(context, "权限拒绝后，将无法使用该功能").show();
                        }

                        @Override
                        public void onPositiveClick() {

                            AppConstants.locationPermissionDeclined = false;

                            requestPermissions(context, PRECISE_LOCATION_PERMISSIONS, REQUEST_CODE_PRECISE_LOCATION);
                        }
                    }).show(((AppCompatActivity) context).getSupportFragmentManager(), "权限申请");
        } else {
            AppConstants.locationPermissionDeclined = true;
        }

        return false;
    }


    /**
     * Like requestPreciseLocationPermissionCode12, but it also notifies cancelListener when the
     * user cancels the app dialog. cancelListener is called without a null check, so it must be
     * non-null whenever the dialog can appear.
     */
    public static boolean requestPreciseLocationPermission(final Activity context,
                                                           final PermissionCancelListener cancelListener) {

        if (hasAllPermissions(context, PRECISE_LOCATION_PERMISSIONS)) {
            return true;
        }

        if (!AppConstants.locationDialogShown) {
            AppConstants.locationDialogShown = true;
            DialogHelper.instance.createConfirmDialog(context, "示例应用申请访问精准定位权限",
                    "用于极速打卡、考勤签到打卡、天气服务等功能。拒绝或取消授权不影响其他服务",
                    "去开启", "取消",
                    true, new DialogHelper.ConfirmDialogListener() {
                        @Override
                        public void onNegativeClick() {
                            // The listener runs before the declined flag is set and before the
                            // toast, so its code sees locationPermissionDeclined still holding its
                            // earlier value.
                            cancelListener.onCancel();
                            AppConstants.locationPermissionDeclined = true;
                            Toasty.normal(context, "权限拒绝后，将无法使用该功能").show();
                        }

                        @Override
                        public void onPositiveClick() {
                            AppConstants.locationPermissionDeclined = false;
                            requestPermissions(context, PRECISE_LOCATION_PERMISSIONS, REQUEST_CODE_PRECISE_LOCATION);
                        }
                    }).show(((AppCompatActivity) context).getSupportFragmentManager(), "权限申请");
        } else {
            // The listener is not called on this skipped-dialog path, so callers relying on
            // onCancel get no signal after the first showing.
            AppConstants.locationPermissionDeclined = true;
        }

        return false;
    }

    /**
     * Fragment form under REQUEST_CODE_PRECISE_LOCATION. The result goes to the fragment.
     */
    public static boolean requestPreciseLocationPermission(final Fragment fragment) {

        if (hasAllPermissions(fragment.getContext(), PRECISE_LOCATION_PERMISSIONS)) {
            return true;
        }

        if (!AppConstants.locationDialogShown) {
            AppConstants.locationDialogShown = true;
            DialogHelper.instance.createConfirmDialog(fragment.getActivity(), "示例应用申请访问精准定位权限",
                    "用于极速打卡、考勤签到打卡、天气服务等功能。拒绝或取消授权不影响其他服务",
                    "去开启", "取消",
                    true, new DialogHelper.ConfirmDialogListener() {
                        @Override
                        public void onNegativeClick() {
                            AppConstants.locationPermissionDeclined = true;
                            Toasty.normal(fragment.getActivity(), "权限拒绝后，将无法使用该功能").show();
                        }

                        @Override
                        public void onPositiveClick() {

                            AppConstants.locationPermissionDeclined = false;
                            requestPermissions(fragment, PRECISE_LOCATION_PERMISSIONS, REQUEST_CODE_PRECISE_LOCATION);
                        }
                    }).show(fragment.getChildFragmentManager(), "权限申请");
        } else {
            AppConstants.locationPermissionDeclined = true;
        }

        return false;
    }

    /**
     * Fragment form with a cancel listener. As in the activity version, onCancel fires only from
     * the dialog's negative button, not when the dialog is skipped.
     */
    public static boolean requestPreciseLocationPermission(final Fragment fragment,
                                                           final PermissionCancelListener cancelListener) {

        if (hasAllPermissions(fragment.getContext(), PRECISE_LOCATION_PERMISSIONS)) {
            return true;
        }

        if (!AppConstants.locationDialogShown) {
            AppConstants.locationDialogShown = true;
            DialogHelper.instance.createConfirmDialog(fragment.getActivity(), "示例应用申请访问精准定位权限",
                    "用于极速打卡、考勤签到打卡、天气服务等功能。拒绝或取消授权不影响其他服务",
                    "去开启", "取消",
                    true, new DialogHelper.ConfirmDialogListener() {
                        @Override
                        public void onNegativeClick() {
                            cancelListener.onCancel();
                            AppConstants.locationPermissionDeclined = true;
                            Toasty.normal(fragment.getActivity(), "权限拒绝后，将无法使用该功能").show();
                        }

                        @Override
                        public void onPositiveClick() {

                            AppConstants.locationPermissionDeclined = false;
                            requestPermissions(fragment, PRECISE_LOCATION_PERMISSIONS, REQUEST_CODE_PRECISE_LOCATION);
                        }
                    }).show(fragment.getChildFragmentManager(), "权限申请");
        } else {
            AppConstants.locationPermissionDeclined = true;
        }

        return false;
    }


    /**
     * Camera request under REQUEST_CODE_DEFAULT. Returns true at once when the camera is already
     * granted.
     */
    public static boolean requestCameraPermission(final Activity context) {

        if (hasPermission(context, Manifest.permission.CAMERA)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(context, "示例应用申请使用相机权限",
                "用于添加设备、录入人员特征值、扫码激活、扫码登录等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(context, "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {

                        requestPermission(context, Manifest.permission.CAMERA);
                    }
                }).show(((AppCompatActivity) context).getSupportFragmentManager(), "权限申请");
        return false;
    }


    /**
     * When finishActivity is true, cancelling the app dialog also closes the host activity, which
     * suits screens that are useless without the camera. Agreeing never finishes the activity,
     * even if the system prompt is later denied.
     */
    public static boolean requestCameraPermission(final Activity context, boolean finishActivity) {

        if (hasPermission(context, Manifest.permission.CAMERA)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(context, "示例应用申请使用相机权限",
                "用于添加设备、录入人员特征值、扫码激活、扫码登录等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(context, "权限拒绝后，将无法使用该功能").show();
                        if (finishActivity) {
                            context.finish();
                        }
                    }

                    @Override
                    public void onPositiveClick() {

                        requestPermission(context, Manifest.permission.CAMERA);
                    }
                }).show(((AppCompatActivity) context).getSupportFragmentManager(), "权限申请");
        return false;
    }

    /**
     * Camera request that forwards the caller's requestCode.
     */
    public static boolean requestCameraPermission(final Activity context, final int requestCode) {

        if (hasPermission(context, Manifest.permission.CAMERA)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(context, "示例应用申请使用相机权限",
                "用于添加设备、录入人员特征值、扫码激活、扫码登录等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(context, "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {
                        requestPermission(context, Manifest.permission.CAMERA, requestCode);
                    }
                }).show(((AppCompatActivity) context).getSupportFragmentManager(), "权限申请");
        return false;
    }

    /**
     * Needs both read storage and camera. Returns true only when both are held. On agreement it
     * requests just the ones still missing.
     */
    public static boolean requestCameraAndStoragePermission(final Activity context, final int requestCode) {

        if (hasAllPermissions(context, CAMERA_STORAGE_PERMISSIONS)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(context, "示例应用申请使用相机和读取相册权限",
                "用于选择图片、外勤打卡等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(context, "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {

                        requestPermissions(context, CAMERA_STORAGE_PERMISSIONS, requestCode);
                    }
                }).show(((AppCompatActivity) context).getSupportFragmentManager(), "权限申请");
        return false;
    }


    /**
     * Fragment camera request under REQUEST_CODE_DEFAULT.
     */
    public static boolean requestCameraPermission(final Fragment fragment) {

        if (hasPermission(fragment.getContext(), Manifest.permission.CAMERA)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(fragment.getActivity(), "示例应用申请使用相机权限",
                "用于添加设备、录入人员特征值、扫码激活、扫码登录等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(fragment.getActivity(), "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {

                        requestPermission(fragment, Manifest.permission.CAMERA);
                    }
                }).show(fragment.getChildFragmentManager(), "权限申请");
        return false;
    }

    /**
     * Fragment camera request with a caller-chosen code.
     */
    public static boolean requestCameraPermission(final Fragment fragment, final int requestCode) {

        if (hasPermission(fragment.getContext(), Manifest.permission.CAMERA)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(fragment.getActivity(), "示例应用申请使用相机权限",
                "用于添加设备、录入人员特征值、扫码激活、扫码登录等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(fragment.getActivity(), "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {
                        requestPermission(fragment, Manifest.permission.CAMERA, requestCode);
                    }
                }).show(fragment.getChildFragmentManager(), "权限申请");
        return false;
    }

    /**
     * Fragment form of the combined camera and storage request. The missing permissions are
     * filtered against the fragment's activity before the request is made.
     */
    public static boolean requestCameraAndStoragePermission(final Fragment fragment, final int requestCode) {

        if (hasAllPermissions(fragment.getContext(), CAMERA_STORAGE_PERMISSIONS)) {
            return true;
        }

        DialogHelper.instance.createConfirmDialog(fragment.getActivity(), "示例应用申请使用相机和读取相册权限",
                "用于选择图片、外勤打卡等功能。拒绝或取消授权不影响其他服务",
                "去开启", "取消",
                true, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        Toasty.normal(fragment.getActivity(), "权限拒绝后，将无法使用该功能").show();
                    }

                    @Override
                    public void onPositiveClick() {

                        requestPermissions(fragment, CAMERA_STORAGE_PERMISSIONS, requestCode);
                    }
                }).show(fragment.getChildFragmentManager(), "权限申请");
        return false;
    }

    /**
     * Direct grant check with no dialog and no request. This is the test that every request method
     * runs first.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Callback for the negative button of the precise-location dialogs that accept one.
     */
    public interface PermissionCancelListener {
        void onCancel();
    }

    /**
     * Stops at the first permission that is not granted and returns false. An empty array returns
     * true, because the loop never runs.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        boolean flag = true;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return flag;
    }

    /**
     * Returns true as soon as any listed permission reports PERMISSION_DENIED. With no arguments
     * it returns false.
     */
    public boolean isAnyPermissionDenied(Context context, String... per) {
        for (int index = 0; index < per.length; index++) {
            if (isPermissionDenied(context, per[index])) {
                return true;
            }
        }
        return false;
    }


    /**
     * Compares against PERMISSION_DENIED rather than negating GRANTED, so a permission is counted
     * as denied only on that exact value.
     */
    private boolean isPermissionDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    // 动态申请
    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Collects only the permissions not yet granted, so the system prompt never lists ones the
        // app already holds.
        List<String> requestPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permissions[i]);
            }
        }

        // When everything is already granted, no system call is made and no result callback will
        // arrive.
        if (requestPermissions.size() > 0) {
            ActivityCompat.requestPermissions(activity, requestPermissions.toArray(new String[requestPermissions.size()]), requestCode);
        }
        // True only when nothing needed requesting. Example: with fine granted and coarse missing,
        // the list has one entry, only coarse is requested, and the method returns false.
        return requestPermissions.size() == 0;
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        // Uses code 1, the same value as REQUEST_CODE_DEFAULT, and drops the boolean result.
        requestPermissions(activity, permissions, 1);
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // Requests without first checking the grant. The request method callers above check it
        // themselves before reaching this.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static void requestPermission(Activity activity, String permission) {
        requestPermission(activity, permission, REQUEST_CODE_DEFAULT);
    }

    public static void requestPermission(Fragment fragment, String permission, int requestCode) {
        // Going through the fragment routes the result to the fragment's
        // onRequestPermissionsResult rather than to the activity's.
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }

    public static void requestPermission(Fragment fragment, String permission) {
        // Same as the overload above with REQUEST_CODE_DEFAULT.
        fragment.requestPermissions(new String[]{permission}, REQUEST_CODE_DEFAULT);
    }


    public static void requestPermissions(Fragment fragment, String[] permissions) {
        List<String> requestPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // The grant check uses the fragment's activity as the context, so the fragment must be
            // attached when this runs.
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permissions[i]);
            }
        }
        // Only the missing permissions are passed, under REQUEST_CODE_DEFAULT.
        fragment.requestPermissions(requestPermissions.toArray(new String[requestPermissions.size()]), REQUEST_CODE_DEFAULT);
    }

    /**
     * Same filtering as above, but the result is reported under the caller's requestCode.
     */
    public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        List<String> requestPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permissions[i]);
            }
        }
        fragment.requestPermissions(requestPermissions.toArray(new String[requestPermissions.size()]), requestCode);
    }

    // 判断是否需要运行时权限
    public static boolean isRuntimePermissionSupported() {
        // Runtime prompts exist from API level 23 (Marshmallow). On older systems, permissions
        // declared in the manifest are granted at install time.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Registers receiver for intents with exactly this action on the process-wide
     * LocalBroadcastManager. Pair it with unregisterLocalReceiver so the receiver is not kept
     * registered after its owner ends.
     */
    public static void registerLocalReceiver(Context context, BroadcastReceiver receiver, String action) {
        IntentFilter intentFilter = new IntentFilter(action);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    public static void unregisterLocalReceiver(Context context, BroadcastReceiver receiver) {
        // Removes receiver from every filter it was registered with on the local manager.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static void sendLocalBroadcast(Context context, String action) {
        // The intent carries only the action and no extras. It reaches only receivers registered
        // in this process through registerLocalReceiver with a matching action.
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
