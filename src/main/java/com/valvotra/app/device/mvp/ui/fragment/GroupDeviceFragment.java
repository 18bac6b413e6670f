/*
 * Lists the user's organisation devices in a two-column grid, fetched 20 at a time through
 * DevicePageListPresenter. The page field is shared by every load path: reload resets it to 0,
 * load-more increments it before requesting, and onError steps it back. onPageLoaded clears the
 * list only when page is 0, then appends rows and decides whether more pages exist.
 * Pull-to-refresh and an OK return from device detail both reload from page 0. The empty state
 * offers a scan whose device code is handed to the device router provider.
 */
package com.valvotra.app.device.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.DevicePageListPresenter;
import app.view.DevicePageErrorView;

import com.valvotra.app.comm.base.BaseMultiStateFragment;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.DevicePageInfo;
import com.valvotra.app.comm.entity.tools.ScanResult;
import com.valvotra.app.comm.entity.tools.ScannerCodeRequestData;
import com.valvotra.app.comm.router.IRouterDeviceProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.DeviceContentActivity;
import com.valvotra.app.device.mvp.ui.adapter.GroupDeviceAdapter;
import com.valvotra.app.tools.zxing.entrance.ScannerActivity;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseQuickAdapter;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.decoration.GridItemDecoration;
import com.valvotra.app.uikit.view.recyclerview.listener.OnItemClickListener;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import es.dmoral.toasty.Toasty;

import listener.SingleClickListener;

import session.UserSession;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GroupDeviceFragment extends BaseMultiStateFragment implements DevicePageErrorView {
    private RecyclerView deviceList;

    private GroupDeviceAdapter adapter;

    private RefreshLayout mRefreshLayout;
    /**
     * Zero-based index of the page most recently requested; it decides whether a response replaces
     * the list or is appended to it.
     */
    private int page = 0;
    private int size = 20;

    /**
     * Item clicks index this list by adapter position, so it is changed in place and never
     * replaced.
     */
    private List<BoundDevice> devices = new ArrayList<>();
    /**
     * Footer below the grid showing the server's total device count.
     */
    private TextView footerText;

    /**
     * Distinct from SCAN_REQUEST_CODE so that onActivityResult can tell a return from device
     * detail apart from a scan result.
     */
    private static final int RELOAD_REQUEST_CODE = 1;
    public static final int SCAN_REQUEST_CODE = 2;

    @Override
    public MvpPresenter createPresenter() {
        return createGroupPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getDeviceActivity();
    }

    public DeviceContentActivity getDeviceActivity() {
        return (DeviceContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_device;
    }

    /**
     * Requests whatever page is current; the first call uses page 0.
     */
    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("org_id", UserSession.getOrgId(mContentActivity));
        params.put("user_id", UserSession.getUserId(mContentActivity));
        params.put("page", page);
        params.put("size", size);
        ((DevicePageListPresenter) presenter).loadDevicePageList(params);
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        // Shows the loading state until onPageLoaded or onError switches it.
        switchToLoadingState();

        // Views are found through the hosting activity, so these ids must be in its layout when
        // the content view is created.
        deviceList = ((DeviceContentActivity) mContentActivity).findViewById(R.id.group_device_list);
        ((DeviceContentActivity) mContentActivity).findViewById(R.id.device_list_search_view).setOnClickListener(getSingleClickListener());
        GridLayoutManager layoutManager = new GridLayoutManager(mContentActivity, 2);
        deviceList.setLayoutManager(layoutManager);

        //添加ItemDecoration
        RecyclerView.ItemDecoration itemDecoration = new GridItemDecoration.Builder(mContentActivity).setDividerWidth(R.dimen.device_divider_width).setColorResource(R.color.deli_transparent).setShowLastLine(false).setShowFirstLine(false).build();
        deviceList.addItemDecoration(itemDecoration);

        adapter = new GroupDeviceAdapter(deviceList, R.layout.item_group_device, devices);
        footerText = (TextView) View.inflate(getActivity(), R.layout.item_room_list_footer, null);
        adapter.addFooterView(footerText);
        deviceList.setAdapter(adapter);
        // A tap reports the device and opens its detail for a result; an OK result reloads the
        // list through RELOAD_REQUEST_CODE.
        deviceList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter holder, View view, int position) {
                reportDeviceClick(devices.get(position).getModel(), devices.get(position).getDevice_sn());
                DeviceDetailFragment.startForResult(mContentActivity, GroupDeviceFragment.this, devices.get(position).getDevice_sn(), RELOAD_REQUEST_CODE);
            }
        });
        //实现下拉刷新的效果
        mRefreshLayout = ((DeviceContentActivity) mContentActivity).findViewById(R.id.swiperefreshlayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                onReload();

            }

        });
        adapter.setLoadMoreListener(new BaseQuickAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent, and onError steps it back on
                // failure so the same page is retried.
                page += 1;
                Map<String, Object> params = new HashMap<>();
                params.put("org_id", UserSession.getOrgId(mContentActivity));
                params.put("user_id", UserSession.getUserId(mContentActivity));
                params.put("page", page);
                params.put("size", size);
                ((DevicePageListPresenter) presenter).loadDevicePageList(params);
            }
        });
    }

    @Override
    protected void onReload() {
        // Resetting to 0 makes onPageLoaded clear the old rows instead of appending to them.
        page = 0;
        initData();
    }


    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View pView) {
                int id = pView.getId();
                // This id belongs to the empty-state view, which onReplaceSomeView wires to this
                // listener.
                if (id == R.id.tv_add_device) {
                    ScannerCodeRequestData scannerCodeRequestData = new ScannerCodeRequestData();
                    scannerCodeRequestData.setFromWhere("device");
                    Intent intent = new Intent();
                    intent.putExtra("key_scan_code_request_data", scannerCodeRequestData);
                    ScannerActivity.launchForResultFromFragment(GroupDeviceFragment.this, intent, SCAN_REQUEST_CODE);
                } else if (id == R.id.device_list_search_view) {
                    DeviceSearchFragment.launch(mContentActivity);
                }
            }
        };
    }


    @Override
    public void onPageLoaded(DevicePageInfo pageInfo) {
        // The refresh indicator is stopped for every response, including load-more pages.
        mRefreshLayout.finishRefresh(true);
        if (page == 0) {
            devices.clear();
        }
        if (pageInfo != null && pageInfo.getRows() != null && pageInfo.getRows().size() > 0) {
            switchToContentState();
            devices.addAll(pageInfo.getRows());
            adapter.loadMoreComplete();
            // Example: with a total of 45 and size 20, page 0 brings the list to 20 rows and page
            // 1 to 40, so load-more stays enabled; page 2 reaches 45 and load-more is ended.
            if (devices.size() >= Long.valueOf(pageInfo.getTotal())) {
                adapter.setEnableLoadMore(false);
                adapter.loadMoreEnd(true);
            } else {
                adapter.setEnableLoadMore(true);
            }
            footerText.setText("共" + pageInfo.getTotal() + "台设备");
            adapter.notifyDataSetChanged();
        } else if (page > 0) {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd(true);
        } else {
            // An empty first page shows the empty state, after the list was cleared above.
            switchToEmptyState();
        }
    }

    @Override
    protected void onReplaceSomeView(LayoutInflater pInflater) {
        super.onReplaceSomeView(pInflater);
        // Registers the no-device view with the multi-state layout under state 3 and wires its add
        // button to the same click listener.
        View emptyView = pInflater.inflate(R.layout.empty_view_no_device, null);
        emptyView.findViewById(R.id.tv_add_device).setOnClickListener(getSingleClickListener());
        superMultiStateLayout.setViewForState(emptyView, 3);
    }

    /**
     * A failed later page leaves the current rows and content state in place; only a failed first
     * page or reload switches to the error state.
     */
    @Override
    public void onError() {
        mRefreshLayout.finishRefresh(false);
        if (page > 0) {
            // Step back so the next load-more asks for the same page again.
            page -= 1;
            adapter.loadMoreComplete();
            return;
        }
        switchToErrorState();
    }

    public DevicePageListPresenter createGroupPresenter() {
        return new DevicePageListPresenter(mContentActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns from both detail and scan are ignored, so no reload or toast follows.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case RELOAD_REQUEST_CODE:
                onReload();
                break;
            case SCAN_REQUEST_CODE:
                if (data != null) {
                    ScanResult scanResult = (ScanResult) data.getSerializableExtra("scan_result");
                    if (scanResult != null) {
                        // Device codes are passed to the device router provider with null extra
                        // arguments; any other outcome shows a toast asking the user to scan a
                        // device code.
                        if (scanResult.getCode_type().equals("device")) {
                            RouterHelper.getProvider(IRouterDeviceProvider.class).handleScanResult(scanResult, null, null);
                        } else {
                            Toasty.normal(mContentActivity, "请扫描设备二维码").show();
                        }
                    } else {
                        Toasty.normal(mContentActivity, "请扫描设备二维码").show();
                    }
                } else {
                    Toasty.normal(mContentActivity, "请扫描设备二维码").show();
                }
                break;
        }
    }

    private void reportDeviceClick(String model, String sn) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("model", model);
            jsonObject.put("sn", sn);
            jsonObject.put("source", "设备列表页");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
