/*
 * Lets the user pick a nearby Wi-Fi network for a device and enter its password, then returns the
 * choice to the calling activity. start launches DeviceContentActivity with the device model and
 * serial, and onContentViewCreated reads them back and builds the list. initData then looks up the
 * model's wifi_type property and fills mData from a phone Wi-Fi scan. Tapping a row may first warn
 * about a 5 GHz network, then asks for a password unless the network is open, and passes the
 * model, network name and password to the DeviceNamePresenter. onShareCreated puts the result into
 * the activity result and finishes, while back navigation finishes with RESULT_OK and no data.
 */
package com.valvotra.app.device.mvp.ui.fragment.network;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.access.common.model.entity.WifiBean;
import com.valvotra.app.access.common.model.result.CommonInputWifiAndPasswordResultData;
import com.valvotra.app.access.wifi.phone.utils.WifiSearchUtils;
import com.valvotra.app.comm.base.BaseMultiStateFragment;
import com.valvotra.app.comm.dao.ProductPropertyModelDao;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.deiui.feedback.dialog.InputDialogHelper;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.DeviceContentActivity;
import com.valvotra.app.device.mvp.ui.adapter.PhoneWifiListAdapter;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.listener.OnItemClickListener;
import com.valvotra.app.uikit.view.widget.SimpleDividerItemDecoration;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import app.view.DeviceShareView;

import java.util.ArrayList;
import java.util.List;

import app.AppContext;
import es.dmoral.toasty.Toasty;
import listener.SingleClickListener;
import androidx.annotation.NonNull;

import app.presenter.DeviceNamePresenter;

public class DeviceNetworkInputPasswordFragment extends BaseMultiStateFragment implements DeviceShareView {

    /**
     * Scan results behind the list. initData and onReload refill it in place, and the click
     * handler reads it by adapter position, so row positions must match this list's order.
     */
    private List<WifiBean> mData = new ArrayList<>();

    private RecyclerView mRecyclerView;
    private WifiSearchUtils wifiSearchUtils;
    private PhoneWifiListAdapter wifiListAdapter;

    private String deviceSn;
    private String deviceModel;
    /**
     * Device Wi-Fi capability code taken from the model's properties. The value "0" turns on the 5
     * GHz warning and is the default when no property is found.
     */
    private String wifiType = "0";

    @Override
    public MvpPresenter createPresenter() {
        return createDevicePresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getDeviceActivity();
    }

    /**
     * With a requestCode, the launch goes through the fragment when one is given so the result
     * returns there, and otherwise through the activity. With no requestCode, the activity starts
     * without waiting for a result.
     */
    public static void start(Activity activity, Fragment fragment, String model, String sn, Integer requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, DeviceContentActivity.class);
        intent.putExtra("key_device_model", model);
        intent.putExtra("key_device_sn", sn);
        intent.putExtra("key_fragment", 19);
        if (requestCode != null) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } else {
            activity.startActivity(intent);
        }
    }


    @Override
    protected void onContentViewCreated(View view) {
        ((DeviceContentActivity) mContentActivity).findViewById(R.id.layout_toolbar).setVisibility(View.VISIBLE);
        initBlueSingleTitleToolbar("配置网络", true);

        // The serial and model come from the extras that start writes. deviceModel must be set
        // here before initData queries properties with it.
        deviceSn = ((DeviceContentActivity) mContentActivity).getIntent().getStringExtra("key_device_sn");
        deviceModel = ((DeviceContentActivity) mContentActivity).getIntent().getStringExtra("key_device_model");

        mRecyclerView = ((DeviceContentActivity) mContentActivity).findViewById(R.id.device_wifi_list);

        // initData and onReload both call into this object, so this step must run before them or
        // they fail on a null reference.
        wifiSearchUtils = new WifiSearchUtils();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContentActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContentActivity, new ColorDrawable(getResources().getColor(R.color.items_divider_color)), 1));

        wifiListAdapter = new PhoneWifiListAdapter(mRecyclerView, R.layout.item_device_wifi_list, mData);
        mRecyclerView.setAdapter(wifiListAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, final int position) {
                // Devices with wifi_type "0" only support 2.4G; warn before choosing a 5G network
                if ("0".equals(wifiType) && mData.get(position).getFreq() > 4900 && mData.get(position).getFreq() < 5900) {
                    DialogHelper.INSTANCE.showConfirmDialog(mContentActivity,
                            "当前设备不支持5G频段，请重新选择\n若WiFi为2.4G/5G双频，可点击“继续”正常配网",
                            "继续", "重新选择", true, new DialogHelper.ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    // Choosing continue runs the same flow as the branch without
                                    // the warning. A network whose capabilities read "none", in
                                    // any letter case, counts as open and is sent with an empty
                                    // password and no dialog.
                                    if (!"none".equalsIgnoreCase(mData.get(position).getCapabilities())) {
                                        InputDialogHelper.INSTANCE.showInputDialog(mContentActivity,
                                                mData.get(position).getWifiName(),
                                                "wifi 密码",
                                                "",
                                                true,
                                                new InputDialogHelper.InputListener() {
                                                    @Override
                                                    public void onInputConfirmed(@NonNull String input) {
                                                        // Passwords under eight characters are rejected with
                                                        // a toast and nothing is sent. For example, "abc123"
                                                        // has six characters and is refused, and the dialog
                                                        // does not reopen.
                                                        if (input.length() >= 8) {
                                                            ((DeviceNamePresenter) presenter).saveDeviceName(deviceModel, mData.get(position).getWifiName(), input);
                                                        } else {
                                                            Toasty.normal(mContentActivity, "请输入8位及以上密码").show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onInputCancelled() {
                                                    }
                                                }).show(getChildFragmentManager(), "");
                                    } else {
                                        ((DeviceNamePresenter) presenter).saveDeviceName(deviceModel, mData.get(position).getWifiName(), "");
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show(getChildFragmentManager(), "");
                } else {
                    // Same open-network and password-length rules as the confirmed 5 GHz path
                    // above.
                    if (!"none".equalsIgnoreCase(mData.get(position).getCapabilities())) {
                        InputDialogHelper.INSTANCE.showInputDialog(mContentActivity,
                                mData.get(position).getWifiName(),
                                "wifi 密码",
                                "",
                                true,
                                new InputDialogHelper.InputListener() {
                                    @Override
                                    public void onInputConfirmed(@NonNull String input) {
                                        if (input.length() >= 8) {
                                            ((DeviceNamePresenter) presenter).saveDeviceName(deviceModel, mData.get(position).getWifiName(), input);
                                        } else {
                                            Toasty.normal(mContentActivity, "请输入8位及以上密码").show();
                                        }
                                    }

                                    @Override
                                    public void onInputCancelled() {
                                    }
                                }).show(getChildFragmentManager(), "");
                    } else {
                        ((DeviceNamePresenter) presenter).saveDeviceName(deviceModel, mData.get(position).getWifiName(), "");
                    }
                }
            }
        });

    }

    @Override
    protected void onReload() {
        switchToLoadingState();
        // Delays the rescan by 2000 ms while the loading state shows. The no-argument Handler
        // binds to the calling thread's looper, so the updates in run execute on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same refresh as initData: content state and a fresh scan when Wi-Fi is on, the
                // empty state otherwise.
                if (wifiSearchUtils.isWifiEnabled(mContentActivity)) {
                    switchToContentState();
                    wifiSearchUtils.refreshWifiList(mContentActivity);
                    mData.clear();
                    mData.addAll(wifiSearchUtils.scanWifiList(mContentActivity));
                    wifiListAdapter.notifyDataSetChanged();
                } else {
                    switchToEmptyState();
                }
            }
        }, 2000);
    }

    public DeviceContentActivity getDeviceActivity() {
        return (DeviceContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_select_wifi;
    }

    @Override
    public void initBlueSingleTitleToolbar(String titleStr, boolean isShowBack) {
        super.initBlueSingleTitleToolbar(titleStr, isShowBack);
        // Replaces the base class's navigation action so the toolbar back arrow shows the same
        // leave confirmation as system back.
        mToolbar.setNavigationOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                onBackClick();
            }
        });
    }

    @Override
    public void initData() {
        
        // 查询设备型号属性
        List<ProductPropertyModel> list = AppContext.getDaoSession().getProductPropertyModelDao().queryBuilder()
                .where(ProductPropertyModelDao.Properties.Model.eq(deviceModel))
                .list();
        if (list == null || list.isEmpty()) {
            wifiType = "0";
        } else {
            // Each row with code wifi_type overwrites wifiType, so the last match wins. If no row
            // matches, the earlier value, "0" by default, stays.
            for (ProductPropertyModel property : list) {
                if(property.getCode().equals("wifi_type")){
                    wifiType = property.getValue();
                }
            }
        }
        
        // Wi-Fi must be enabled to scan. refreshWifiList runs before scanWifiList reads the
        // results, and the list is cleared before refilling so stale entries never remain.
        if (wifiSearchUtils.isWifiEnabled(mContentActivity)) {
            switchToContentState();
            wifiSearchUtils.refreshWifiList(mContentActivity);
            mData.clear();
            mData.addAll(wifiSearchUtils.scanWifiList(mContentActivity));
            wifiListAdapter.notifyDataSetChanged();
        } else {
            switchToEmptyState();
        }
    }


    @Override
    public boolean isFragmentHandleBack() {
        return true;
    }

    @Override
    public void onBackClick() {
        // Confirming ends the flow with RESULT_OK but no result extra, unlike onShareCreated,
        // which attaches the chosen network. Cancelling leaves the screen open.
        DialogHelper.INSTANCE.showConfirmDialog(mContentActivity, "返回将结束设备配网流程，确认不继续配网吗？", getString(R.string.confirm), getString(R.string.cancel), false, new DialogHelper.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                ((DeviceContentActivity) mContentActivity).setResult(Activity.RESULT_OK);
                ((DeviceContentActivity) mContentActivity).finish();
            }

            @Override
            public void onCancel() {

            }
        }).show(getChildFragmentManager(), "");
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return null;
    }


    @Override
    public void onShareCreated(String account, String wifiType) {
        // Wraps the account and wifiType received by this callback into the result object,
        // attaches it to the activity result and closes the activity.
        CommonInputWifiAndPasswordResultData result = new CommonInputWifiAndPasswordResultData(account, wifiType);
        Intent intent = new Intent();
        intent.putExtra("device_common_input_wifi_and_password_result_data", result);
        ((DeviceContentActivity) mContentActivity).setResult(Activity.RESULT_OK, intent);
        ((DeviceContentActivity) mContentActivity).finish();
    }

    @Override
    public void onRequestFailed(ExceptionHandler.GivenMessageException message) {
        // Shows only the failure text. The list stays as it is, so the user can tap the same or
        // another network again.
        Toasty.normal(mContentActivity, message.getMessage()).show();
    }

    public DeviceNamePresenter createDevicePresenter() {
        return new DeviceNamePresenter(mContentActivity);
    }

    @Override
    protected void onReplaceSomeView(LayoutInflater inflater) {
        super.onReplaceSomeView(inflater);
        // Builds the view shown when Wi-Fi is unavailable. Its retry button reruns onReload, which
        // rescans after the delay.
        View error = inflater.inflate(R.layout.layout_error_wifi_list, null);
        error.findViewById(R.id.tv_common_empty_operate)
                .setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onReload();
                    }
                });

        // The inflated layout has its own toolbar, so its title, colours and back arrow are set
        // here to match the main toolbar and route back through onBackClick.
        Toolbar toolbar = error.findViewById(R.id.single_title_toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(mContentActivity, R.color.deli_main_color));
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title_tv);
        tv.setText("配置网络");
        tv.setTextColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });

        // Registers the built view with the multi-state layout under state 3.
        superMultiStateLayout.bindRootView(error, 3);
    }
}
