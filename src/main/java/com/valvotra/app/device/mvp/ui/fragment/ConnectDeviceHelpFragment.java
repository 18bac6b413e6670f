/*
 * Reads the device SN and model from a scanned ScanResult passed in the arguments and shows them.
 * It marks the network step on the host's indicator. One of three buttons opens help; the other
 * two push the next page onto the AddDeviceActivity back stack with the same SN and model. The
 * cast in getAppActivity and the setStep calls work only with AddDeviceActivity as host.
 */
package com.valvotra.app.device.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.comm.base.SimpleFragment;
import com.valvotra.app.comm.entity.tools.ScanResult;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.activity.AddDeviceActivity;

import listener.SingleClickListener;
import navigation.NavigationUtils;

/**
 * Step between a scanned, not yet bound device and its network set-up: tells how to get the device
 * on the network. A device that joins by itself moves on to polling its online state; one set up
 * from the phone over its hotspot moves on to the device's Wi-Fi list.
 */
public class ConnectDeviceHelpFragment extends SimpleFragment<AppCompatActivity> {

    /**
     * Bundle key for the ScanResult; newInstance writes it and initView reads it.
     */
    private static final String KEY_SCAN_RESULT = "key_scan_result";

    private String deviceSn;
    private String deviceModel;

    public static ConnectDeviceHelpFragment newInstance(ScanResult scanResult) {
        ConnectDeviceHelpFragment fragment = new ConnectDeviceHelpFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SCAN_RESULT, scanResult);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AppCompatActivity getAppActivity() {
        // The fragment must be hosted by AddDeviceActivity; any other host fails this cast.
        return (AddDeviceActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_connect_device_help;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no arguments the scan result is null, and the SN and model stay null.
        ScanResult scanResult = getArguments() == null ? null
                : (ScanResult) getArguments().getSerializable(KEY_SCAN_RESULT);
        if (scanResult != null && scanResult.getCode_param() != null) {
            // The SN and model come from the scan's code_param map under the keys "device_sn" and
            // "model". A missing key leaves that field null, and both the label and the next page
            // get null.
            deviceSn = (String) scanResult.getCode_param().get("device_sn");
            deviceModel = (String) scanResult.getCode_param().get("model");
        }
        ((TextView) getRootView().findViewById(R.id.connect_help_device_tv))
                .setText(getString(R.string.device_mvp_scanned_device, deviceModel, deviceSn));
        getRootView().findViewById(R.id.connect_help_read_help_tv).setOnClickListener(this);
        getRootView().findViewById(R.id.connect_help_next_tv).setOnClickListener(this);
        getRootView().findViewById(R.id.connect_help_hotspot_tv).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // The step is set again on every resume, so coming back from a later page returns the
        // indicator to step 1 (network).
        super.onResume();
        ((AddDeviceActivity) mContentActivity).setStep(1);
    }

    @Override
    public void initData() {
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // replaceFragment on AddDeviceActivity adds to the back stack, so back from either
                // next page comes back here.
                if (v.getId() == R.id.connect_help_read_help_tv) {
                    NavigationUtils.openHelp(mContentActivity);
                } else if (v.getId() == R.id.connect_help_next_tv) {
                    ((AddDeviceActivity) mContentActivity).replaceFragment(
                            AutoDeviceInquiryStatusFragment.newInstance(deviceSn, deviceModel),
                            "auto_device_inquiry_status_fragment");
                } else if (v.getId() == R.id.connect_help_hotspot_tv) {
                    ((AddDeviceActivity) mContentActivity).replaceFragment(
                            DeviceWifiConnectFragment.newInstance(deviceSn, deviceModel, false),
                            "device_wifi_connect_fragment");
                }
            }
        };
    }
}
