/*
 * Shows the result of a successful device bind, lets the user rename the device and, on
 * confirmation, opens the smart office for it. launch starts DeviceContentActivity in a fresh
 * task, passing the bound device, model and organization name as extras that initView reads back
 * from the activity intent. DeviceProductPresenter does the network work. Renames go through
 * bindDevice and are answered in onDeviceBound, and the confirm button's loadProductAndDevice is
 * answered in onProductLoaded. Failures from either go to onRequestFailed. The product image comes
 * from the local ProductInfoModel table, matched by model.
 */
package com.valvotra.app.device.mvp.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import app.AppContext;
import app.dao.home.HomeDaoManager;
import app.presenter.DeviceProductPresenter;
import app.view.DeviceBindView;

import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.dao.ProductInfoModelDao;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.ProductAndDeviceModel;
import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.comm.entity.enums.AppOpenTypeEnum;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.deiui.feedback.dialog.DeiUiCustomBuilderDialogFragment;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.DeviceContentActivity;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.uikit.utils.ImageLoader;
import com.valvotra.app.uikit.utils.InputValidator;
import com.valvotra.app.uikit.view.widget.IconSpan;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.quick.qt.analytics.QtTrackAgent;

import session.UserSession;

import listener.SingleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import session.SessionInfo;

import es.dmoral.toasty.Toasty;

public class ConfigSuccessFragment extends BaseFragment implements DeviceBindView {

    /**
     * Read from the launch intent. Its name is updated in place after a rename, and its serial
     * number and org id feed every request and event.
     */
    private BoundDevice boundDevice;
    private String deviceModel;
    private AppCompatTextView hintView;
    private ImageView successImage;
    private AppCompatTextView deviceNameView;
    private String orgName;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getHostActivity();
    }

    public static void launch(Context context, BoundDevice boundDevice, String deviceModel, String orgName) {
        Intent intent = new Intent();
        // NEW_TASK together with CLEAR_TASK removes the existing activities of the task, so
        // DeviceContentActivity becomes its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(context, DeviceContentActivity.class);
        intent.putExtra("key_group_model", boundDevice);
        intent.putExtra("key_org_name", orgName);
        intent.putExtra("key_device_model", deviceModel);
        intent.putExtra("key_fragment", 1);
        context.startActivity(intent);
    }

    public DeviceContentActivity getHostActivity() {
        return (DeviceContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_config_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initBlueSingleTitleToolbar("添加成功", false);
        Intent intent = ((DeviceContentActivity) mContentActivity).getIntent();
        boundDevice = (BoundDevice) intent.getSerializableExtra("key_group_model");
        deviceModel = intent.getStringExtra("key_device_model");
        orgName = intent.getStringExtra("key_org_name");
        ((DeviceContentActivity) mContentActivity).findViewById(R.id.config_device_success).setOnClickListener(getSingleClickListener());
        deviceNameView = ((DeviceContentActivity) mContentActivity).findViewById(R.id.device_name);
        deviceNameView.setOnClickListener(getSingleClickListener());
        // The literal " [icon]" is placeholder text that the span below draws over with the edit
        // icon.
        String deviceName = "设备名称:" + boundDevice.getName() + " [icon]";
        SpannableString spannableString = new SpannableString(deviceName);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_edit_blue);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        IconSpan imgSpan = new IconSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // The span covers the six characters of "[icon]": the start skips the prefix and the
        // space, and the end is six further on. With the name "Lamp", "设备名称:Lamp" has length 9, so
        // the span runs from 10 to 16, which is the end of the text.
        spannableString.setSpan(imgSpan, ("设备名称:" + boundDevice.getName()).length() + 1, ("设备名称:" + boundDevice.getName()).length() + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        deviceNameView.setText(spannableString);
        successImage = ((DeviceContentActivity) mContentActivity).findViewById(R.id.success_big_pic);
        hintView = ((DeviceContentActivity) mContentActivity).findViewById(R.id.tv_hint);
        // orgName must be non-null here because equals is called on it. The personal-device label
        // gets a generic message, and any other organization name is shown as the destination.
        if (orgName.equals("个人设备")) {
            hintView.setText("添加完成，快来使用吧~");
        } else {
            hintView.setText("设备已添加至" + orgName);
        }
        // Looks up locally stored products with the device's model. The first match's icon is
        // loaded with a placeholder, and with no match the default device picture is shown.
        List<ProductInfoModel> productInfoModels = AppContext.getDaoSession().getProductInfoModelDao().queryBuilder().where(ProductInfoModelDao.Properties.Model.eq(boundDevice.getModel())).list();
        if (productInfoModels == null || productInfoModels.isEmpty()) {
            successImage.setImageResource(R.mipmap.ic_default_device);
        } else {
            ImageLoader.loadPlaceholderAlt(mContentActivity, productInfoModels.get(0).getIcon(), R.mipmap.ic_placeholder_img, successImage);
        }
    }

    @Override
    public void initData() {
        // Sends one bind-success event each time initData runs.
        trackEvent("app-lc-device-binddevsucc");
    }

    private void trackEvent(String key) {
        Map<String, Object> info = new HashMap<>(4);
        info.put("model", deviceModel);
        info.put("sn", boundDevice.getDevice_sn());
        QtTrackAgent.onEventObject(mContentActivity, key, info);
    }

    @Override
    public void onResume() {
        super.onResume();
        QtTrackAgent.onPageStart("app-device");
    }

    @Override
    public void onPause() {
        super.onPause();
        QtTrackAgent.onPageEnd("app-device");
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                int id = v.getId();
                if (id == R.id.config_device_success) {
                    ((DeviceProductPresenter) getPresenter()).loadProductAndDevice(deviceModel, boundDevice.getDevice_sn());
                } else if (id == R.id.device_name) {
                    showEditNameDialog();
                }
            }
        };
    }

    private void showEditNameDialog() {
        DeiUiCustomBuilderDialogFragment editDialog = new DeiUiCustomBuilderDialogFragment.Builder()
                .cancelTouchOut(true)
                .resView(R.layout.dialog_edit_name)
                .build();
        // Listeners are attached in onShow because the dialog's child views can only be looked up
        // once the dialog is showing.
        editDialog.show(getChildFragmentManager(), editDialog.getTag());
        editDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                EditText editText = (EditText) editDialog.findChildView(R.id.dialog_edit);
                // Caps input at 20 characters, then prefills the current trimmed name with the
                // cursor at its end.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                editText.setText(boundDevice.getName().trim());
                editText.setSelection(boundDevice.getName().trim().length());
                editDialog.findChildView(R.id.dialog_positive).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A true result from the empty check stops the submit, and no request is
                        // sent.
                        boolean checkEmptyFlag = InputValidator.checkEmptyString(editText.getText().toString(), mContentActivity, 2);
                        if (checkEmptyFlag) {
                            return;
                        }
                        String info = editText.getText().toString().trim();
                        // The pattern accepts only CJK unified ideographs, Latin letters and
                        // digits, and needs at least one character. "会议室A1" passes, while "Room 1"
                        // fails on its inner space. The check runs on trimmed text, so leading and
                        // trailing spaces are ignored.
                        String regStr = "^[\\u4E00-\\u9FA5A-Za-z0-9]+$";
                        if (!info.matches(regStr)) {
                            Toasty.normal(mContentActivity, "设备名称只能为中/英文或数字").show();
                            return;
                        }
                        // Sends the trimmed name with the device's serial number and org id. The
                        // dialog closes right away, and the response comes later through
                        // onDeviceBound or onRequestFailed.
                        Map<String, String> params = new HashMap<>(3);
                        params.put("name", editText.getText().toString().trim());
                        params.put("device_sn", boundDevice.getDevice_sn());
                        params.put("org_id", boundDevice.getOrg_id());
                        ((DeviceProductPresenter) getPresenter()).bindDevice(params);
                        editDialog.dismiss();
                    }
                });
                editDialog.findChildView(R.id.dialog_negative).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onProductLoaded(ProductAndDeviceModel productAndDeviceModel) {
        // Returns silently when the product or its group id is missing, which leaves the user on
        // this page. Otherwise it records the device as the user's home device for that org and
        // group, sets the app open type to bind success, and opens the smart office through the
        // router service with the org, group, serial number and model.
        if (productAndDeviceModel == null || productAndDeviceModel.getProductInfoModel() == null || TextUtils.isEmpty(productAndDeviceModel.getProductInfoModel().getGroup_id())) {
            return;
        }
        HomeDaoManager.getInstance().getHomeDeviceDao().replace(UserSession.getUserId(mContentActivity), boundDevice.getOrg_id(), productAndDeviceModel.getProductInfoModel().getGroup_id(), boundDevice.getDevice_sn());
        SessionInfo.getInstance().setAppOpenType(AppOpenTypeEnum.BIND_DEVICE_SUCCESS.getCode());
        reportOpenEvent();
        IRouterSmartOfficeProvider iRouterSmartOfficeProvider = RouterHelper.getService(IRouterSmartOfficeProvider.class);
        iRouterSmartOfficeProvider.openSmartOffice(boundDevice.getOrg_id(), productAndDeviceModel.getProductInfoModel().getGroup_id(), boundDevice.getDevice_sn(), deviceModel);
    }

    private void reportOpenEvent() {
        // Builds the open-event fields model, sn and open_type "2"; a JSON error is only printed.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("model", deviceModel);
            jsonObject.put("sn", boundDevice.getDevice_sn());
            jsonObject.put("open_type", "2");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onRequestFailed(ExceptionHandler.GivenMessageException e) {
        // Shows the failure message as a toast and leaves all state unchanged.
        Toasty.normal(mContentActivity, e.getMessage()).show();
    }

    @Override
    public void onDeviceBound(BoundDevice boundDevice) {
        // Copies only the new name onto the stored device, then rebuilds the name label with the
        // same placeholder and span offsets as initView.
        this.boundDevice.setName(boundDevice.getName());
        String deviceName = "设备名称:" + this.boundDevice.getName() + " [icon]";
        SpannableString spannableString = new SpannableString(deviceName);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_edit_blue);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        IconSpan imgSpan = new IconSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imgSpan, ("设备名称:" + this.boundDevice.getName()).length() + 1, ("设备名称:" + this.boundDevice.getName()).length() + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        deviceNameView.setText(spannableString);
        Toasty.normal(mContentActivity, "修改成功").show();
    }

    @NonNull
    public DeviceProductPresenter buildPresenter() {
        // The presenter is built with the host activity, and the casts in the click and dialog
        // handlers rely on it being a DeviceProductPresenter.
        return new DeviceProductPresenter(mContentActivity);
    }
}
