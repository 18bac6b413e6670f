package com.valvotra.app.smartoffice.mvp.ui.homepage.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.comm.base.SimpleFragment;
import com.valvotra.app.comm.router.IRouterDeviceProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.smartoffice.R;

import listener.SingleClickListener;

/**
 * 首页添加设备卡片: the home page's last tab ("no device yet"), whose button opens the device
 * module's list of products that can be added, the same screen as the home page's add menu.
 */
public class HomeAddDeviceFragment extends SimpleFragment<AppCompatActivity> {

    public static HomeAddDeviceFragment newInstance() {
        return new HomeAddDeviceFragment();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_add_device;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getRootView().findViewById(R.id.tv_home_add_device).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (v.getId() == R.id.tv_home_add_device) {
                    RouterHelper.getProvider(IRouterDeviceProvider.class).openAllDevices();
                }
            }
        };
    }
}
