/*
 * Router provider that other modules look up by interface to open this module's screens without
 * depending on its activities. Most methods build a router request for a path from
 * SmartOfficeConstants, attach extras and navigate. navigateToMain instead starts MainActivity
 * directly from the application instance. The access-screen entries clear the task, while the two
 * web view entries share one route and one extra key and only stack on top.
 */
package com.valvotra.app.smartoffice;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.router.BaseRouterProvider;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.jsbridge.entity.SDKWebViewRequestData;
import com.valvotra.app.smartoffice.ui.activity.MainActivity;
import navigation.RouterNavigator;

/**
 * This path is how the router finds and creates this provider when a caller asks for
 * IRouterSmartOfficeProvider.
 */
@Route(path = "/smartoffice/routerSmartOfficeProviderImpl")
public class RouterSmartOfficeProviderImpl extends BaseRouterProvider implements IRouterSmartOfficeProvider {
    /**
     * Nothing to prepare, because each method builds its navigation request when it is called.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void openSmartOfficeAccess() {
        // NEW_TASK together with CLEAR_TASK makes the access screen the root of a fresh task, so
        // Back cannot return to whatever was open before.
        RouterNavigator.getRouter().build(SmartOfficeConstants.ROUTE_SMART_OFFICE_ACCESS)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void navigateToMain() {
        // The start comes from the application context, not an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is required here.
        SmartOfficeApp.getInstance().startActivity(new Intent(SmartOfficeApp.getInstance(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void openOtherTab(String value) {
        // Same task-clearing start as openSmartOfficeAccess, plus a tab value under
        // "key_smart_office_other_tab" for the access screen to read.
        RouterNavigator.getRouter().build(SmartOfficeConstants.ROUTE_SMART_OFFICE_ACCESS)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withString("key_smart_office_other_tab", value)
                .navigation();
    }

    @Override
    public void openVisitorMain() {
        RouterNavigator.getRouter().build(SmartOfficeConstants.ROUTE_VISITOR_MAIN)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void openWebViewAds(String url, boolean gobackToMain) {
        // No task flags are set, so the ad web view stacks on the current task and Back returns to
        // the caller.
        SDKWebViewRequestData data = new SDKWebViewRequestData();
        data.setUrl(url);
        data.setGobackToMain(gobackToMain);
        RouterNavigator.getRouter().build(SmartOfficeConstants.ROUTE_DELI_WEBVIEW_ADS)
                .withSerializable("key_sdk_webview_request_data", data)
                .navigation();
    }

    @Override
    public void openSmartOffice(String orgId, @Nullable String groupId,
                                @Nullable String deviceSn, @Nullable String deviceModel) {
        // Only non-null optional ids become extras. For example, openSmartOffice("o1", null,
        // "SN1", null) sends only the org id and the device serial, so the receiver sees the group
        // and model extras as absent rather than null.
        Postcard postcard = RouterNavigator.getRouter().build(SmartOfficeConstants.ROUTE_SMART_OFFICE_ACCESS)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        postcard.withString(SmartOfficeConstants.KEY_ORG_ID, orgId);
        if (null != groupId) {
            postcard.withString(SmartOfficeConstants.KEY_GROUP_ID, groupId);
        }
        if (null != deviceSn) {
            postcard.withString(SmartOfficeConstants.KEY_DEVICE_SN, deviceSn);
        }
        if (null != deviceModel) {
            postcard.withString(SmartOfficeConstants.KEY_DEVICE_MODEL, deviceModel);
        }
        postcard.navigation();
    }

    @Override
    public void openWebViewWithDevice(String url, boolean hasHeaders, String model, String deviceSn, String deviceName, String localHtmlRootPath, boolean hideToolbar) {
        // Uses the same route and extra key as openWebViewAds, so one screen serves both calls and
        // tells them apart only by which request fields are filled.
        SDKWebViewRequestData data = new SDKWebViewRequestData();
        data.setUrl(url);
        data.setHasHeaders(hasHeaders);
        data.setModel(model);
        data.setDeviceName(deviceName);
        data.setDeviceSn(deviceSn);
        data.setLocalHtmlRootPath(localHtmlRootPath);
        data.setHideToolbar(hideToolbar);
        RouterNavigator.getRouter().build(SmartOfficeConstants.ROUTE_DELI_WEBVIEW_ADS)
                .withSerializable("key_sdk_webview_request_data", data)
                .navigation();
    }

    /** Images decoded from the deleted disk cache are dropped from memory too (main thread). */
    @Override
    public void onCacheCleared() {
        com.bumptech.glide.Glide.get(SmartOfficeApp.getInstance()).clearMemory();
    }
}
