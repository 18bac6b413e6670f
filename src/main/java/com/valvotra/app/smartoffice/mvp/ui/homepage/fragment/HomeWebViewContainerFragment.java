package com.valvotra.app.smartoffice.mvp.ui.homepage.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valvotra.app.comm.base.SimpleFragment;
import com.valvotra.app.comm.entity.device.DeviceInfo;
import com.valvotra.app.jsbridge.entity.SDKWebViewRequestData;
import com.valvotra.app.jsbridge.ui.fragment.SDKWebViewFragment;
import com.valvotra.app.smartoffice.R;

import app.AppContext;
import config.ApiConfig;
import listener.SingleClickListener;
import session.UserSession;

/**
 * 首页网页容器: one tab of the home page showing a web home page inside it, either the home page
 * of a device group (with the device the user picked in it) or the index page of one of the
 * organisation's cloud apps. The page runs in the JS bridge's SDKWebViewFragment, hosted here as a
 * child, so it gets the same JS APIs as every other web screen of the app; when the tab is shown or
 * hidden the page is told so (ui.page.onShow / ui.page.onHide).
 */
public class HomeWebViewContainerFragment extends SimpleFragment<AppCompatActivity> {

    private static final String KEY_GROUP_ID = "key_group_id";
    private static final String KEY_DEVICE_SN = "key_device_sn";
    private static final String KEY_APP_URL = "key_app_url";
    private static final String TAG_WEB_PAGE = "home_web_page";

    /** The home page of a device group, opened on the given device of the group. */
    public static HomeWebViewContainerFragment newInstance(String groupId, String deviceSn) {
        HomeWebViewContainerFragment fragment = new HomeWebViewContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_GROUP_ID, groupId);
        bundle.putString(KEY_DEVICE_SN, deviceSn);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** A cloud app's index page (its app_index_url). */
    public static HomeWebViewContainerFragment newInstanceForApp(String url) {
        HomeWebViewContainerFragment fragment = new HomeWebViewContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_APP_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_webview_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the page starts out told whether its tab is the one shown
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f instanceof SDKWebViewFragment) {
                    ((SDKWebViewFragment) f).setVisible(!isHidden());
                }
            }
        }, false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getChildFragmentManager().findFragmentByTag(TAG_WEB_PAGE) == null) {
            SDKWebViewRequestData requestData = buildRequestData();
            if (requestData != null) {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.home_webview_child_container, SDKWebViewFragment.newInstance(requestData), TAG_WEB_PAGE)
                        .commit();
            }
        }
    }

    @Override
    public void initData() {
    }

    /** What the web page is opened with; null when the tab was given neither a device group nor a page. */
    private SDKWebViewRequestData buildRequestData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        SDKWebViewRequestData data = new SDKWebViewRequestData();
        data.setHideToolbar(true);
        String appUrl = bundle.getString(KEY_APP_URL);
        if (!TextUtils.isEmpty(appUrl)) {
            data.setUrl(appUrl);
            return data;
        }
        String groupId = bundle.getString(KEY_GROUP_ID);
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        String deviceSn = bundle.getString(KEY_DEVICE_SN);
        DeviceInfo device = TextUtils.isEmpty(deviceSn) ? null
                : AppContext.getInstance().getDeviceInfoDao().load(deviceSn);
        String model = device == null ? "" : nonNull(device.getModel());
        String name = device == null ? "" : nonNull(device.getName());
        data.setUrl(deviceHomeUrl(groupId, nonNull(deviceSn), model, name));
        // the page's storage and app id are keyed by the device's app (its model when it has none)
        data.setModel(device != null && !TextUtils.isEmpty(device.getApp_id()) ? device.getApp_id() : model);
        data.setDeviceSn(deviceSn);
        data.setDeviceName(name);
        return data;
    }

    /**
     * A device group's home page lives on the web server under the group's code, like the device
     * pages of the program (upgrade, exception, preview): "<web base>/<group>/index.html#/" with
     * the device and organisation in the query.
     */
    private String deviceHomeUrl(String groupId, String deviceSn, String model, String name) {
        return ApiConfig.getWebBaseUrl() + Uri.encode(groupId) + "/index.html#/?sn=" + Uri.encode(deviceSn)
                + "&model=" + Uri.encode(model) + "&name=" + Uri.encode(name)
                + "&group_id=" + Uri.encode(groupId) + "&org_id=" + Uri.encode(UserSession.getOrgId(mContentActivity));
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment page = getChildFragmentManager().findFragmentByTag(TAG_WEB_PAGE);
        if (page instanceof SDKWebViewFragment && page.isAdded()) {
            ((SDKWebViewFragment) page).setVisible(!hidden);
        }
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return null;
    }
}
