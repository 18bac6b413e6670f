/*
 * Shows the discovery help for one device model inside AddDeviceActivity and lets the user scan
 * that device. initData asks ProductPropertyPresenter for the model's properties, and
 * onPropertiesLoaded keeps three of them: the HTML tips, the scan-support flag and the download
 * URL. The operate button either starts a camera-permission-gated scan or opens the download URL.
 * A scan whose model matches, or that the user confirms, goes to loadBoundDevice, and
 * onDeviceLoaded then shows the already-bound panel or hands the scan to
 * ConnectDeviceHelpFragment. Each scan outcome makes one of the web view, empty and error
 * containers visible and hides the other two.
 */
package com.valvotra.app.device.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.AppContext;
import app.presenter.ProductPropertyPresenter;
import app.view.BoundDeviceListView;

import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.dao.ProductInfoModelDao;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import com.valvotra.app.comm.entity.tools.ScanResult;
import com.valvotra.app.comm.entity.tools.ScannerCodeRequestData;
import com.valvotra.app.comm.router.IRouterToolsProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.activity.AddDeviceActivity;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.tools.utils.PermissionsUtil;
import com.valvotra.app.uikit.utils.DialogUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.quick.qt.analytics.QtTrackAgent;

import listener.SingleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the BoundDeviceListView that receives both the property list and the bound-device lookup
 * from the same presenter.
 */
public class FoundDeviceFragment extends BaseFragment implements BoundDeviceListView {

    private WebView mWebView;
    private ConstraintLayout emptyContainer;
    private ConstraintLayout errorContainer;
    /**
     * Serves as both the activity request code for the scanner and the permission request code for
     * the camera, so both callbacks check for this value.
     */
    public static final int SCAN_REQUEST_CODE = 1;
    private TextView operateText;
    /**
     * Holds the HTML of the "discovery_tips" property; once set, it is rendered in
     * onPropertiesLoaded and again on every onResume.
     */
    private String discoveryTips;
    /**
     * Holds the raw "eplus_support" value, compared case-insensitively with "true" for the click
     * action and with "false" for the button label.
     */
    private String eplusSupport;
    private String cloudAppDownloadUrl;

    /**
     * Starts as the argument passed to newInstance and is replaced by the scanned model when the
     * user confirms the mismatch dialog.
     */
    private String deviceModel;
    /**
     * Keeps the last scan so that showScanFailed can report its model and serial, and
     * onDeviceLoaded can pass it to the next fragment.
     */
    private ScanResult scanResult;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createDevicePresenter();
    }


    @Override
    public AppCompatActivity getAppActivity() {
        return getAddDeviceActivity();
    }

    /**
     * Stores the model under "key_device_model", the same key that onAttach reads back and that
     * the confirm dialog writes into the activity's intent.
     */
    public static FoundDeviceFragment newInstance(String deviceModel) {
        FoundDeviceFragment fragment = new FoundDeviceFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_device_model", deviceModel);
        fragment.setArguments(args);
        return fragment;
    }

    public AddDeviceActivity getAddDeviceActivity() {
        return (AddDeviceActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_found_device;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With no arguments, deviceModel stays null and initData sends a null "model" parameter.
        if (getArguments() != null) {
            deviceModel = getArguments().getString("key_device_model");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are looked up on the hosting activity, not the fragment's own root, so these ids
        // must already be in the activity's hierarchy when initView runs.
        mWebView = ((AddDeviceActivity) mContentActivity).findViewById(R.id.found_device_wv);
        // Settings below let the tips HTML use DOM storage and the app cache, lay out at viewport
        // width scaled to the screen, and load images without extra calls.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.supportMultipleWindows();
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);// 保存表单数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        emptyContainer = ((AddDeviceActivity) mContentActivity).findViewById(R.id.found_device_empty_container);
        errorContainer = ((AddDeviceActivity) mContentActivity).findViewById(R.id.found_device_error_container);
        operateText = ((AddDeviceActivity) mContentActivity).findViewById(R.id.found_device_operate_tv);
        operateText.setOnClickListener(this);
    }


    @Override
    public void initData() {
        // Only the model is sent; the presenter answers through onPropertiesLoaded.
        Map<String, Object> params = new HashMap<>(2);
        params.put("model", deviceModel);
        ((ProductPropertyPresenter) presenter).loadProductProperties(params);
    }

    /**
     * Reports a bind failure event. In this class errorType "1" means the scanned device is
     * already bound to an organisation and "2" means the scan could not be used.
     */
    private void trackBindFailure(String errorType, String model, String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("model", model);
        map.put("sn", sn);
        map.put("error", errorType);
        QtTrackAgent.onEventObject(mContentActivity, "app-lc-device-binddevfail", map);
    }

    @Override
    public void onResume() {
        // A new presenter is created and attached before super.onResume on each resume, so the
        // instance in use after a return is not the one built by createPresenter.
        setPresenter(createDevicePresenter());
        ((ProductPropertyPresenter) getPresenter()).attachView(this);
        super.onResume();
        ((AddDeviceActivity)mContentActivity).setStep(0);
        QtTrackAgent.onPageStart("app-device");
        // Redisplays tips that were already loaded; on the first resume this is usually still
        // empty and onPropertiesLoaded does the rendering.
        if (!TextUtils.isEmpty(discoveryTips)) {
            mWebView.loadDataWithBaseURL(null, discoveryTips, "text/html", "UTF-8", null);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page-timing span opened in onResume under the same page name.
        QtTrackAgent.onPageEnd("app-device");
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (view.getId() == R.id.found_device_operate_tv) {
                    // Example: "TRUE" or "true" takes the scan path, while "false", "yes" or an
                    // empty value takes the download path.
                    if (!TextUtils.isEmpty(eplusSupport) && eplusSupport.toLowerCase().equals("true")) {
                        // When this returns true the scan starts at once; otherwise startScan is
                        // left to onRequestPermissionsResult, which receives the same request
                        // code.
                        if (PermissionsUtil.requestCameraPermission(FoundDeviceFragment.this, SCAN_REQUEST_CODE)) {
                            startScan();
                        }
                    } else {
                        // With no download URL the click does nothing.
                        if (!TextUtils.isEmpty(cloudAppDownloadUrl)) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(cloudAppDownloadUrl));
                            startActivity(intent);
                        }
                    }
                }
            }
        };
    }

    /**
     * Starts the scanner through the tools router provider; the result comes back to
     * onActivityResult under SCAN_REQUEST_CODE.
     */
    private void startScan() {
        ScannerCodeRequestData scannerCodeRequestData = new ScannerCodeRequestData();
        scannerCodeRequestData.setFromWhere("device");
        RouterHelper.getProvider(IRouterToolsProvider.class).startScanForResult(mContentActivity, this, scannerCodeRequestData, SCAN_REQUEST_CODE);
    }

    @Override
    public void onBackClick() {
        ((AddDeviceActivity) mContentActivity).finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed scan returns quietly, without tracking a failure or showing the
        // error panel.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SCAN_REQUEST_CODE:
                if (data != null) {
                    scanResult = (ScanResult) data.getSerializableExtra("scan_result");
                    if (scanResult != null) {
                        // A missing intent, a missing result, or a code type other than "device"
                        // all end in showScanFailed.
                        if (scanResult.getCode_type().equals("device")) {
                            String deviceSn = (String) scanResult.getCode_param().get("device_sn");
                            String model = (String) scanResult.getCode_param().get("model");
                            // A matching model goes straight to the bound-device lookup; otherwise
                            // the user is asked first.
                            if (model.equals(deviceModel)) {
                                ((ProductPropertyPresenter)presenter).loadBoundDevice(deviceSn);
                            } else {
                                String modelName = model;
                                // Looks the scanned model up in the local product table to show
                                // its display name, falling back to the raw model code when no row
                                // exists.
                                List<ProductInfoModel> productInfoModels = AppContext.getInstance().getProductInfoModelDao()
                                        .queryBuilder().where(ProductInfoModelDao.Properties.Model.eq(model)).list();
                                if (productInfoModels != null && !productInfoModels.isEmpty()) {
                                    modelName = productInfoModels.get(0).getName();
                                }
                                DialogHelper.Companion.createConfirmDialog(mContentActivity, "你扫描的设备是：" + modelName + "，是否继续添加？", getString(com.valvotra.app.device.R.string.confirm), getString(com.valvotra.app.device.R.string.cancel), false,
                                        new DialogHelper.ConfirmDialogListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Adopts the scanned model here and in the
                                                // activity's intent before the lookup, so later
                                                // steps see the new model.
                                                deviceModel = model;
                                                ((AddDeviceActivity) mContentActivity).getIntent().putExtra("key_device_model", model);
                                                ((ProductPropertyPresenter)presenter).loadBoundDevice(deviceSn);
                                            }

                                            // Cancelling leaves the model, the panels and the
                                            // stored scan result unchanged.
                                            @Override
                                            public void onCancel() {

                                            }
                                        }).show(getChildFragmentManager(), "");
                            }
                        } else {
                            showScanFailed();
                        }
                    } else {
                        showScanFailed();
                    }
                } else {
                    showScanFailed();
                }
                break;
        }
    }


    /**
     * The model and serial default to empty strings when no scan result or parameters exist, so
     * the failure event is still sent.
     */
    private void showScanFailed() {
        String model = "";
        String sn = "";
        if (scanResult != null && scanResult.getCode_param() != null) {
            model = (String) scanResult.getCode_param().get("model");
            sn = (String) scanResult.getCode_param().get("device_sn");
        }
        trackBindFailure("2", model, sn);
        errorContainer.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
        mWebView.setVisibility(View.GONE);
    }

    @Override
    public boolean isFragmentHandleBack() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grant array, as from an interrupted request, is ignored, so neither the scan
        // nor the tip runs.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case SCAN_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {
                    // A denial shows a tip explaining why camera permission is needed and where to
                    // enable it in settings.
                    DialogUtils.showPermissionTip(mContentActivity, "需要获得相机权限，以正常使用扫一扫、拍照等功能；设置路径：设置→应用→示例应用→权限→相机");
                }
                break;
        }
    }

    /**
     * Used by both createPresenter and onResume, so each call returns a new presenter bound to the
     * current mContentActivity.
     */
    @NonNull
    public ProductPropertyPresenter createDevicePresenter() {
        return new ProductPropertyPresenter(mContentActivity);
    }

    @Override
    public void onPropertiesLoaded(List<ProductPropertyModel> propertyModels) {
        if (propertyModels != null && propertyModels.size() > 0) {
            // Later entries with the same code overwrite earlier ones, and a code that is absent
            // leaves the field's previous value in place.
            for (ProductPropertyModel property : propertyModels) {
                if (property.getCode().equals("discovery_tips")) {
                    discoveryTips = property.getValue();
                }
                if (property.getCode().equals("eplus_support")) {
                    eplusSupport = property.getValue();
                }
                if (property.getCode().equals("cloudapp_download_url")) {
                    cloudAppDownloadUrl = property.getValue();
                }
            }
        }
        if (!TextUtils.isEmpty(discoveryTips)) {
            mWebView.loadDataWithBaseURL(null, discoveryTips, "text/html", "UTF-8", null);
        }
        // Example: a missing value or "False" relabels the button to the add-device text, while
        // "true" keeps the layout's label. A value such as "yes" also keeps that label, even
        // though a click then takes the download path.
        if (TextUtils.isEmpty(eplusSupport) || eplusSupport.toLowerCase().equals("false")) {
            operateText.setText("去添加设备");
        }
    }

    @Override
    public void onDeviceLoaded(BoundDevice device) {
        // A non-empty org id means the device already belongs to an organisation, so the empty
        // panel is shown instead of continuing.
        if (device != null && !TextUtils.isEmpty(device.getOrg_id())) {
            emptyContainer.setVisibility(View.VISIBLE);
            errorContainer.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
            trackBindFailure("1", device.getModel(), device.getDevice_sn());
        } else {
            // A null device or one with no org id counts as unbound, so setup moves on to
            // ConnectDeviceHelpFragment with the stored scan result.
            mWebView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            errorContainer.setVisibility(View.GONE);
            ((AddDeviceActivity) mContentActivity).switchFragment(ConnectDeviceHelpFragment.newInstance(scanResult),
                    "config_network_help_fragment");
        }
    }
}
