package com.valvotra.app.device;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.tools.ScanResult;
import com.valvotra.app.comm.router.BaseRouterProvider;
import com.valvotra.app.comm.router.IRouterDeviceProvider;
import com.valvotra.app.comm.router.IRouterExternalProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.fragment.device.DeviceDetailFragmentArgs;
import com.valvotra.app.smartoffice.ui.fragment.device.ProductListFragmentArgs;

import common.util.ToastUtils2;
import session.UserSession;

/**
 * Opens the main program's device screens: the product list to add a device, and a device's
 * detail screen (for a bound device or a scanned device code, as its home screen does).
 */
@Route(path = "/device/routerDeviceProviderImpl")
public class RouterDeviceProviderImpl extends BaseRouterProvider implements IRouterDeviceProvider {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /** The products of the current organisation's add-device list. */
    @Override
    public void openAllDevices() {
        openMainScreen(context, R.id.productListFragment,
                new ProductListFragmentArgs(UserSession.getGroupName(context), UserSession.getGroupId(context)).toBundle());
    }

    @Override
    public void openBoundDevice(BoundDevice boundDevice, String model, String groupId) {
        String deviceModel = TextUtils.isEmpty(model) ? boundDevice.getModel() : model;
        if (!TextUtils.isEmpty(groupId)) {
            UserSession.switchOrg(context, groupId);
        }
        openDeviceDetail(deviceModel, boundDevice.getDevice_sn());
    }

    @Override
    public void handleScanResult(ScanResult scanResult, @Nullable String orgId, @Nullable String groupId) {
        handleDeviceScan(scanResult, orgId, groupId);
    }

    /**
     * A device code with the "login" action signs in on the device; one with a serial number and a
     * model opens that device; anything else is not a usable device code.
     */
    @Override
    public void handleDeviceScan(ScanResult scanResult, @Nullable String orgId, @Nullable String groupId) {
        Object action = scanResult.getCode_param() == null ? null : scanResult.getCode_param().get("action");
        if ("login".equals(action)) {
            RouterHelper.getProvider(IRouterExternalProvider.class).handleDeviceLogin(scanResult);
            return;
        }
        Object sn = scanResult.getCode_param() == null ? null : scanResult.getCode_param().get("device_sn");
        Object model = scanResult.getCode_param() == null ? null : scanResult.getCode_param().get("model");
        if (sn == null || model == null || TextUtils.isEmpty(sn.toString()) || TextUtils.isEmpty(model.toString())) {
            ToastUtils2.showToast(context.getString(R.string.scan_code_fail));
            return;
        }
        String targetOrg = !TextUtils.isEmpty(orgId) ? orgId : groupId;
        if (!TextUtils.isEmpty(targetOrg)) {
            UserSession.switchOrg(context, targetOrg);
        }
        openDeviceDetail(model.toString(), sn.toString());
    }

    private void openDeviceDetail(String model, String sn) {
        openMainScreen(context, R.id.deviceDetailFragment, new DeviceDetailFragmentArgs(model, sn, false).toBundle());
    }
}
