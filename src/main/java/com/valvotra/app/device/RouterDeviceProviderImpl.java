package com.valvotra.app.device;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.tools.ScanResult;
import com.valvotra.app.comm.router.BaseRouterProvider;
import com.valvotra.app.comm.router.IRouterDeviceProvider;
import com.valvotra.app.device.mvp.ui.DeviceContentActivity;
import com.valvotra.app.device.mvp.ui.activity.AddDeviceActivity;
import com.valvotra.app.device.mvp.ui.fragment.ConfigSuccessFragment;

import app.AppContext;
import common.util.ToastUtils2;
import session.UserSession;

/** Opens the device module's screens (product list, add-device flow, bound device) for other modules. */
@Route(path = "/device/routerDeviceProviderImpl")
public class RouterDeviceProviderImpl extends BaseRouterProvider implements IRouterDeviceProvider {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void openAllDevices() {
        Intent intent = new Intent(context, DeviceContentActivity.class);
        intent.putExtra(DeviceContentActivity.KEY_FRAGMENT, DeviceContentActivity.FRAGMENT_PRODUCT_LIST);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The add-success page of the device, naming the group it went to (its stored name). */
    @Override
    public void openBoundDevice(BoundDevice boundDevice, String model, String groupId) {
        String groupName = null;
        if (!TextUtils.isEmpty(groupId)) {
            GroupModel group = AppContext.getInstance().getGroupDao().load(groupId);
            if (group != null) {
                groupName = group.getName();
            }
        }
        if (TextUtils.isEmpty(groupName)) {
            groupName = UserSession.getGroupName(context);
        }
        ConfigSuccessFragment.launch(context, boundDevice, model, groupName);
    }

    @Override
    public void handleScanResult(ScanResult scanResult, @Nullable String orgId, @Nullable String groupId) {
        handleDeviceScan(scanResult, orgId, groupId);
    }

    /** A device code opens the add-device flow of its product model. */
    @Override
    public void handleDeviceScan(ScanResult scanResult, @Nullable String orgId, @Nullable String groupId) {
        Object model = scanResult == null || scanResult.getCode_param() == null ? null
                : scanResult.getCode_param().get("model");
        if (model == null || TextUtils.isEmpty(model.toString())) {
            ToastUtils2.showToast("无法识别的设备二维码");
            return;
        }
        AddDeviceActivity.start(context, model.toString());
    }
}
