/*
 * Shows one device of the signed-in organisation and lets its name be edited, working through
 * DeviceBindPresenter with the presenter's BoundDeviceView callbacks. The page starts loading,
 * initData asks for the device by the SN from the host intent and the organisation id, and
 * onDeviceUnbound fills the fields and shows the content. Saving sends SN, org id and the trimmed
 * name to updateDeviceInfo; onDeviceBound refreshes the fields and sets RESULT_OK on the host so
 * the opener reloads. Errors switch to the error state, where reload runs the lookup again.
 */
package com.valvotra.app.device.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.base.BaseMultiStateFragment;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.DeviceContentActivity;
import com.valvotra.app.http.utils.ExceptionHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.OrganizationApi;
import app.presenter.DeviceBindPresenter;
import app.view.BoundDeviceView;
import es.dmoral.toasty.Toasty;
import listener.SingleClickListener;
import session.UserSession;

/**
 * One device of the signed-in organisation, looked up in the cloud by its SN: name, model, SN,
 * organisation and online state. The name can be changed; after a change the page's result is
 * RESULT_OK, so the list that opened it reloads.
 */
public class DeviceDetailFragment extends BaseMultiStateFragment<AppCompatActivity, BoundDeviceView, OrganizationApi, DeviceBindPresenter> implements BoundDeviceView {

    public static final String KEY_DEVICE_SN = "key_device_sn";

    private String deviceSn;
    private EditText nameEdit;
    private TextView modelView;
    private TextView snView;
    private TextView orgView;
    private TextView statusView;

    /** Opens the device {@code sn}; the result comes back to {@code fragment}'s onActivityResult. */
    public static void startForResult(Activity activity, Fragment fragment, String sn, int requestCode) {
        Intent intent = new Intent(activity, DeviceContentActivity.class);
        intent.putExtra(DeviceContentActivity.KEY_FRAGMENT, DeviceContentActivity.FRAGMENT_DEVICE_DETAIL);
        intent.putExtra(KEY_DEVICE_SN, sn);
        fragment.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public DeviceBindPresenter createPresenter() {
        return new DeviceBindPresenter(mContentActivity);
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_device_mvp_detail;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        // The loading state stays up until the lookup reports back through onDeviceUnbound or
        // onError.
        switchToLoadingState();
        initBlueSingleTitleToolbar(getString(R.string.group_device_detail_title), true);
        // The SN comes from the host activity's intent and not from fragment arguments, because
        // DeviceContentActivity creates this page with no arguments.
        deviceSn = mContentActivity.getIntent().getStringExtra(KEY_DEVICE_SN);
        nameEdit = contentView.findViewById(R.id.et_group_device_name);
        modelView = contentView.findViewById(R.id.tv_group_device_detail_model);
        snView = contentView.findViewById(R.id.tv_group_device_detail_sn);
        orgView = contentView.findViewById(R.id.tv_group_device_detail_org);
        statusView = contentView.findViewById(R.id.tv_group_device_detail_status);
        contentView.findViewById(R.id.tv_group_device_save).setOnClickListener(getSingleClickListener());
    }

    @Override
    public void initData() {
        // Both the SN and the org id must already be set, so this runs after onContentViewCreated;
        // onReload calls it again after an error.
        getPresenter().bindDeviceBySerial(deviceSn, UserSession.getOrgId(mContentActivity));
    }

    @Override
    protected void onReload() {
        initData();
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (v.getId() == R.id.tv_group_device_save) {
                    saveName();
                }
            }
        };
    }

    private void saveName() {
        // The name is trimmed first, so a name of only spaces counts as empty and is refused with
        // a toast.
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toasty.normal(mContentActivity, getString(R.string.group_device_name_empty)).show();
            return;
        }
        // The org id comes from the session at save time, the same source the lookup used.
        Map<String, String> params = new HashMap<>();
        params.put("device_sn", deviceSn);
        params.put("org_id", UserSession.getOrgId(mContentActivity));
        params.put("name", name);
        getPresenter().updateDeviceInfo(params);
    }

    /** The device as the cloud knows it (the presenter's answer to bindDeviceBySerial). */
    @Override
    public void onDeviceUnbound(BoundDevice device) {
        // A null device means nothing was found, so the error state is shown instead of empty
        // fields.
        if (device == null) {
            switchToErrorState();
            return;
        }
        showDevice(device);
        switchToContentState();
    }

    /** The name was saved. */
    @Override
    public void onDeviceBound(BoundDevice device) {
        // With a null device the fields keep their old values, but the save still counts as done.
        if (device != null) {
            showDevice(device);
        }
        // The result is set on the host activity and reaches the opener when the activity closes;
        // DeviceSearchFragment then runs its query again.
        mContentActivity.setResult(Activity.RESULT_OK);
        Toasty.normal(mContentActivity, getString(R.string.group_device_saved)).show();
    }

    private void showDevice(BoundDevice device) {
        nameEdit.setText(device.getName());
        modelView.setText(getString(R.string.group_device_model, device.getModel()));
        snView.setText(getString(R.string.group_device_sn, device.getDevice_sn()));
        orgView.setText(getString(R.string.group_device_org, device.getOrg_name()));
        // The online flag picks the online or offline text, which is then placed in the status
        // format string.
        statusView.setText(getString(R.string.group_device_status,
                getString(device.isOnline_flag() ? R.string.group_device_online : R.string.group_device_offline)));
    }

    /** This page does not ask for the product's properties. */
    @Override
    public void onPropertiesLoaded(List<ProductPropertyModel> productPropertyModelList) {
    }

    /**
     * A failed request only shows a toast; the page keeps its current state and the field keeps
     * what was typed.
     */
    @Override
    public void onRequestFailed(ExceptionHandler.GivenMessageException exception) {
        Toasty.normal(mContentActivity, exception.getMessage()).show();
    }

    @Override
    public void onError() {
        // onError switches to the error state, and reload from there runs the lookup again.
        switchToErrorState();
    }
}
