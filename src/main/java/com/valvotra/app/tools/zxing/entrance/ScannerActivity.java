/*
 * Shows a looping loading animation while it gets camera permission, opens HWCameraActivity to
 * scan, then routes the decoded text. When the caller's request data names "js" as the origin, the
 * raw text goes back to the caller as "scan_text". Otherwise the text goes to ScanPresenter, which
 * answers through onScanResult or onScanError. onScanResult hands the parsed ScanResult back when
 * the origin is "device", or else dispatches on the code type to router providers, a text screen
 * or a background service. The presenter is created in onCreate and detached in onDestroy, and
 * ActivityStack holds the activity for its lifetime.
 */
package com.valvotra.app.tools.zxing.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.entity.tools.ScanResult;
import com.valvotra.app.comm.entity.tools.ScannerCodeRequestData;
import com.valvotra.app.comm.router.IRouterCompanyProvider;
import com.valvotra.app.comm.router.IRouterDeviceProvider;
import com.valvotra.app.comm.router.IRouterExternalProvider;
import com.valvotra.app.comm.router.IRouterJsBridgeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.tools.HWCameraActivity;
import com.valvotra.app.tools.R;
import com.valvotra.app.tools.service.CustomNotificationJobIntentService;
import com.valvotra.app.tools.ui.ScannerTextActivity;
import com.valvotra.app.tools.utils.PermissionChecker;
import com.valvotra.app.uikit.utils.DialogUtils;
import com.huawei.hms.ml.scan.HmsScan;

import app.ble.ActivityStack;
import app.ble.StatusBarHelper;

import app.bus.RxBus;

import common.util.ToastUtils2;

import presenter.ScanContract;
import presenter.ScanPresenter;

import session.SessionInfo;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

@Route(path = "/tools/ScannerActivity")
public class ScannerActivity extends AppCompatActivity implements ScanContract.ScanListener {
    public static final String USERNAME_PATTERN = "^[a-zA-Z][0-9a-zA-Z]+$";
    /**
     * 调用相机权限申请code
     */
    public static final int REQUEST_PERMISSION_CAMERA = 1;


    /**
     * 摄像头扫描code
     */
    public static final int REQUEST_CODE_SCAN_HMS = 2;

    private ScanPresenter presenter;
    /**
     * Origin of the scan request, taken from the request data; null when the intent carries none,
     * in which case every scan goes through the presenter.
     */
    private String mFromWhere;//扫码结果的返回地方

    private ScannerCodeRequestData requestData;

    /**
     * Starts the scanner without extras and without waiting for a result, so any text is handled
     * only by onScanResult routing.
     */
    public static void launch(Context context) {
        launchWithExtras(context, null);
    }

    public static void launchWithExtras(Context context, Intent intent) {
        Intent startIntent = new Intent();
        startIntent.setClass(context, ScannerActivity.class);
        if (intent != null) {
            startIntent.putExtras(intent);
        }
        context.startActivity(startIntent);
    }

    /**
     * Copies the given intent's extras, such as the request data, so the scan outcome returns to
     * the fragment's onActivityResult under requestCode.
     */
    public static void launchForResultFromFragment(Fragment fragment, Intent intent, int requestCode) {
        Intent startIntent = new Intent();
        startIntent.setClass(fragment.getActivity(), ScannerActivity.class);
        if (intent != null) {
            startIntent.putExtras(intent);
        }
        fragment.startActivityForResult(startIntent, requestCode);
    }

    public static void launchForResultFromActivity(Activity activity, Intent intent, int requestCode) {
        Intent startIntent = new Intent();
        startIntent.setClass(activity, ScannerActivity.class);
        if (intent != null) {
            startIntent.putExtras(intent);
        }
        activity.startActivityForResult(startIntent, requestCode);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setLightMode(this);
        setContentView(R.layout.activity_scanner_loading);

        // When the check returns true, the camera opens at once; otherwise it opens only from
        // onRequestPermissionsResult once a grant arrives.
        if (PermissionChecker.requestCameraPermission(this, true)) {
            openCamera();
        }

        ActivityStack.getInstance().push(this);
        presenter = new ScanPresenter(this, this);
        // The request data is read after the camera has been launched, but the scan result only
        // arrives later in onActivityResult, so mFromWhere is set by then.
        requestData = (ScannerCodeRequestData) this.getIntent().getSerializableExtra("key_scan_code_request_data");
        if (requestData != null)
            mFromWhere = requestData.getFromWhere();
        final LottieAnimationView animationView = findViewById(R.id.loading);
        animationView.setAnimation("loading.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        ActivityStack.getInstance().finish2(this);
    }

    private void openCamera() {
        Intent intent = new Intent(this, HWCameraActivity.class);
        // If HWCameraActivity is already in the task, this clears the activities above it instead
        // of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, REQUEST_CODE_SCAN_HMS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Android delivers empty result arrays when the permission request is interrupted, so
        // nothing is done and the loading screen stays.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    openCamera();
                } else {
                    // The activity is not finished here, so the loading screen stays behind the
                    // dialog.
                    DialogUtils.showPermissionDialog(this, "需要获得相机权限，以正常使用扫一扫、拍照等功能；设置路径：设置→应用→示例办公→权限→相机");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_CODE_SCAN_HMS:    // 此处requestCode需要与启动扫码activity时传入的值一致。
                // Result codes other than OK and CANCELED are ignored, and the activity stays
                // open.
                switch (resultCode){
                    case Activity.RESULT_OK:
                        // The HMS scanner returns an HmsScan parcelable, and showResult holds its
                        // decoded text.
                        HmsScan obj = intent.getParcelableExtra("SCAN_RESULT");
                        String scanText = obj.showResult;
                        // Both checks guard a null origin. With "js", the raw text goes straight
                        // back to the caller and no server parsing happens.
                        if (!TextUtils.isEmpty(mFromWhere) && mFromWhere.equals("js")) {//接口请求发起处，是网页
                            Intent intent1 = new Intent();
                            intent1.putExtra("scan_text", scanText);
                            setResult(RESULT_OK, intent1);
                            finish();
                        } else {
                            submitCode(intent, scanText);
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        this.finish();
                        break;
                }
                break;
            // Reads SCAN_RESULT as a plain String instead of an HmsScan; apart from that it
            // mirrors the branch above.
            case 1:
                switch (resultCode) {
                    case RESULT_OK:
                        String scanText = intent.getStringExtra("SCAN_RESULT");
                        if (!TextUtils.isEmpty(mFromWhere) && mFromWhere.equals("js")) {//接口请求发起处，是网页
                            Intent intent1 = new Intent();
                            intent1.putExtra("scan_text", scanText);
                            setResult(RESULT_OK, intent1);
                            finish();
                        } else {
                            submitCode(intent, scanText);
                        }
                        break;
                    case RESULT_CANCELED:
                        this.finish();
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * Sends the map {"code": code} together with the raw text; the presenter reports back through
     * onScanResult or onScanError.
     */
    private void submitCode(Intent data, String code) {
        Map<String, String> param = new HashMap<>();
        param.put("code", code);
        presenter.scan(param, code);
    }

    @Override
    public void onScanResult(ScanResult scanResult, String scanText) {
        // A null result means parsing failed, so a toast is shown and the scanner closes.
        if (scanResult == null) {
            ToastUtils2.showToast("解析二维码失败");
            finish();
            return;
        }

        // The add-device entry gets the whole parsed ScanResult back under "scan_result", before
        // any dispatch on code type.
        if (!TextUtils.isEmpty(mFromWhere) && mFromWhere.equals("device")) {//由添加充电柜入口进入扫码页面
            Intent intent = new Intent();
            intent.putExtra("scan_result", scanResult);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        switch (scanResult.getCode_type()) {
            case "device":
                // Only when code_param carries an "action" is the scanned text stored in
                // SessionInfo. If a "model" value is present, it becomes the key: model "X1" with
                // text "abc" stores {"X1": "abc"}. Otherwise the text becomes the user id. The
                // action "login" then goes to device login, and any other action goes to device
                // scan.
                if (scanResult != null && scanResult.getCode_param() != null &&
                        scanResult.getCode_param().get("action") != null) {
                    String geo = (String) scanResult.getCode_param().get("model");
                    if (geo != null) {
                        Map<String, String> geoMap = new HashMap<>();
                        geoMap.put(geo, scanText);
                        SessionInfo.getInstance().setAttributes(geoMap);
                    } else {
                        SessionInfo.getInstance().setUserId(scanText);
                    }

                    if (scanResult.getCode_param().get("action").equals("login")) {
                        RouterHelper.getProvider(IRouterExternalProvider.class).handleDeviceLogin(scanResult);
                    } else {
                        RouterHelper.getProvider(IRouterDeviceProvider.class).handleDeviceScan(scanResult, null, null);
                    }
                } else {
                    RouterHelper.getProvider(IRouterDeviceProvider.class).handleDeviceScan(scanResult, null, null);
                }

                finish();
                break;
            case "web_login":
                RouterHelper.getProvider(IRouterExternalProvider.class).handleWebLogin(scanResult);
                finish();
                break;
            case "org_invitation":
                RouterHelper.getProvider(IRouterCompanyProvider.class).handleOrgInvitation(scanResult);
                finish();
                break;
            case "text":
                // The text opens as a web page only when isUseJsBridge is true and it starts with
                // "http"; every other case shows the result in ScannerTextActivity.
                String text = (String) scanResult.getCode_param().get("text");
                final boolean isUseJsBridge = !"release".equals("release");
                if (isUseJsBridge && !TextUtils.isEmpty(text) && text.startsWith("http")) {
                    RouterHelper.getProvider(IRouterJsBridgeProvider.class).openWebPage(text);
                } else {
                    ScannerTextActivity.launch(this, scanResult);
                }

                finish();
                break;
            case "org_member_activation":
                RouterHelper.getProvider(IRouterCompanyProvider.class).handleMemberActivation(scanResult);
                finish();
                break;
            case "app":
                // 交由后台服务解析应用码，收到 "finish" 事件后关闭页面
                Intent appIntent = new Intent();
                appIntent.setAction("com.valvotra.app.smartoffice.action_parse_app_scan_code");
                appIntent.putExtra("scan_result", scanResult);
                appIntent.putExtra("scan_code", scanText);
                CustomNotificationJobIntentService.enqueueWork(this, appIntent);
                // The activity stays open until a String event equal to "finish" arrives; any
                // other string event is ignored.
                RxBus.getInstance().subscribe2(String.class, new Consumer() {
                    @Override
                    public void accept(Object s) throws Exception {
                        if (((String) s).equals("finish")) {
                            finish();
                        }
                    }
                });
                break;
            case "app_login":
                RouterHelper.getProvider(IRouterExternalProvider.class).handleAppLogin(scanResult);
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onScanError(ExceptionHandler.GivenMessageException e) {
        ToastUtils2.showToast(e.getMessage());
        finish();
    }
}
