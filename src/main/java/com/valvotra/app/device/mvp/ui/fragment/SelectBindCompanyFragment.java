/*
 * Lets the user choose where a newly added device is bound: an existing company or group, or
 * personal use. onContentViewCreated reads the product's audience and group id from the local
 * product tables. With no company id in the session it shows the company/personal type cards;
 * otherwise it asks the presenter for the user's groups, which arrive in onGroupsLoaded and fill
 * the shared groupList behind the adapter. Row taps set selectedIndex, and the bind button turns
 * that row into a request map for loadBoundDevice or loadBoundDeviceByMap. onDeviceSwitched then
 * opens the success screen and finishes the activity, and an OK result from company creation
 * reloads the groups.
 */
package com.valvotra.app.device.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.base.BaseMultiStateFragment;
import com.valvotra.app.comm.dao.ProductInfoModelDao;
import com.valvotra.app.comm.dao.ProductPropertyModelDao;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import com.valvotra.app.comm.entity.enums.AddDeviceEnum;
import com.valvotra.app.comm.entity.enums.GroupTypeEnum;
import com.valvotra.app.comm.entity.enums.ProductAudienceEnum;
import com.valvotra.app.comm.router.IRouterCompanyProvider;
import com.valvotra.app.comm.router.IRouterJsBridgeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.activity.AddDeviceActivity;
import com.valvotra.app.device.mvp.ui.adapter.SelectGroupAdapter;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.listener.OnItemClickListener;
import com.quick.qt.analytics.QtTrackAgent;

import app.AppContext;
import app.api.DeviceApi;
import es.dmoral.toasty.Toasty;
import listener.SingleClickListener;
import navigation.NavigationUtils;
import app.presenter.BoundDevicePresenter;
import session.UserSession;
import app.view.GroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 添加设备（选择绑定设备的公司）
 */
public class SelectBindCompanyFragment extends BaseMultiStateFragment<AppCompatActivity, GroupView, DeviceApi, BoundDevicePresenter> implements GroupView {


    /**
     * 公司
     */
    private CardView companyTypeCard;
    /**
     * 个人
     */
    private CardView homeTypeCard;
    /**
     * Bind button; onGroupsLoaded enables it with white text, and refreshTypeViews disables it and
     * hides its container.
     */
    private TextView selectGroupTypeText;
    private RecyclerView mRecyclerView;
    /**
     * Read from the arguments in onAttach; when it is empty, both onContentViewCreated and
     * onReload put the page into the error state.
     */
    private String deviceSn;
    private String deviceModel;
    /**
     * 分组的适配器
     */
    private SelectGroupAdapter groupAdapter;
    /**
     * 默认显示组件
     */
    private ConstraintLayout noGroupContainer;
    /**
     * 产品适用对象
     */
    private String audience = ProductAudienceEnum.BOTH.getCode();
    /**
     * 分组信息
     */
    private List<GroupModel> groupList = new ArrayList<>();
    /**
     * 底部视图
     */
    private View footerView;
    /**
     * 分组名称
     */
    private String groupName = "";
    /**
     * 产品分组id
     */
    private String groupId = "";
    /**
     * Request code passed to company creation; onActivityResult reloads the groups only for this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_SELECT_COMPANY = 1;
    /**
     * Index into groupList of the checked row; it is reset to 0 on each load, where the current
     * group is placed when present.
     */
    private int selectedIndex = 0;

    @NonNull
    @Override
    public BoundDevicePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getAddDeviceActivity();
    }

    /**
     * The strings are stored with putSerializable under the same keys that onAttach reads back
     * with getString, which works because the stored objects are Strings.
     */
    public static SelectBindCompanyFragment newInstance(String deviceSn, String deviceModel) {
        SelectBindCompanyFragment mFragment = new SelectBindCompanyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_device_sn", deviceSn);
        bundle.putSerializable("key_device_model", deviceModel);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null) {
            deviceSn = getArguments().getString("key_device_sn");
            deviceModel = getArguments().getString("key_device_model");
        }
    }

    @Override
    public void onResume() {
        // A fresh presenter is created and attached to this view on every resume, before
        // super.onResume, so later presenter calls report back to this fragment.
        setPresenter(newPresenter());
        presenter.attachView(this);
        super.onResume();
        ((AddDeviceActivity) mContentActivity).setStep(2);
        // Page timing opened here is closed in onPause under the same page name.
        QtTrackAgent.onPageStart("app-device");
    }

    @Override
    public void onPause() {
        super.onPause();
        QtTrackAgent.onPageEnd("app-device");
    }

    public AddDeviceActivity getAddDeviceActivity() {
        return (AddDeviceActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_device_select_group_type;
    }

    //初始化视图
    @Override
    protected void onContentViewCreated(@NonNull View view) {
        // Without a serial number nothing can be bound, so the page shows the error state and
        // skips all view setup and loading.
        if (TextUtils.isEmpty(deviceSn)) {
            switchToErrorState();
            return;
        }
        //获取设备绑定公司或者个人
        List<ProductPropertyModel> modelList = AppContext.getInstance().getProductPropertyModelDao().queryBuilder().where(ProductPropertyModelDao.Properties.Model.eq(deviceModel)).list();
        // Takes the value of the first property whose code is "audience" for this model; with no
        // such row audience keeps its default BOTH, and both type cards show.
        if (modelList != null && !modelList.isEmpty()) {
            for (ProductPropertyModel model : modelList) {
                if (model.getCode().equals("audience")) {
                    audience = model.getValue();
                    break;
                }
            }
        }
        // Looks up one product row for the model; if there is none, groupId becomes empty and the
        // personal paths never open the guide page.
        ProductInfoModel productInfo = AppContext.getInstance().getProductInfoModelDao().queryBuilder().where(ProductInfoModelDao.Properties.Model.eq(deviceModel)).unique();
        groupId = productInfo != null ? productInfo.getGroup_id() : "";
        // Views are looked up on the host activity rather than on the fragment's own view.
        noGroupContainer = ((AddDeviceActivity) mContentActivity).findViewById(R.id.no_group_default_container);
        companyTypeCard = ((AddDeviceActivity) mContentActivity).findViewById(R.id.company_type);
        companyTypeCard.setOnClickListener(this);
        homeTypeCard = ((AddDeviceActivity) mContentActivity).findViewById(R.id.home_type);
        homeTypeCard.setOnClickListener(this);
        //默认背景
        ((AddDeviceActivity) mContentActivity).findViewById(R.id.default_company_bg).setEnabled(false);
        ((AddDeviceActivity) mContentActivity).findViewById(R.id.default_home_bg).setEnabled(false);
        mRecyclerView = ((AddDeviceActivity) mContentActivity).findViewById(R.id.all_group_list);
        selectGroupTypeText = ((AddDeviceActivity) mContentActivity).findViewById(R.id.select_group_type_tv);
        selectGroupTypeText.setOnClickListener(this);

        // An empty company id means there are no groups to list, so the type cards are shown at
        // once; otherwise the loading state stays until the group list is loaded for the user id.
        if (TextUtils.isEmpty(UserSession.getCompanyId(mContentActivity))) {
            //公司id为空,显示创建公司或者个人使用
            switchToContentState();
            refreshTypeViews();
        } else {
            //获取分组信息
            switchToLoadingState();
            presenter.loadGroups(UserSession.getUserId(mContentActivity));
            mRecyclerView.setVisibility(View.VISIBLE);
            noGroupContainer.setVisibility(View.GONE);
        }
        // The layout manager and adapter are set in both branches; the adapter wraps groupList
        // itself, so changes to that list show after notifyDataSetChanged.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContentActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置分组的适配器
        groupAdapter = new SelectGroupAdapter(mRecyclerView, R.layout.item_select_group, groupList);
        mRecyclerView.setAdapter(groupAdapter);
        //添加底部的视图创建公司
        footerView = LayoutInflater.from(mContentActivity).inflate(R.layout.item_select_group_footer2, null);
        // The footer's create-company row starts company creation from its touch listener;
        // returning false leaves the touch event unconsumed.
        footerView.findViewById(R.id.layout_create_company).setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                v.performClick();
                RouterHelper.getProvider(IRouterCompanyProvider.class).createCompany(mContentActivity, SelectBindCompanyFragment.this, deviceSn, REQUEST_CODE_SELECT_COMPANY);
                return false;
            }
        });
        groupAdapter.addFooterView(footerView);
        // Keeps a single selection: every group is unchecked, the tapped one is checked, and its
        // position is stored for the bind button. For example, tapping row 2 of three clears rows
        // 0 and 1 and sets selectedIndex to 2.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                if (groupList != null && groupList.get(position) != null) {
                    for (GroupModel groupModel : groupList) {
                        groupModel.setChecked(false);
                    }
                    groupList.get(position).setChecked(true);
                    groupAdapter.notifyDataSetChanged();
                    selectedIndex = position;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Records the bind-page event once data is initialised, tagged with model and serial.
        trackEvent("app-lc-device-binddev");
    }

    /**
     * 跟踪页面进入
     *
     * @param event 事件
     */
    private void trackEvent(String event) {
        Map<String, Object> eventMap = new HashMap<>(4);
        eventMap.put("model", deviceModel);
        eventMap.put("sn", deviceSn);
        QtTrackAgent.onEventObject(mContentActivity, event, eventMap);
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        // One listener serves the two type cards, the bind button and the create-company row,
        // dispatched by view id.
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                int vId = v.getId();
                if (vId == R.id.company_type) {
                    //跳转创建公司
                    RouterHelper.getProvider(IRouterCompanyProvider.class).createCompany(mContentActivity, SelectBindCompanyFragment.this, deviceSn, REQUEST_CODE_SELECT_COMPANY);
                } else if (vId == R.id.home_type) {
                    //个人设备
                    if (!TextUtils.isEmpty(groupId) && groupId.equals(AppConstants.CLOUD_PRINT_GROUP_ID)) {
                        // For a product in the cloud-print group, personal use opens the guide
                        // page for this serial instead of binding; any other product first asks
                        // for confirmation and then binds the device to the user id.
                        openGuidePage(deviceSn);
                    } else {
                        DialogHelper.Companion.create(mContentActivity, "是否要个人使用？", getString(R.string.confirm), getString(R.string.cancel), true, new DialogHelper.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                Map<String, Object> map = new HashMap<>();
                                map.put("device_sn", deviceSn);
                                map.put("user_id",
                                        UserSession.getUserId(mContentActivity));
                                presenter.loadBoundDeviceByMap(map);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show(getChildFragmentManager(), "");
                    }
                } else if (vId == R.id.select_group_type_tv) {
                    //绑定设备
                    if (groupList != null && selectedIndex < groupList.size() && groupList.get(selectedIndex) != null) {
                        // Built from the selected row: a non-empty id with type 0 binds to that
                        // organisation, another type binds to the user, and an empty id is the
                        // personal placeholder added in onGroupsLoaded, which follows the same
                        // cloud-print rule as the personal card. groupName is set here for the
                        // success page, and the size check stops an empty list from being indexed.
                        Map<String, Object> map = new HashMap<>();
                        map.put("device_sn", deviceSn);
                        //判断是不是个人设备
                        if (!TextUtils.isEmpty(groupList.get(selectedIndex).getId())) {
                            //判断是否是公司
                            if (groupList.get(selectedIndex).getType() == 0) {
                                map.put("org_id", groupList.get(selectedIndex).getId());
                                groupName = groupList.get(selectedIndex).getName();
                                presenter.loadBoundDevice(map);
                            } else {
                                //是个人设备
                                groupName = "个人设备";
                                map.put("user_id", UserSession.getUserId(mContentActivity));
                                presenter.loadBoundDeviceByMap(map);
                            }
                        } else {
                            //手动添加的个人设备
                            if (!TextUtils.isEmpty(groupId) && groupId.equals(AppConstants.CLOUD_PRINT_GROUP_ID)) {
                                openGuidePage(deviceSn);
                            } else {
                                groupName = "个人设备";
                                map.put("user_id", UserSession.getUserId(mContentActivity));
                                presenter.loadBoundDeviceByMap(map);
                            }
                        }
                    }
                } else if (vId == R.id.layout_create_company) {
                    RouterHelper.getProvider(IRouterCompanyProvider.class).createCompany(mContentActivity, SelectBindCompanyFragment.this, deviceSn, REQUEST_CODE_SELECT_COMPANY);
                }
            }
        };
    }

    /**
     * @description 打开H5引导页面
     */
    private void openGuidePage(String sn) {
        // The serial is passed to the guide page as its sn query parameter.
        String url = "https://h5.guide.example/app2.0/cloudprint/guide/guide.html?sn=" + sn;
        RouterHelper.getProvider(IRouterJsBridgeProvider.class).openWebPage(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a company is created the groups are reloaded, and the loading state ends in
        // onGroupsLoaded.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_COMPANY) {
            switchToLoadingState();
            presenter.loadGroups(UserSession.getUserId(mContentActivity));
        }
    }

    @Override
    public boolean isFragmentHandleBack() {
        return true;
    }

    @Override
    public void onBackClick() {
        // When the activity was opened in SELECT_GROUP mode, back closes the whole activity;
        // otherwise it navigates back one step.
        if (((AddDeviceActivity) mContentActivity).mType == AddDeviceEnum.SELECT_GROUP.getCode()) {
            ((AddDeviceActivity) mContentActivity).finish();
        } else {
            NavigationUtils.goBack(mContentActivity);
        }
    }

    /**
     * 获取公司信息
     *
     * @param groups 所有的公司信息
     */
    @Override
    public void onGroupsLoaded(@Nullable List<GroupModel> groups) {
        // A null result falls back to the type-card view, the same as having no company.
        switchToContentState();
        if (groups != null) {
            groupList.clear();
            selectedIndex = 0;
            selectGroupTypeText.setEnabled(true);
            selectGroupTypeText.setTextColor(ContextCompat.getColor(mContentActivity, R.color.deli_color_white));
            GroupModel personal = null;
            // Any group whose id matches the session's current group is checked and moved to the
            // front, and the rest keep their order. When the session type is company, the personal
            // group is moved to the end. Example: [A, P(personal), B] with current B gives [A],
            // then [A, P], then [B, A, P], and moving P leaves [B, A, P].
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).getId().equals(UserSession.getCurrentGroupId(mContentActivity))) {
                    GroupModel currentGroup = groups.get(i);
                    //默认选中
                    currentGroup.setChecked(true);
                    //当前公司设备置顶
                    groupList.add(0, currentGroup);
                } else {
                    groupList.add(groups.get(i));
                }
                //当前为公司类型时记录个人分组
                if (groups.get(i).getType() == GroupTypeEnum.PERSONAL.getCode() && UserSession.getGroupType(mContentActivity).equals(GroupTypeEnum.COMPANY.getCode() + "")) {
                    personal = groups.get(i);
                }
            }
            //当前为公司类型时,个人设备置于最底部
            if (UserSession.getGroupType(mContentActivity).equals(GroupTypeEnum.COMPANY.getCode() + "")) {
                if (personal != null) {
                    groupList.remove(personal);
                    groupList.add(personal);
                }
            }
            //手动添加个人设备
            if (UserSession.getGroupType(mContentActivity).equals(GroupTypeEnum.COMPANY.getCode() + "") && personal == null) {
                // A placeholder with no id that the bind button treats as personal use; it is
                // added only for a company session that has no personal group.
                GroupModel defaultPersonal = new GroupModel();
                defaultPersonal.setType(GroupTypeEnum.PERSONAL.getCode());
                groupList.add(defaultPersonal);
            }
            groupAdapter.notifyDataSetChanged();
        } else {
            refreshTypeViews();
        }
    }

    @Override
    public void onDeviceSwitched(BoundDevice device, boolean islastStep) {
        // On the last step the session switches to the personal organisation returned with the
        // device, and the success page shows the personal group name.
        if (islastStep){
            //需要切换公司id
            UserSession.setOrgId(mContentActivity,device.getOrg_id());
            UserSession.setOrgName(mContentActivity,"个人设备");
            groupName = "个人设备";
            UserSession.setGroupType(mContentActivity, GroupTypeEnum.PERSONAL.getCode() + "");
        }
        /**
         * 跳转配网成功页面
         */
        ConfigSuccessFragment.launch(mContentActivity, device, deviceModel, groupName);
        ((AddDeviceActivity) mContentActivity).finish();
    }

    @Override
    public void onRequestFailed(ExceptionHandler.GivenMessageException e) {
        // Failures only show the message as a toast; the page state is not changed here.
        Toasty.normal(mContentActivity, e.getMessage()).show();
    }

    @Override
    protected void onReload() {
        // Reload only shows the error again when the serial is missing; in every other case
        // nothing is reloaded.
        if (TextUtils.isEmpty(deviceSn)) {
            switchToErrorState();
        }
    }

    /**
     * 切换显示视图
     */
    private void refreshTypeViews() {
        // PERSONAL shows only the home card, COMPANY only the company card, and any other audience
        // both cards.
        if (audience.equals(ProductAudienceEnum.PERSONAL.getCode())) {
            companyTypeCard.setVisibility(View.GONE);
            homeTypeCard.setVisibility(View.VISIBLE);
        } else if (audience.equals(ProductAudienceEnum.COMPANY.getCode())) {
            companyTypeCard.setVisibility(View.VISIBLE);
            homeTypeCard.setVisibility(View.GONE);
        } else {
            companyTypeCard.setVisibility(View.VISIBLE);
            homeTypeCard.setVisibility(View.VISIBLE);
        }
        // In card mode the placeholder container is shown and the group list hidden.
        noGroupContainer.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        //绑定设备按钮不可点击
        selectGroupTypeText.setEnabled(false);
        selectGroupTypeText.setTextColor(ContextCompat.getColor(mContentActivity, R.color.disable_text_color));
        //隐藏底部绑定设备
        ((AddDeviceActivity) mContentActivity).findViewById(R.id.select_group_type_tv_container).setVisibility(View.GONE);
    }

    @NonNull
    public BoundDevicePresenter newPresenter() {
        // Each presenter is bound to the content activity; createPresenter and onResume both build
        // one here.
        return new BoundDevicePresenter(mContentActivity);
    }
}
