/*
 * Polls a newly added device's online status during automatic device addition, and moves on to
 * company selection once the device reports online. The host AddDeviceActivity supplies the views
 * and the step indicator. The serial number and model arrive through newInstance arguments, which
 * onAttach reads. initData starts an RxJava interval that asks DeviceStatusPresenter for the
 * status every 10 seconds, and the presenter answers through onStatusChanged. If 12 queries pass
 * without an online report, the error layout replaces the progress layout. The reconnect button
 * then restarts polling at once, while the help button restarts it only when the fragment resumes.
 */
package com.valvotra.app.device.mvp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.entity.device.DeviceStatusModel;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.activity.AddDeviceActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.quick.qt.analytics.QtTrackAgent;

import app.presenter.DeviceStatusPresenter;
import app.view.DeviceStatusChangeView;

import navigation.NavigationUtils;

import listener.SingleClickListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.schedulers.Schedulers;

/**
 * 自动添加设备 - 轮询设备在线状态
 */
public class AutoDeviceInquiryStatusFragment extends BaseFragment implements DeviceStatusChangeView {

    /**
     * Sent with every status query, forwarded to company selection, and included in analytics
     * events.
     */
    private String serialNumber;
    private String deviceModel;
    private LottieAnimationView loadingView;
    private ConstraintLayout inquiryLayout;
    private RelativeLayout errorLayout;

    /**
     * Holds the polling subscriptions so that onDestroy and onStatusChanged can stop them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set when the help page is opened. onResume consumes it once to restart polling on return,
     * then clears it so later resumes start no extra polls.
     */
    private boolean pollAfterHelp = false;

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public DeviceStatusPresenter buildPresenter() {
        return new DeviceStatusPresenter(mContentActivity);
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getHostActivity();
    }

    /**
     * Stores the serial number and model as arguments, and onAttach reads them back with the same
     * keys.
     */
    public static AutoDeviceInquiryStatusFragment newInstance(String serialNumber, String deviceModel) {
        AutoDeviceInquiryStatusFragment fragment = new AutoDeviceInquiryStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_device_sn", serialNumber);
        bundle.putSerializable("key_device_model", deviceModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    public AddDeviceActivity getHostActivity() {
        return (AddDeviceActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_auto_device_inquiry_status;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null) {
            serialNumber = getArguments().getString("key_device_sn");
            deviceModel = getArguments().getString("key_device_model");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ((AddDeviceActivity) mContentActivity).setStep(1);
        QtTrackAgent.onPageStart("app-device");
        if (pollAfterHelp) {
            pollAfterHelp = false;
            initData();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are looked up on the host activity rather than on a fragment root, so they must
        // already be in the activity's view hierarchy when initView runs.
        loadingView = ((AddDeviceActivity) mContentActivity).findViewById(R.id.iv_inquiry_loading);
        errorLayout = ((AddDeviceActivity) mContentActivity).findViewById(R.id.layout_inquiry_error);
        inquiryLayout = ((AddDeviceActivity) mContentActivity).findViewById(R.id.layout_inquiry);
        ((AddDeviceActivity) mContentActivity).findViewById(R.id.tv_read_help).setOnClickListener(getSingleClickListener());
        ((AddDeviceActivity) mContentActivity).findViewById(R.id.tv_reconnect).setOnClickListener(getSingleClickListener());
        // Lottie loads the animation's images from this asset folder, and the animation loops
        // until the page changes.
        loadingView.setImageAssetsFolder("images/inquiry_loading");
        loadingView.setAnimation("inquiry_loading.json");
        loadingView.loop(true);
        loadingView.playAnimation();

        // Every entry starts in the progress state with the error panel hidden.
        inquiryLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        Map<String, Object> info = new HashMap<>();
        info.put("sn", serialNumber);
        // trackBindFailure reports the same connect type value, which ties both events to this
        // flow.
        info.put("connect_type", "4");
        QtTrackAgent.onEventObject(mContentActivity, "app-lc-device-catdev", info);

    }

    /**
     * Ticks fire at 0, 10, 20 … 110 seconds, so the first query is immediate and twelve are made
     * in total. take(12) completes right after the twelfth tick, about 110 seconds in, without
     * waiting for that query's answer. Each call adds a new subscription to disposables.
     */
    @Override
    public void initData() {
        // 每10秒查询一次设备状态，最多12次
        disposables.add(
                Observable.interval(0, 10, TimeUnit.SECONDS)
                        .take(12)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver() {
                            @Override
                            public void onNext(Object value) {
                                // Each tick only fires a request; the result arrives later through
                                // onStatusChanged.
                                Log.e("dev", "0.0");
                                ((DeviceStatusPresenter) presenter).loadDeviceStatus(serialNumber, false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error ends polling the same way as running out of attempts:
                                // the error panel is shown and a failure with code "6" is
                                // reported.
                                inquiryLayout.setVisibility(View.GONE);
                                errorLayout.setVisibility(View.VISIBLE);

                                trackBindFailure("6");
                            }

                            @Override
                            public void onComplete() {
                                // Reached only when no online status disposed the subscription
                                // before all 12 ticks were used.
                                inquiryLayout.setVisibility(View.GONE);
                                errorLayout.setVisibility(View.VISIBLE);

                                trackBindFailure("6");
                            }
                        })
        );
    }

    /**
     * Reports a failed bind with the model, serial number, given error code and connect type.
     */
    private void trackBindFailure(String key) {
        Map<String, Object> info = new HashMap<>(4);
        info.put("model", deviceModel);
        info.put("sn", serialNumber);
        info.put("error", key);
        info.put("connect_type", "4");
        QtTrackAgent.onEventObject(mContentActivity, "app-lc-device-binddevfail", info);
    }

    @Override
    public void onPause() {
        super.onPause();
        QtTrackAgent.onPageEnd("app-device");
    }

    @Override
    public void onDestroy() {
        // Cancels pending ticks so that no presenter call or view update happens after the
        // fragment is destroyed.
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroy();
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_read_help) {
                    // Switches back to the progress panel before leaving, so the page already
                    // shows polling when the user returns and onResume restarts it.
                    inquiryLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    // Polling starts again when the user comes back from the help page.
                    pollAfterHelp = true;
                    NavigationUtils.openHelp(mContentActivity);
                } else if (id == R.id.tv_reconnect) {
                    // Reconnect restarts the full 12-query cycle immediately.
                    inquiryLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    initData();
                }
            }
        };
    }

    @Override
    public void onStatusChanged(DeviceStatusModel deviceStatus, boolean isActual) {
        if (deviceStatus != null && deviceStatus.getOnline_flag()) {
            disposables.dispose();
            ((AddDeviceActivity) mContentActivity).getSupportFragmentManager().popBackStack();
            ((AddDeviceActivity) mContentActivity).addFragment(SelectBindCompanyFragment.newInstance(serialNumber, deviceModel), "select_bind_group_fragment");
        }
    }
}
