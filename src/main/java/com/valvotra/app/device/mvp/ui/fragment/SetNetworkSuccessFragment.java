/*
 * Final screen after network setup, hosted in DeviceContentActivity. start opens that activity
 * with the model and serial, optionally for a result, and initData reads them back from the
 * intent. The use-device button opens the smart-office page with the current group id and the
 * product's group id. That id comes from the local product table or, when no row exists, from the
 * presenter's loadProductInfo, whose result onProductLoaded stores before opening the same page.
 * Back from the toolbar or the system returns RESULT_OK with a success flag and finishes.
 */
package com.valvotra.app.device.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.dao.ProductInfoModelDao;
import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.DeviceContentActivity;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.AppContext;
import app.api.DeviceApi;
import es.dmoral.toasty.Toasty;
import app.presenter.ProductInfoPresenter;
import session.UserSession;
import app.view.ProductInfoErrorView;

import listener.SingleClickListener;

import java.util.List;

public class SetNetworkSuccessFragment extends BaseFragment<AppCompatActivity, ProductInfoErrorView, DeviceApi, ProductInfoPresenter> implements ProductInfoErrorView {

    private String deviceSn;
    private String deviceModel;

    @NonNull
    @Override
    public ProductInfoPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getDeviceContentActivity();
    }

    /**
     * The context is the activity when given, else the fragment's. With a request code the
     * fragment starts for a result if present, else the activity does; without one the activity
     * starts it plainly.
     */
    public static void start(@Nullable Activity activity, @Nullable Fragment fragment, String model, String sn, @Nullable Integer requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity != null ? activity : fragment.requireContext(), DeviceContentActivity.class);
        intent.putExtra("key_device_model", model);
        intent.putExtra("key_device_sn", sn);
        intent.putExtra("key_fragment", 17);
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

    public DeviceContentActivity getDeviceContentActivity() {
        return (DeviceContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_set_network_success;
    }

    //初始化视图
    @Override
    public void initView(Bundle savedInstanceState) {
        ((DeviceContentActivity) mContentActivity).findViewById(R.id.layout_toolbar).setVisibility(View.VISIBLE);
        // Shows the toolbar with a back arrow, and its click is rerouted in
        // initBlueSingleTitleToolbar.
        initBlueSingleTitleToolbar("配置网络", true);
        ((DeviceContentActivity) mContentActivity).findViewById(R.id.tv_use_device).setOnClickListener(getSingleClickListener());
    }

    @Override
    public void initBlueSingleTitleToolbar(String title, boolean isBackVisible) {
        super.initBlueSingleTitleToolbar(title, isBackVisible);
        // Toolbar back runs the same onBackClick as system back, so both return the success
        // result.
        mToolbar.setNavigationOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                onBackClick();
            }
        });
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        // The caller that started this screen for a result receives RESULT_OK with
        // key_is_set_network_success set to true before the activity finishes.
        Intent intent = new Intent();
        intent.putExtra("key_is_set_network_success", true);
        ((DeviceContentActivity) mContentActivity).setResult(Activity.RESULT_OK, intent);
        ((DeviceContentActivity) mContentActivity).finish();
    }

    @Override
    public void initData() {
        // Read in initData, before any button click can use them.
        deviceSn = ((DeviceContentActivity) mContentActivity).getIntent().getStringExtra("key_device_sn");
        deviceModel = ((DeviceContentActivity) mContentActivity).getIntent().getStringExtra("key_device_model");
    }

    @Override
    public boolean isFragmentHandleBack() {
        return true;
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (v.getId() == R.id.tv_use_device) {
                    //查询产品的信息
                    List<ProductInfoModel> list = AppContext.getInstance().getProductInfoModelDao().queryBuilder().where(ProductInfoModelDao.Properties.Model.eq(deviceModel)).list();
                    // Only the first matching product row's group id is used as the organisation
                    // id.
                    if (list != null && !list.isEmpty()) {
                        //获取当前分组id以及产品分组id
                        String currentGroupId = UserSession.getCurrentGroupId(mContentActivity);
                        String orgId = list.get(0).getGroup_id();
                        RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOffice(currentGroupId, orgId, deviceSn, deviceModel);
                    } else {
                        //请求接口获取信息
                        presenter.loadProductInfo(deviceModel);
                    }
                }
            }
        };
    }

    @Override
    public void onProductLoaded(@Nullable ProductInfoModel productInfo) {
        // A null product does nothing, so the tap appears to have no effect.
        if (productInfo != null) {
            //存储产品信息
            AppContext.getInstance().getProductInfoModelDao().insertOrReplace(productInfo);
            //界面跳转
            String currentGroupId = UserSession.getCurrentGroupId(mContentActivity);
            String orgId = productInfo.getGroup_id();
            RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOffice(currentGroupId, orgId, deviceSn, deviceModel);
        }
    }

    @Override
    public void onRequestFailed(ExceptionHandler.GivenMessageException e) {
        // Request failures only show their message as a toast.
        Toasty.normal(mContentActivity, e.getMessage()).show();
    }

    @NonNull
    public ProductInfoPresenter newPresenter() {
        return new ProductInfoPresenter(mContentActivity);
    }
}
