/*
 * Shows the visitor-mode "no device" page. It hides the "no device" text, shows a fixed notice,
 * and wires the add-device view to a confirm dialog that offers to leave visitor mode. On confirm,
 * the stored "has_accept_privacy" flag picks the route: login through the router provider, or the
 * privacy activity. The fragment is also the ResultView of a ConfigPresenter. onResult stores the
 * configuration in DeviceManager and moves on to SmartOfficeAccessActivity, and onRequestError
 * shows the error as a toast.
 */
package com.valvotra.app.smartoffice.mvp.ui.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.router.IRouterLoginProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.activity.PrivacyActivity;
import com.valvotra.app.smartoffice.mvp.ui.homepage.activity.SmartOfficeAccessActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import common.util.ToastUtils2;

import view.ResultView;

import listener.SingleClickListener;

import entity.ConfigInfo;
import session.DeviceManager;

import prefs.PrefsUtils;

import app.presenter5.ConfigPresenter;

public class VisitorAddDeviceFragment extends BaseFragment implements ResultView {

    /**
     * Delegates to newPresenter, so the presenter handed to the base class is always a
     * ConfigPresenter.
     */
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getMainActivity();
    }

    /**
     * Attaches an empty Bundle so getArguments() is non-null even though nothing is passed.
     */
    public static VisitorAddDeviceFragment newInstance() {
        VisitorAddDeviceFragment fragment = new VisitorAddDeviceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casts the host, so this throws ClassCastException if the fragment is placed in any other
     * activity.
     */
    public VisitorMainActivity getMainActivity() {
        return (VisitorMainActivity) getActivity();
    }

    /**
     * Every lookup goes through the host activity's findViewById, so it searches the whole window
     * rather than only this fragment's root view.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ((VisitorMainActivity) mContentActivity).findViewById(R.id.tv_no_device).setVisibility(View.GONE);
        ((VisitorMainActivity) mContentActivity).findViewById(R.id.tv_add_device).setOnClickListener(getSingleClickListener());
        ((VisitorMainActivity) mContentActivity).findViewById(R.id.tv_into_virtual_experience).setVisibility(View.VISIBLE);
        ((TextView) ((VisitorMainActivity) mContentActivity).findViewById(R.id.tv_into_virtual_experience)).setText("示例办公是一个智慧办公平台，游客模式下无法显示企业和设备相关信息，请登录后体验");
    }

    @Override
    public void initData() {

    }

    /**
     * The listener only reacts to tv_add_device; clicks on any other view with this listener do
     * nothing.
     */
    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.tv_add_device) {
                    DialogHelper.Companion.createConfirmDialog(mContentActivity, "登录示例办公",
                            "登录示例办公享受更多智能设备服务，是否退出游客模式？", "去登录", "取消", true,
                            new DialogHelper.ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    // The flag defaults to false, so a missing preference sends
                                    // the user to the privacy screen.
                                    if (PrefsUtils.getBoolean(mContentActivity, "has_accept_privacy", false)) {
                                        // The visitor activity is finished only in onArrival, so
                                        // if login navigation never arrives, the visitor screen
                                        // stays open.
                                        RouterHelper.getProvider(IRouterLoginProvider.class).navigateToLoginWithCallback(mContentActivity, new NavCallback() {
                                            @Override
                                            public void onArrival(Postcard postcard) {
                                                ((VisitorMainActivity) mContentActivity).finish();
                                            }
                                        });

                                    } else {
                                        //跳转到隐私弹窗
                                        Intent intent = new Intent(mContentActivity, PrivacyActivity.class);
                                        // On the privacy route the host is finished right after
                                        // startActivity, without waiting for any result.
                                        startActivity(intent);
                                        ((VisitorMainActivity)mContentActivity).finish();
                                    }
                                }

                                // Cancelling only closes the dialog and leaves the user in visitor
                                // mode.
                                @Override
                                public void onCancel() {

                                }
                            }).showDialog(getChildFragmentManager());
                }

            }
        };
    }

    @Override
    public int getRootViewId() {
        return R.layout.empty_view_no_device;
    }

    /**
     * The presenter gets mContentActivity as its context, so that field must already be set when
     * createPresenter runs.
     */
    public ConfigPresenter newPresenter() {
        ConfigPresenter presenter = new ConfigPresenter(mContentActivity);
        return presenter;
    }

    @Override
    public void onResult(ConfigInfo configInfo) {
        // The configured flag and the ConfigInfo are stored before finishing, so the launched
        // access screen can read them from DeviceManager.
        DeviceManager.getInstance().setConfigured(true);
        DeviceManager.getInstance().setConfigInfo(configInfo);
        ((VisitorMainActivity)mContentActivity).finish();
        // Launching with mContentActivity after finish() still works, because finish only
        // schedules the activity's destruction.
        SmartOfficeAccessActivity.launch(mContentActivity);
    }

    @Override
    public void onRequestError(ExceptionHandler.GivenMessageException throwable) {
        // Shows only the exception's message; no retry is attempted.
        ToastUtils2.showToast(throwable.getMessage());
    }
}
