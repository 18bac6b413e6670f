/*
 * Collects a new company's details and submits them to GroupPresenter, which creates the group;
 * the device whose serial came in the launching intent is then bound to that group. The details
 * are the company name, the owner's name and position, area, address, an industry pair and a size
 * code. initData reads that serial, loads job titles off the main thread to drive position
 * autocomplete, and may start location to prefill area, address and coordinates. It also builds
 * the size wheel picker from cached dictionary rows, or asks the presenter to fetch them first.
 * Industry, address and area come back from other screens through onActivityResult, while size is
 * picked in-page. Presenter callbacks then chain creation to binding and close the host activity.
 */
package com.valvotra.app.company.mvp.group.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.AppContext;

import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.comm.dao.DictInfoDao;
import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.global.DictInfo;
import com.valvotra.app.comm.entity.tools.JobModel;
import com.valvotra.app.comm.router.IRouterDeviceProvider;
import com.valvotra.app.comm.router.IRouterUserProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.GroupContentActivity;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.tools.utils.LocationHelper;
import com.valvotra.app.tools.utils.PermissionsUtil;
import com.valvotra.app.uikit.utils.DialogUtils;
import com.aigestudio.wheelpicker.WheelPicker;
import com.valvotra.app.uikit.view.widget.KMPAutoComplTextView;
import com.valvotra.app.uikit.view.widget.XEditText;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import es.dmoral.toasty.Toasty;

import group.presenter.GroupPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.observers.DisposableObserver;

import listener.SingleClickListener;

import session.UserSession;

import common.util.AssetReader;
import common.util.ToastUtils2;

import ui.CompanyCreateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateCompanyFragment extends BaseFragment
        implements Toolbar.OnMenuItemClickListener,
        CompanyCreateView {
    /**
     * Request codes handed to the three picker screens and matched in onActivityResult, so they
     * must stay distinct from each other.
     */
    private static final int VOCATION_REQUEST_CODE = 0x01;
    private static final int ADDRESS_REQUEST_CODE = 0x02;
    private static final int AREA_REQUEST_CODE = 0x03;

    private XEditText companyNameInput;
    private XEditText userNameInput;
    private TextView addressText;
    private TextView areaText;
    private TextView industryText;
    private TextView scaleText;
    private KMPAutoComplTextView positionInput;
    /**
     * ORG_SIZE dictionary rows in ascending Sort order, the same order as the wheel picker's
     * values, so selectedScaleIndex indexes both lists.
     */
    private List<DictInfo> scaleDicts;
    private Animation inAnimation;
    private Animation outAnimation;
    private LinearLayout wheelPickerContainer;
    private WheelPicker wheelPicker;
    /**
     * Display text of the current size choice; it is written by the wheel listener and by opening
     * the picker, and shown only on confirm.
     */
    private String selectedScale;
    /**
     * Position that onMenuItemClick uses to pick the submitted size code; only the wheel's
     * item-selected listener changes it from its starting 0.
     */
    private int selectedScaleIndex = 0;
    /**
     * Empty strings here mean "not chosen yet"; the done check treats an empty selectedArea as
     * incomplete.
     */
    private String selectedArea = "";
    private String mAddress = "";

    /**
     * Coordinates are kept as text from String.valueOf and are sent as empty strings if no
     * location ever arrives.
     */
    private String latitude = "";
    private String longitude = "";
    private String industry = "";
    private String secondaryIndustry = "";
    private List<String> jobs = new ArrayList<>();
    /**
     * Set only by the picker's confirm button, so opening the size picker without confirming does
     * not satisfy the done check.
     */
    private boolean scaleConfirmed = false;

    /**
     * Serial of the device to bind after creation; initData closes the screen when it is missing.
     */
    private String deviceSn;
    private LocationHelper locationHelper = new LocationHelper();
    /**
     * Kept so onDestroy can dispose it and stop the job list from being delivered to a destroyed
     * fragment.
     */
    private DisposableObserver<JobModel> jobsObserver;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getGroupActivity();
    }

    public GroupPresenter newPresenter() {
        return new GroupPresenter(mContentActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public GroupContentActivity getGroupActivity() {
        return (GroupContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_create_company;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initBlueSingleTitleToolbar(
                getString(R.string.company_information), true
        );

        // The helper must be initialised before startLocation is called from initData or from the
        // permission callback.
        locationHelper.init(mContentActivity);

        // Views are looked up on the host activity rather than the fragment's root view, so these
        // ids must be reachable from the activity's window when initView runs.
        companyNameInput = ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_company_name);
        userNameInput = ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_user_name);
        addressText = ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_company_address);
        industryText = ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_company_industry);
        scaleText = ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_company_scale);
        areaText = ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_company_area);
        positionInput = ((GroupContentActivity) mContentActivity).findViewById(R.id.et_position);
        ((GroupContentActivity) mContentActivity).findViewById(R.id.company_industry_container)
                .setOnClickListener(getSingleClickListener());
        ((GroupContentActivity) mContentActivity).findViewById(R.id.company_scale_container)
                .setOnClickListener(getSingleClickListener());
        ((GroupContentActivity) mContentActivity).findViewById(R.id.company_address_container)
                .setOnClickListener(getSingleClickListener());
        ((GroupContentActivity) mContentActivity).findViewById(R.id.company_area_container)
                .setOnClickListener(getSingleClickListener());
        // One pair of animations is loaded once and reused every time the size picker is shown or
        // hidden.
        inAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.action_sheet_dialog_in);
        outAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.action_sheet_dialog_out);
        companyNameInput.requestFocus();
        // Tapping a suggestion does nothing beyond what the widget itself does; the position is
        // read as plain text on submit.
        positionInput.setOnPopupItemClickListener(new KMPAutoComplTextView.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(CharSequence item, String originParam, int p) {
            }
        });
    }

    @Override
    public void initBlueSingleTitleToolbar(String title, boolean showBackIcon) {
        super.initBlueSingleTitleToolbar(title, showBackIcon);
        // The toolbar's back arrow goes through onBackClick, which finishes the host activity.
        this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        // The done item is routed to onMenuItemClick, where validation and submission happen.
        this.mToolbar.inflateMenu(R.menu.menu_done);
        this.mToolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public void initData() {
        deviceSn = ((GroupContentActivity) mContentActivity).getIntent().getStringExtra("key_device_sn");
        // Without a serial there is nothing to bind, so the host activity is finished and no
        // loading starts.
        if (TextUtils.isEmpty(deviceSn)) {
            ((GroupContentActivity) mContentActivity).finish();
            return;
        }
        // Reads job_list.json from assets on an IO thread, parses it with Gson and delivers it on
        // the main thread; onError is empty, so a read or parse failure just leaves the position
        // field without suggestions.
        jobsObserver = Observable.create(new ObservableOnSubscribe<JobModel>() {
            @Override
            public void subscribe(ObservableEmitter<JobModel> emitter) throws Exception {
                String result = new AssetReader().readAsset(CreateCompanyFragment.this.mContentActivity, "job_list.json");
                JobModel job = new Gson().fromJson(result, JobModel.class);
                emitter.onNext(job);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JobModel>() {
                    @Override
                    public void onNext(JobModel job) {
                        // Titles are appended to the shared list and the whole list is handed to
                        // the autocomplete widget.
                        jobs.addAll(job.getJobs());
                        positionInput.setDatas(jobs);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Location starts here only when the permission helper returns true; otherwise
        // onRequestPermissionsResult starts it for request code 12 once every permission is
        // granted.
        if (PermissionsUtil.requestPreciseLocationPermission(this, null)) {
            locationHelper.startLocation(new LocationHelper.LocationCallback() {
                @Override
                public void onLocation(double latitude, double longitude, String title, String address, String province, String city) {
                    mAddress = address;
                    // Area is province and city joined by one space, e.g. "P" and "C" give "P C";
                    // the result always holds at least the space, so the emptiness check below
                    // always passes.
                    selectedArea = province + " " + city;
                    CreateCompanyFragment.this.latitude = String.valueOf(latitude);
                    CreateCompanyFragment.this.longitude = String.valueOf(longitude);
                    if (!TextUtils.isEmpty(selectedArea)) {
                        areaText.setText(selectedArea);
                        areaText.setTextColor(ContextCompat.getColor(mContentActivity, R.color.high_level_text_color));
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        }


        // Any cached dictionary row counts as present here; filtering to ORG_SIZE happens later in
        // initScalePicker.
        List<DictInfo> dicts = AppContext.getInstance().getDictInfoHelper().queryBuilder().list();
        if (dicts == null || dicts.isEmpty()) {
            ((GroupPresenter) presenter).loadDictInfos();
        } else {
            initScalePicker();
        }
    }

    /**
     * Hides the soft keyboard so it does not cover the size picker sliding in.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) ((GroupContentActivity) mContentActivity).getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        // A new listener is returned on each call; every clickable container and the picker
        // buttons dispatch through it by view id.
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                int id = v.getId();
                if (id == R.id.company_industry_container) {
                    // The chosen industry pair comes back in onActivityResult under
                    // VOCATION_REQUEST_CODE.
                    GroupVocationFragment.startForResult(mContentActivity, VOCATION_REQUEST_CODE, CreateCompanyFragment.this);
                } else if (id == R.id.company_address_container) {
                    AmapLocationFragment.startForResult(mContentActivity, CreateCompanyFragment.this, ADDRESS_REQUEST_CODE);
                } else if (id == R.id.company_scale_container) {
                    hideKeyboard(getView());
                    // The picker exists only after initScalePicker has run, from cache or after
                    // the fetch; until then the tap only hides the keyboard.
                    if (wheelPickerContainer == null || wheelPicker == null) {
                        return;
                    }
                    wheelPickerContainer.setAnimation(inAnimation);
                    wheelPickerContainer.startAnimation(inAnimation);
                    wheelPickerContainer.setVisibility(View.VISIBLE);
                    int index = wheelPicker.getCurrentItemPosition();
                    if (scaleDicts != null && !scaleDicts.isEmpty()) {
                        // With no earlier choice, the first entry is preselected, which matches
                        // selectedScaleIndex's default of 0; otherwise the text follows the
                        // wheel's current position, e.g. position 2 gives the third entry.
                        if (TextUtils.isEmpty(selectedScale) || selectedScale.equals("")) {
                            selectedScale = scaleDicts.get(0).getText();
                        } else {
                            selectedScale = scaleDicts.get(index).getText();
                        }
                    }
                } else if (id == R.id.wheel_picker_cancel) {
                    // Cancel only hides the picker; the label, scaleConfirmed and the last wheel
                    // selection stay as they were.
                    wheelPickerContainer.setAnimation(outAnimation);
                    wheelPickerContainer.startAnimation(outAnimation);
                    wheelPickerContainer.setVisibility(View.GONE);
                } else if (id == R.id.wheel_picker_confirm) {
                    // Confirm marks the size as chosen for the done check and shows the current
                    // text in the label.
                    scaleConfirmed = true;
                    scaleText.setText(selectedScale);
                    scaleText.setTextColor(ContextCompat.getColor(mContentActivity, R.color.high_level_text_color));

                    wheelPickerContainer.setAnimation(outAnimation);
                    wheelPickerContainer.startAnimation(outAnimation);
                    wheelPickerContainer.setVisibility(View.GONE);
                } else if (id == R.id.company_area_container) {
                    // The region screen is opened through the user-module router and answers with
                    // AREA_REQUEST_CODE.
                    RouterHelper.getProvider(IRouterUserProvider.class)
                            .startRegionSelect(mContentActivity, CreateCompanyFragment.this,AREA_REQUEST_CODE);
                }
            }
        };
    }

    private void initScalePicker() {
        // Only ORG_SIZE rows are read, sorted ascending by Sort, which fixes the order of the
        // wheel values built below.
        scaleDicts = AppContext.getInstance().getDictInfoHelper().queryBuilder().where(DictInfoDao.Properties.CodeGroup.eq("ORG_SIZE"))
                .orderAsc(DictInfoDao.Properties.Sort).list();
        wheelPickerContainer = ((GroupContentActivity) mContentActivity).findViewById(R.id.wheel_picker_container);
        TextView pickerConfirmBtn = ((GroupContentActivity) mContentActivity).findViewById(R.id.wheel_picker_confirm);
        TextView pickerCancelBtn = ((GroupContentActivity) mContentActivity).findViewById(R.id.wheel_picker_cancel);
        // The buttons use the same dispatch listener, so confirm and cancel are handled in
        // onSingleClick by id.
        pickerConfirmBtn.setOnClickListener(getSingleClickListener());
        pickerCancelBtn.setOnClickListener(getSingleClickListener());
        wheelPicker = ((GroupContentActivity) mContentActivity).findViewById(R.id.wheel_picker);
        List<String> values = new ArrayList<>();
        // The wheel's data is set only when at least one size row exists.
        if (scaleDicts != null && !scaleDicts.isEmpty()) {
            for (DictInfo d : scaleDicts) {
                values.add(d.getText());
            }
            wheelPicker.setData(values);
        }
        // Every settled scroll updates both the display text and the index later used for the size
        // code.
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int p) {
                selectedScale = (String) data;
                selectedScaleIndex = p;
            }
        });
    }

    @Override
    public void onBackClick() {
        ((GroupContentActivity) mContentActivity).finish();
    }

    /**
     * 公司创建完成
     */
    @Override
    public void onGroupCreated(GroupModel groupModel) {
        // A null model is ignored; otherwise the new group is stored in the session and binding
        // starts with the serial and the group id.
        if (groupModel != null) {
            // Stored before binding so onDeviceBound can read the group id back through
            // UserSession.getGroupId.
            UserSession.saveGroupId(mContentActivity, groupModel.getId());
            UserSession.saveGroupName(mContentActivity, groupModel.getName());
            // The type is stored as text by concatenating it with an empty string.
            UserSession.saveGroupType(mContentActivity, groupModel.getType() + "");
            Map<String, Object> map = new HashMap<>();
            map.put("device_sn", deviceSn);
            map.put("org_id", groupModel.getId());
            ((GroupPresenter) presenter).bindDevice(map);
        }
    }

    @Override
    public void showFailure(ExceptionHandler.GivenMessageException error) {
        Toasty.normal(mContentActivity, error.getMessage()).show();
    }

    @Override
    public void showDictInfos(List<DictInfo> dictInfos) {
        // Rows are cached first so the ORG_SIZE query in initScalePicker can find them.
        AppContext.getInstance().getDictInfoHelper().insertOrReplaceInTx(dictInfos);
        initScalePicker();

    }

    @Override
    public void showBindFailure(ExceptionHandler.GivenMessageException error) {
        // The group already exists at this point, so the screen still closes with RESULT_OK even
        // though binding failed.
        Toasty.normal(mContentActivity, error.getMessage()).show();
        ((GroupContentActivity) mContentActivity).setResult(Activity.RESULT_OK);
        ((GroupContentActivity) mContentActivity).finish();
    }

    @Override
    public void onDeviceBound(BoundDevice boundDevice) {
        // Opens the bound device's screen with its model and the group id saved in onGroupCreated,
        // then closes this one.
        RouterHelper.getProvider(IRouterDeviceProvider.class)
                .openBoundDevice(boundDevice, boundDevice.getModel(),
                        UserSession.getGroupId(mContentActivity));
        ((GroupContentActivity) mContentActivity).finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves all fields
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case VOCATION_REQUEST_CODE:
                if (data != null) {
                    industry = data.getStringExtra("key_group_vocation");
                    secondaryIndustry = data.getStringExtra("key_group_secondary_vocation");
                    if (!TextUtils.isEmpty(industry)) {
                        // Shown as category and item joined by a hyphen, e.g. "A" and "B" give
                        // "A-B"; the label changes only when the category is non-empty.
                        industryText.setText(industry+"-"+secondaryIndustry);
                        industryText.setTextColor(ContextCompat.getColor(mContentActivity, R.color.high_level_text_color));
                    }
                }
                break;
            case ADDRESS_REQUEST_CODE:
                if (data != null) {
                    // Area and address are joined by one space, so the result is never empty and
                    // the label is always updated; it replaces any address from location.
                    mAddress = data.getStringExtra("key_area")+" "+data.getStringExtra("key_address");
                    if (!TextUtils.isEmpty(mAddress)) {
                        addressText.setText(mAddress);
                        addressText.setTextColor(ContextCompat.getColor(mContentActivity, R.color.high_level_text_color));
                    }
                }
                break;
            case AREA_REQUEST_CODE:
                // The chosen region replaces any area prefilled from location.
                selectedArea = data.getStringExtra("region_name");
                if (!TextUtils.isEmpty(selectedArea)) {
                    areaText.setText(selectedArea);
                    areaText.setTextColor(ContextCompat.getColor(mContentActivity, R.color.high_level_text_color));
                }
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_done) {
            // Submission needs a trimmed company name, an area, both industry parts, a confirmed
            // size and an index inside the size list; e.g. with 4 sizes, 4 - 1 = 3, so index 3
            // passes and 4 fails.
            if ((TextUtils.isEmpty(companyNameInput.getText().toString().trim()) ||
                    TextUtils.isEmpty(selectedArea) ||
                    TextUtils.isEmpty(industry) ||
                    TextUtils.isEmpty(secondaryIndustry) ||
                    !scaleConfirmed ||
                    scaleDicts.size() - 1 < selectedScaleIndex)) {
                ToastUtils2.showToast("请完善企业信息");
                return true;
            }
            // The owner's name is checked separately, after the company fields, with its own
            // toast.
            if (TextUtils.isEmpty(userNameInput.getText().toString().trim())) {
                ToastUtils2.showToast("请输入姓名");
                return true;
            }
            // The payload nests industry (category, item), location (address, area, lat, lon) and
            // owner (name, title, user_id) beside the company name and size.
            Map<String, Object> map = new HashMap<>();
            Map<String, Object> industryMap = new HashMap<>(2);
            industryMap.put("category", industry);
            industryMap.put("item", secondaryIndustry);

            Map<String, Object> location = new HashMap<>(4);
            location.put("address", mAddress);
            location.put("area", selectedArea);
            location.put("lat", latitude);
            location.put("lon", longitude);

            Map<String, Object> owner = new HashMap<>(3);
            owner.put("name", userNameInput.getText().toString().trim());
            owner.put("title", positionInput.getText().toString().trim());
            owner.put("user_id", UserSession.getUserId(this.mContentActivity));
            map.put("industry", industryMap);
            map.put("location", location);
            map.put("name", companyNameInput.getText().toString().trim());
            map.put("owner", owner);
            // The dictionary code, not the display text, is sent as the size.
            map.put("size", scaleDicts.get(selectedScaleIndex).getCode());
            ((GroupPresenter) presenter).createGroup(map);
            // The click is consumed whether or not validation passed.
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Disposing stops the asset result from reaching the autocomplete widget after the
        // fragment is destroyed.
        if (jobsObserver != null) {
            jobsObserver.dispose();
        }
        locationHelper.destroy();
        // Cleared so that a permission result arriving after destroy hits the null check and
        // returns early.
        locationHelper = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grant array, as after an interrupted request, counts as not granted.
        boolean isAllGranted = false;
        // 判断是否所有的权限都已经授予了
        if (grantResults.length != 0) {
            isAllGranted = true;
            // A single denied entry marks the whole request as denied.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                    break;
                }
            }
        }
        // Only results for request code 12 are handled; others are ignored.
        if (requestCode == 12) {
            if (isAllGranted) {
                if (locationHelper == null) {
                    return;
                }
                // The same prefill as in initData: it sets address, area and coordinates and
                // updates the area label.
                locationHelper.startLocation(new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocation(double latitude, double longitude, String title, String address, String province, String city) {
                        mAddress = address;
                        selectedArea = province + " " + city;
                        CreateCompanyFragment.this.latitude = String.valueOf(latitude);
                        CreateCompanyFragment.this.longitude = String.valueOf(longitude);
                        if (!TextUtils.isEmpty(selectedArea)) {
                            areaText.setText(selectedArea);
                            areaText.setTextColor(ContextCompat.getColor(mContentActivity, R.color.high_level_text_color));
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            } else {
                // Any denial shows the shared permission-denied dialog and leaves the area unset.
                DialogUtils.showPermissionDeniedDialog(mContentActivity);
            }
        }
    }

    @Override
    public boolean isFragmentHandleBack() {
        return true;
    }
}
