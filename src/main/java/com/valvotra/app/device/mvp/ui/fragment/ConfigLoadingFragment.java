/*
 * Shows a loading page for three seconds, then replaces itself with the company selection page on
 * the add-device activity. initView posts the switch on a Handler. onPause removes it, and
 * onResume posts it again with a full 3000 ms delay while loadPending is still true, so an
 * interruption restarts the timer rather than resuming it. This fragment handles back presses
 * itself and opens the help page instead of leaving.
 */
package com.valvotra.app.device.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.comm.base.SimpleFragment;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.activity.AddDeviceActivity;

import navigation.NavigationUtils;

import listener.SingleClickListener;

/**
 * 配置加载页，3秒后进入选择绑定企业页面
 */
public class ConfigLoadingFragment extends SimpleFragment {

    private Handler handler;
    private Runnable loadRunnable;
    /**
     * True from initView until the runnable runs, which stops onResume from posting the switch
     * again after it has happened.
     */
    private boolean loadPending;

    @Override
    public AppCompatActivity getAppActivity() {
        return getHostActivity();
    }

    public AddDeviceActivity getHostActivity() {
        return (AddDeviceActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_config_loading;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        handler = new Handler();
        loadRunnable = new Runnable() {
            public void run() {
                loadPending = false;
                ((AddDeviceActivity) mContentActivity).getSupportFragmentManager().popBackStack();
                ((AddDeviceActivity) mContentActivity).addFragment(new SelectBindCompanyFragment(), "select_bind_group_fragment");
            }
        };
        loadPending = true;
        handler.postDelayed(loadRunnable, 3000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first resume after initView, replacing the initial post with a
        // fresh three-second one.
        if (loadPending && handler != null) {
            handler.removeCallbacks(loadRunnable);
            handler.postDelayed(loadRunnable, 3000);
        }
    }

    @Override
    public void onPause() {
        if (handler != null) {
            handler.removeCallbacks(loadRunnable);
        }
        super.onPause();
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return null;
    }

    @Override
    public boolean isFragmentHandleBack() {
        return true;
    }

    @Override
    public void onBackClick() {
        NavigationUtils.openHelp(mContentActivity);
    }

    @Override
    public void initData() {

    }
}
