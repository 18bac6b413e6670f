/*
 * Hosts a web page in a WebView and answers the page's bridge calls: toolbar and orientation
 * changes, organisation pickers, file uploads, preview, download-and-share, net disk saves, face
 * capture and HTTP requests. Each on… handler either returns a BaseSDKResult at once or returns
 * null and later sends the answer with sendResult, under a method-name channel such as
 * "media.file.upload". Deferred answers come from three places: the view callbacks this class
 * implements for the presenter it creates with itself as the view, RxBus events posted while
 * picker screens are open, and onActivityResult or onRequestPermissionsResult for launched screens
 * and permission prompts. Fields such as rightRequest, blackTextStyle, pendingOpenRequest, the
 * lastSelect…Page markers and uploadResults carry state from a handler to its later callbacks.
 */
package com.valvotra.app.jsbridge.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.company.department.request.SelectDepartmentRequestData;
import com.valvotra.app.comm.entity.company.department.response.SelectDepartmentResponseData;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.company.group.GroupUserDetailModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.company.member.reponse.SelectPeopleResponseData;
import com.valvotra.app.comm.entity.company.member.request.SelectPeopleRequestData;
import com.valvotra.app.comm.entity.enums.CompanyUserTypeEnum;
import com.valvotra.app.comm.entity.enums.FileTypeEnum;
import com.valvotra.app.comm.entity.enums.JsSelectUserTypeEnum;
import com.valvotra.app.comm.entity.enums.OldDataShowTypeEnum;
import com.valvotra.app.comm.entity.enums.OrgPropEnum;
import com.valvotra.app.comm.entity.enums.SelectPeopleTypeEnum;
import com.valvotra.app.comm.entity.file.FileInfo;
import com.valvotra.app.comm.entity.file.PreviewFileProperty;
import com.valvotra.app.comm.entity.netdisk.WpsNetDiskModel;
import com.valvotra.app.comm.router.IRouterCompanyProvider;
import com.valvotra.app.comm.router.IRouterExternalProvider;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.commom.utils.tool.media.FileUtil;
import com.valvotra.app.deiui.feedback.dialog.DeiUiDialogFragment;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.http.model.UpLoadProgressListener;
import com.valvotra.app.http.model.UploadFileRequestBody;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.http.utils.RequestBodyUtil;
import com.valvotra.app.jsbridge.R;
import com.valvotra.app.jsbridge.entity.SDKWebViewRequestData;
import com.valvotra.app.jsbridge.entity.enums.JsSDKResultCode;
import com.valvotra.app.jsbridge.entity.request.BaseSDKRequest;
import com.valvotra.app.jsbridge.entity.request.FilePreviewRequest;
import com.valvotra.app.jsbridge.entity.request.FileUploadRequest;
import com.valvotra.app.jsbridge.entity.request.GetUserInfoListRequest;
import com.valvotra.app.jsbridge.entity.request.HttpRequest;
import com.valvotra.app.jsbridge.entity.request.MethodCheckJsApisRequest;
import com.valvotra.app.jsbridge.entity.request.NavigationSetColorsRequest;
import com.valvotra.app.jsbridge.entity.request.NetDiskSaveRequest;
import com.valvotra.app.jsbridge.entity.request.OpenUrlRequest;
import com.valvotra.app.jsbridge.entity.request.OpenWithOtherAppRequest;
import com.valvotra.app.jsbridge.entity.request.OrganizationGetRequest;
import com.valvotra.app.jsbridge.entity.request.OrganizationSelectDeptRequest;
import com.valvotra.app.jsbridge.entity.request.PickFilesRequest;
import com.valvotra.app.jsbridge.entity.request.PublicFileUploadRequest;
import com.valvotra.app.jsbridge.entity.request.SelectUserRequest;
import com.valvotra.app.jsbridge.entity.request.SessionGetRequest;
import com.valvotra.app.jsbridge.entity.request.SetRightRequest;
import com.valvotra.app.jsbridge.entity.request.SetTitleRequest;
import com.valvotra.app.jsbridge.entity.request.UserGetRequest;
import com.valvotra.app.jsbridge.entity.result.BaseSDKResult;
import com.valvotra.app.jsbridge.entity.result.FaceCaptureResult;
import com.valvotra.app.jsbridge.entity.result.FileUploadProgressResult;
import com.valvotra.app.jsbridge.entity.result.FileUploadResult;
import com.valvotra.app.jsbridge.entity.result.GetUserInfoListResult;
import com.valvotra.app.jsbridge.entity.result.HttpRequestResult;
import com.valvotra.app.jsbridge.entity.result.MethodCheckJsApisResult;
import com.valvotra.app.jsbridge.entity.result.NetDiskSaveFileResult;
import com.valvotra.app.jsbridge.entity.result.PublicUploadFileResult;
import com.valvotra.app.jsbridge.entity.result.SelectDepartmentMemberResult;
import com.valvotra.app.jsbridge.entity.result.SelectDepartmentResult;
import com.valvotra.app.jsbridge.entity.result.SelectUserResult;
import bridge.JsCallback;
import com.valvotra.app.tools.utils.ImageUtil;
import com.valvotra.app.tools.utils.PermissionChecker;
import com.valvotra.app.tools.utils.UriRouter;
import com.valvotra.app.uikit.utils.DialogUtils;
import com.valvotra.app.uikit.utils.ProgressUtil;
import com.valvotra.app.uikit.utils.ImageLoader;
import com.google.gson.JsonObject;
import com.gyf.barlibrary.ImmersionBar;

import app.ble.ScreenUtils;
import app.ble.StatusBarHelper;
import util.UriUtil;

import app.presenter3.RequestPresenter;

import app.view2.FileContract;

import app.dao.group.GroupDaoManager;
import app.dao.admin.DaoProvider;
import app.bus.RxBus;
import app.download.DownloadApi;

import department.DaoManager;
import department.DepartmentUserConnectDao;
import department.OrgDepartmentDao;

import session.UserSession;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Function;

import io.reactivex.observers.DisposableObserver;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Route-registered screen that the page drives only through the bridge handlers below; every
 * deferred reply is keyed by the channel string passed to sendResult, so those strings must match
 * what the page listens for.
 */
@Route(path = "/jsbridge/DeliWebViewActivity")
public class DeliWebViewActivity extends SDKWebViewBaseActivity
        implements Toolbar.OnMenuItemClickListener, FileContract.FileView {
    /**
     * Request codes used for startActivityForResult, the picker routers and permission requests;
     * onActivityResult and onRequestPermissionsResult branch on these exact values, so each must
     * stay distinct.
     */
    private static final int REQUEST_SELECT_USER = 1000;
    private static final int REQUEST_SELECT_DEPARTMENT = 1001;
    public static final int REQUEST_SELECT_PEOPLE = 996;
    public static final int REQUEST_CHOOSE_DISK = 1003;
    public static final int REQUEST_FACE_VERIFY = 1004;
    public static final int REQUEST_OPEN_WITH_OTHER_APP = 1005;
    /**
     * Right-hand toolbar items from menu_jssdk_rightmenu; onSetRight shows at most one of them at
     * a time, and the text item's view is looked up by its item id so it can be recoloured.
     */
    MenuItem menuText;
    MenuItem menuIcon;
    ImageView closeButton;
    /**
     * Title pinned by a focus call to setToolbarTitle; while it is set, non-focus calls change the
     * visible title only when their addition flag is true.
     */
    String mTitle;
    /**
     * Last request given to onSetRight; onMenuItemClick only checks it for null to choose between
     * a success reply and OVAL_ERROR.
     */
    private SetRightRequest rightRequest;
    TextView titleView;
    Toolbar mToolbar;
    private final String TAG = "DeliWebViewActivity";
    /**
     * Created in initData with this activity as its view; handlers call it, and the view callbacks
     * near the end of the class send the answers.
     */
    private FileContract.UploadView presenter;
    /**
     * Set by onSetNavigationColors so that a later onSetRight colours its text item to match:
     * black when true, white otherwise.
     */
    private boolean blackTextStyle = false;
    /**
     * One dialog for the current upload; onFileUpload creates it, and onDetailProgress,
     * onUploadDone and onUploadResult advance and dismiss it.
     */
    private DeiUiDialogFragment uploadDialog;
    /**
     * Folder under external storage that onFileUpload creates and copies document files into;
     * downloadAndShare builds the same path on its own.
     */
    private String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Deli/files/";
    /**
     * Kept so onRequestPermissionsResult can resume downloadAndShare after the storage permission
     * prompt.
     */
    private OpenWithOtherAppRequest pendingOpenRequest;
    /**
     * Parallel to addressUrls and used only when no URL was supplied: loadNextAddress shows label
     * i and loads URL i together, so both arrays must keep the same length and order.
     */
    String[] addressLabels = new String[]{"本地地址", "内网地址", "外网地址"};
    String[] addressUrls = new String[]{"file:///android_asset/JSSDKDemo.htm", "http://192.168.0.110:1990/", "http://static.example:8181/js/index.html"};
    /**
     * Counter for loadNextAddress; it is taken modulo the array length, so it keeps growing but
     * always picks a valid slot.
     */
    int index = 0;

    /**
     * Page number each picker subscriber last forwarded to the page; an event for that same page
     * is dropped. Each marker is reset to -1 just before its picker opens, so the first page of a
     * new session is always forwarded.
     */
    private int lastSelectUserPage = -1;
    private int lastSelectMemberPage = -1;
    private int lastSelectDeptPage = -1;
    /**
     * Finished file uploads listed per task_id; each completed file appends an entry, and the
     * entry is removed once the list size equals the request's file count.
     */
    private Map<String, List<FileUploadResult.UploadFileData>> uploadResults = new HashMap<>();
    /**
     * Subscription waiting on the net disk authorisation screen; it is replaced on each
     * showWpsNetDisk call and disposed in onDestroy.
     */
    private io.reactivex.disposables.Disposable netDiskDisposable;

    @Override
    public void onDestroy() {
        // Stops the net disk RxBus consumer so it can no longer call sendResult once the activity
        // is gone.
        if (netDiskDisposable != null) {
            netDiskDisposable.dispose();
        }
        // Detaches the WebView from the root layout before the base class's teardown runs in
        // super.onDestroy.
        LinearLayout rootView = findViewById(getRootViewId());
        rootView.removeView(mWebView);
        super.onDestroy();
    }

    /**
     * Launches this screen with the request data stored under the extra key
     * "key_sdk_webview_request_data"; the activity argument serves only as the context for the
     * intent and the launch.
     */
    public static void start(Activity activity, SDKWebViewRequestData sdkWebViewRequestData) {
        Intent intent = new Intent();
        intent.putExtra("key_sdk_webview_request_data", sdkWebViewRequestData);
        intent.setClass(activity, DeliWebViewActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected int getWebViewId() {
        return R.id.webView;
    }

    @Override
    protected int getRootViewId() {
        return R.id.web_view_root;
    }

    @Override
    protected void initView() {
        initToolbar();
    }

    @Override
    protected void initData() {
        // The presenter must exist before any page loads, because bridge handlers call it as soon
        // as the page sends requests.
        this.presenter = new RequestPresenter(mActivity, this);
        initWebView();
        // With a URL, loads it, using custom headers when the request asks for them. Without
        // request data or a URL, the title becomes a switcher over the built-in address list.
        if (mRequestData != null && mRequestData.getUrl() != null) {
            if (mRequestData.isHasHeaders()) {
                loadUrlWithHeaders(mRequestData.getUrl(), mRequestData.getHeader());
            } else {
                loadUrl(mRequestData.getUrl());
            }
        } else {
            setupTitleClick();
        }
        // A hidden toolbar sets up ImmersionBar without binding mToolbar as its title bar; a
        // visible toolbar is bound with titleBar(mToolbar).
        if (mRequestData != null && mRequestData.isHideToolbar()) {
            findViewById(R.id.layout_toolbar).setVisibility(View.GONE);
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        } else {
            findViewById(R.id.layout_toolbar).setVisibility(View.VISIBLE);
            ImmersionBar.with(this).titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        }

    }

    @Override
    public void onClick(View v) {
        // Only the title view has this activity as its click listener (set in setupTitleClick), so
        // a title tap steps to the next address.
        int id = v.getId();
        if (id == R.id.toolbar_title) {
            loadNextAddress();
        }
    }

    @Override
    public void setToolbarTitle(String title, boolean focus, boolean addition) {
        if (focus) {
            mTitle = title;
        } else {
            if (mTitle != null) {
                if (addition) {
                    titleView.setText(title);
                }
                return;
            }
        }
        titleView.setText(title);
    }

    /**
     * The menu is inflated with the text item hidden, the navigation icon calls goBack and the
     * close button calls closePage; titleView and closeButton are later recoloured by
     * onSetNavigationColors.
     */
    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.inflateMenu(R.menu.menu_jssdk_rightmenu);
        Menu menu = mToolbar.getMenu();
        menuText = menu.findItem(R.id.menu_text);
        menuText.setVisible(false);
        menuIcon = menu.findItem(R.id.menu_icon);
        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        mToolbar.getMenu();
        titleView = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        closeButton = (ImageView) mToolbar.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePage();
            }
        });
    }

    /**
     * Makes the title clickable and loads the first entry of the address list straight away.
     */
    public void setupTitleClick() {
        titleView.setOnClickListener(this);
        loadNextAddress();
    }

    /**
     * Example: index 4 with three labels picks slot 1, showing the second label and loading the
     * second URL; index then becomes 5.
     */
    public void loadNextAddress() {
        int i = index % addressLabels.length;
        showTitle(addressLabels[i], true);
        loadUrl(addressUrls[i]);
        index++;
    }


    @Override
    public BaseSDKResult onClose(BaseSDKRequest event, JsCallback callback) {
        closePage();
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult onSetTitle(SetTitleRequest event, JsCallback callback) {
        BaseSDKResult result;
        if (null != event) {
            setToolbarTitle(event.getTitle(), false, true);
            result = new BaseSDKResult();
        } else {
            result = new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
        return result;
    }

    @Override
    public BaseSDKResult onSetNavigationColors(NavigationSetColorsRequest event, JsCallback callback) {
        // Colour strings go through Color.parseColor, which throws IllegalArgumentException for
        // values it cannot parse; an empty value falls back to deli_main_color for both the
        // toolbar and the status bar.
        if (!TextUtils.isEmpty(event.getNavigation_background_color())) {
            mToolbar.setBackgroundColor(Color.parseColor(event.getNavigation_background_color()));
            StatusBarHelper.setColor(mActivity, Color.parseColor(event.getNavigation_background_color()));
        } else {
            mToolbar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.deli_main_color));
            StatusBarHelper.setColor(mActivity, ContextCompat.getColor(mActivity, R.color.deli_main_color));
        }
        // Any text style other than "black" (ignoring case) selects the white scheme, and
        // getNavigation_text_style() must not be null here. The text item's view is recoloured
        // only if findViewById finds it.
        if (event.getNavigation_text_style().equalsIgnoreCase("black")) {
            titleView.setTextColor(getResources().getColor(R.color.deli_color_black));
            closeButton.setImageResource(R.mipmap.ic_delete_black);
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            blackTextStyle = true;
            if (mActivity.findViewById(menuText.getItemId()) != null) {
                ((TextView) mActivity.findViewById(menuText.getItemId())).setTextColor(ContextCompat.getColor(mActivity, R.color.deli_color_black));
            }
        } else {
            titleView.setTextColor(getResources().getColor(R.color.deli_color_white));
            closeButton.setImageResource(R.mipmap.jsbridge_icon_white_delete);
            mToolbar.setNavigationIcon(R.mipmap.ic_actionbar_white_back);
            blackTextStyle = false;
            if (mActivity.findViewById(menuText.getItemId()) != null) {
                ((TextView) mActivity.findViewById(menuText.getItemId())).setTextColor(ContextCompat.getColor(mActivity, R.color.deli_color_white));
            }
        }
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult onSetRight(SetRightRequest event, JsCallback callback) {
        this.rightRequest = event;
        BaseSDKResult baseSDKResult = null;
        if (null != event) {
            if (!TextUtils.isEmpty(event.getText())) {
                menuText.setTitle(event.getText());
                menuIcon.setVisible(false);
                menuText.setVisible(true);
                // The text item's view is looked up by item id and must exist at this point; its
                // colour follows blackTextStyle from the last onSetNavigationColors call.
                if (!blackTextStyle) {
                    ((TextView) mActivity.findViewById(menuText.getItemId())).setTextColor(Color.WHITE);
                } else {
                    ((TextView) mActivity.findViewById(menuText.getItemId())).setTextColor(ContextCompat.getColor(mActivity, R.color.deli_color_black));
                }
            } else if (!TextUtils.isEmpty(event.getIcon())) {
                // Visibility changes only inside the callback, so whichever item was showing stays
                // visible until the icon has loaded.
                ImageLoader.loadResizedWithCallback(this, event.getIcon(), getIconSize(), getIconSize(), new ImageLoader.DrawableCallback() {
                    @Override
                    public void onDrawableLoaded(String url, Drawable drawable) {
                        menuIcon.setIcon(drawable);
                        menuIcon.setVisible(true);
                        menuText.setVisible(false);
                    }
                });
            } else {
                menuIcon.setVisible(false);
                menuText.setVisible(false);
            }
        } else {
            baseSDKResult = new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
        return baseSDKResult;
    }

    @Override
    public BaseSDKResult onSetPortrait(BaseSDKRequest event, JsCallback callback) {
        mToolbar.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 允许竖屏
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult onSetLandscape(BaseSDKRequest event, JsCallback callback) {
        mToolbar.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 横屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return BaseSDKResult.getInstance();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int menuItemId = item.getItemId();
        if (menuItemId == R.id.menu_text || menuItemId == R.id.menu_icon) {
            BaseSDKResult result = rightRequest != null ? new BaseSDKResult() : new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
            sendResult("ui.navigation.setRight", result);
            return true;
        }
        return false;
    }

    @Override
    public BaseSDKResult onSelectDept(OrganizationSelectDeptRequest organizationSelectDept, JsCallback callback) {
        // The org's GroupDetailModel is read from the local database by the session's org id and
        // must be present.
        GroupDetailModel groupDetailModel = GroupDaoManager.getInstance().getGroupDetailDao().findByOrgId(UserSession.getOrgId(this));

        if (null != groupDetailModel.getOrg_ext_prop() && groupDetailModel.getOrg_ext_prop().get(OrgPropEnum.STRUCTURE_ENABLED.getKey()) != null
                && groupDetailModel.getOrg_ext_prop().get(OrgPropEnum.STRUCTURE_ENABLED.getKey()).toString().equalsIgnoreCase("true")) {
            //打开组织通讯录选择部门
            SelectDepartmentRequestData selectDepartmentRequestData = new SelectDepartmentRequestData();
            selectDepartmentRequestData.setMultiSelect(organizationSelectDept.isMultiple());

            // Maps selected_type onto the picker's display mode for preselected entries. The code
            // of DEFAULT_SELECT_UNCLICKABLE maps to that enum, any unmatched number maps to
            // DEFAULT_SELECT, and a null leaves the mode unset.
            if (organizationSelectDept.getSelected_type() != null) {
                if (organizationSelectDept.getSelected_type().intValue() == OldDataShowTypeEnum.DEFAULT_SELECT.getCode()) {
                    selectDepartmentRequestData.setShowTypeEnum(OldDataShowTypeEnum.DEFAULT_SELECT);
                } else if (organizationSelectDept.getSelected_type().intValue() == OldDataShowTypeEnum.DEFAULT_SELECT_UNCLICKABLE.getCode()) {
                    selectDepartmentRequestData.setShowTypeEnum(OldDataShowTypeEnum.DEFAULT_SELECT_UNCLICKABLE);
                } else if (organizationSelectDept.getSelected_type().intValue() == OldDataShowTypeEnum.NOT_DISPLAY.getCode()) {
                    selectDepartmentRequestData.setShowTypeEnum(OldDataShowTypeEnum.NOT_DISPLAY);
                } else {
                    selectDepartmentRequestData.setShowTypeEnum(OldDataShowTypeEnum.DEFAULT_SELECT);
                }
            }

            if (organizationSelectDept.getMax() != null) {
                selectDepartmentRequestData.setMax(organizationSelectDept.getMax());
            }
            if (organizationSelectDept.getSelected_depts() != null) {
                selectDepartmentRequestData.setOldDepartmentIds(organizationSelectDept.getSelected_depts());
            }
            // setSelectUser(false) pairs with the subscriber below, which drops events whose
            // isSelectUser() is true.
            selectDepartmentRequestData.setCanMultiSelectChildAndParent(false);
            selectDepartmentRequestData.setSelectUser(false);

            // Reset before the picker opens so page tracking starts fresh for this picker session.
            lastSelectDeptPage = -1;
            RouterHelper.getProvider(IRouterCompanyProvider.class).openDepartmentPicker(this, null, selectDepartmentRequestData, REQUEST_SELECT_DEPARTMENT);
            // onSelectUser's department branch subscribes to the same event class; the
            // isSelectUser filter stops each subscriber from answering the other's picks.
            RxBus.getInstance().subscribe2(SelectDepartmentResponseData.class, new io.reactivex.functions.Consumer<SelectDepartmentResponseData>() {
                @Override
                public void accept(SelectDepartmentResponseData selectDepartmentResponseData) throws Exception {
                    if (null == selectDepartmentResponseData || selectDepartmentResponseData.isSelectUser() || null == selectDepartmentResponseData.getDepartmentModels()) {
                        return;
                    }
                    // A second event for the page just sent is ignored.
                    if (lastSelectDeptPage == selectDepartmentResponseData.getCurrentPage()) {
                        return;
                    }

                    // Each department becomes an id and name pair; the paging totals are copied
                    // unchanged from the event.
                    BaseSDKResult<SelectDepartmentResult.JSDepartmentInfoResult> selectDepartmentResult = new SelectDepartmentResult();
                    List<SelectDepartmentResult.JSDepartmentInfo> list = new ArrayList<>();
                    for (OrgDepartmentModel orgDepartmentModel : selectDepartmentResponseData.getDepartmentModels()) {
                        SelectDepartmentResult.JSDepartmentInfo selectDepartmentResultInfo = new SelectDepartmentResult.JSDepartmentInfo(orgDepartmentModel.getId(), orgDepartmentModel.getName());
                        list.add(selectDepartmentResultInfo);
                    }
                    SelectDepartmentResult.JSDepartmentInfoResult userInfoResult = new SelectDepartmentResult.JSDepartmentInfoResult();
                    userInfoResult.setDep_list(list);

                    userInfoResult.setTotal_page(selectDepartmentResponseData.getTotalPage());
                    userInfoResult.setCurrent_page(selectDepartmentResponseData.getCurrentPage());
                    userInfoResult.setTotal_size(selectDepartmentResponseData.getTotalSize());
                    userInfoResult.setCurrent_size(selectDepartmentResponseData.getCurrentSize());

                    selectDepartmentResult.setData(userInfoResult);

                    sendResult("eplus.organization.selectDept", selectDepartmentResult);

                    // Recorded after sending, so the next event for the same page is skipped.
                    lastSelectDeptPage = selectDepartmentResponseData.getCurrentPage();
                }
            });
        } else {
            return new BaseSDKResult(JsSDKResultCode.ORGANIZATION_NOT_OPEN_FRAMEWORK);
        }

        return null;
    }

    @Override
    public BaseSDKResult onSelectUser(SelectUserRequest selectUser, JsCallback callback) {
        if (selectUser.getType() == JsSelectUserTypeEnum.SELECT_DEPARTMENT_USER.getCode()) {
            GroupDetailModel groupDetailModel = GroupDaoManager.getInstance().getGroupDetailDao().findByOrgId(UserSession.getOrgId(this));

            if (null != groupDetailModel.getOrg_ext_prop() && groupDetailModel.getOrg_ext_prop().get(OrgPropEnum.STRUCTURE_ENABLED.getKey()) != null
                    && groupDetailModel.getOrg_ext_prop().get(OrgPropEnum.STRUCTURE_ENABLED.getKey()).toString().equalsIgnoreCase("true")) {
                SelectDepartmentRequestData selectDepartmentRequestData = new SelectDepartmentRequestData();
                selectDepartmentRequestData.setMultiSelect(selectUser.isMultiple());
                if (selectUser.getMax() != null) {
                    selectDepartmentRequestData.setMax(selectUser.getMax());
                }

                if (selectUser.getSelected_type() != null) {
                    if (selectUser.getSelected_type().intValue() == OldDataShowTypeEnum.DEFAULT_SELECT.getCode()) {
                        selectDepartmentRequestData.setShowTypeEnum(OldDataShowTypeEnum.DEFAULT_SELECT);
                    } else if (selectUser.getSelected_type().intValue() == OldDataShowTypeEnum.DEFAULT_SELECT_UNCLICKABLE.getCode()) {
                        selectDepartmentRequestData.setShowTypeEnum(OldDataShowTypeEnum.DEFAULT_SELECT_UNCLICKABLE);
                    } else if (selectUser.getSelected_type().intValue() == OldDataShowTypeEnum.NOT_DISPLAY.getCode()) {
                        selectDepartmentRequestData.setShowTypeEnum(OldDataShowTypeEnum.NOT_DISPLAY);
                    } else {
                        selectDepartmentRequestData.setShowTypeEnum(OldDataShowTypeEnum.DEFAULT_SELECT);
                    }
                }

                if (selectUser.getSelected_depts() != null) {
                    selectDepartmentRequestData.setOldDepartmentIds(selectUser.getSelected_depts());
                }
                // setSelectUser(true) pairs with the subscriber's requirement that isSelectUser()
                // is true, and REQUEST_SELECT_USER makes onActivityResult report cancel or failure
                // on the selectUser channel.
                selectDepartmentRequestData.setSelectUser(true);
                lastSelectMemberPage = -1;
                RouterHelper.getProvider(IRouterCompanyProvider.class).openDepartmentPicker(this, null, selectDepartmentRequestData, REQUEST_SELECT_USER);
                RxBus.getInstance().subscribe2(SelectDepartmentResponseData.class, new io.reactivex.functions.Consumer<SelectDepartmentResponseData>() {
                    @Override
                    public void accept(SelectDepartmentResponseData selectDepartmentResponseData) throws Exception {
                        if (null == selectDepartmentResponseData
                                || !selectDepartmentResponseData.isSelectUser()
                                || null == selectDepartmentResponseData.getDepartmentModels()) {
                            return;
                        }

                        if (lastSelectMemberPage == selectDepartmentResponseData.getCurrentPage()) {
                            return;
                        }

                        BaseSDKResult<SelectDepartmentMemberResult.JSDepartmentMemberInfoResult> selectDepartmentResult = new SelectDepartmentMemberResult();
                        DepartmentUserConnectDao userConnectDao = DaoManager.getInstance().getDepartmentUserConnectDao();
                        OrgDepartmentDao orgDepartmentDao = DaoManager.getInstance().getOrgDepartmentDao();

                        SelectDepartmentMemberResult.JSDepartmentMemberInfoResult userInfoResult = new SelectDepartmentMemberResult.JSDepartmentMemberInfoResult();
                        List<SelectDepartmentMemberResult.JSDepartmentMemberInfo> list = new ArrayList<>();
                        // For each picked department its id goes to findIdsByName, those ids go to
                        // getMemberIds for the session org, and the resulting member ids go to
                        // listMembersIn to load MEMBER-type users for the session user and org.
                        // All three are local DAO lookups run inside the event consumer.
                        for (OrgDepartmentModel orgDepartmentModel : selectDepartmentResponseData.getDepartmentModels()) {
                            List<String> departmentId = orgDepartmentDao.findIdsByName(orgDepartmentModel.getId());
                            List<String> userIdList = userConnectDao.getMemberIds(UserSession.getOrgId(DeliWebViewActivity.this), departmentId);
                            List<GroupUserModel> groupUserModelList = DaoProvider.getInstance().getGroupUserDao().listMembersIn(UserSession.getUserId(DeliWebViewActivity.this), UserSession.getOrgId(DeliWebViewActivity.this), CompanyUserTypeEnum.MEMBER, userIdList, null);

                            SelectDepartmentMemberResult.JSDepartmentMemberInfo selectDepartmentMemberResultInfo = new SelectDepartmentMemberResult.JSDepartmentMemberInfo(orgDepartmentModel.getId(), orgDepartmentModel.getName(), groupUserModelList);
                            list.add(selectDepartmentMemberResultInfo);
                        }
                        userInfoResult.setDep_member_list(list);

                        userInfoResult.setTotal_page(selectDepartmentResponseData.getTotalPage());
                        userInfoResult.setCurrent_page(selectDepartmentResponseData.getCurrentPage());
                        userInfoResult.setTotal_size(selectDepartmentResponseData.getTotalSize());
                        userInfoResult.setCurrent_size(selectDepartmentResponseData.getCurrentSize());

                        selectDepartmentResult.setData(userInfoResult);

                        sendResult("eplus.organization.selectUser", selectDepartmentResult);
                        lastSelectMemberPage = selectDepartmentResponseData.getCurrentPage();
                    }
                });
            } else {
                return new BaseSDKResult(JsSDKResultCode.ORGANIZATION_NOT_OPEN_FRAMEWORK);
            }

        } else {
            // selectType starts as SELECT_BOTH and is replaced below according to the request
            // type; max and the preselected member ids are passed only when present.
            SelectPeopleRequestData selectPeopleRequestData = new SelectPeopleRequestData();
            selectPeopleRequestData.setMultiSelect(selectUser.isMultiple());
            selectPeopleRequestData.setSelectType(SelectPeopleTypeEnum.SELECT_BOTH);
            if (selectUser.getMax() != null) {
                selectPeopleRequestData.setMax(selectUser.getMax());
            }

            if (selectUser.getSelected_users() != null) {
                selectPeopleRequestData.setSelectedMemberIds(selectUser.getSelected_users());
            }

            if (selectUser.getSelected_type() != null) {
                if (selectUser.getSelected_type().intValue() == OldDataShowTypeEnum.DEFAULT_SELECT.getCode()) {
                    selectPeopleRequestData.setOldDataShowTypeEnum(OldDataShowTypeEnum.DEFAULT_SELECT);
                } else if (selectUser.getSelected_type().intValue() == OldDataShowTypeEnum.DEFAULT_SELECT_UNCLICKABLE.getCode()) {
                    selectPeopleRequestData.setOldDataShowTypeEnum(OldDataShowTypeEnum.DEFAULT_SELECT_UNCLICKABLE);
                } else if (selectUser.getSelected_type().intValue() == OldDataShowTypeEnum.NOT_DISPLAY.getCode()) {
                    selectPeopleRequestData.setOldDataShowTypeEnum(OldDataShowTypeEnum.NOT_DISPLAY);
                } else {
                    selectPeopleRequestData.setOldDataShowTypeEnum(OldDataShowTypeEnum.DEFAULT_SELECT);
                }
            }


            // SELECT_GROUP keeps SELECT_BOTH; an unrecognised type returns OVAL_ERROR before the
            // picker opens or any subscriber is registered.
            if (selectUser.getType() == JsSelectUserTypeEnum.SELECT_GROUP.getCode()) {
                selectPeopleRequestData.setSelectType(SelectPeopleTypeEnum.SELECT_BOTH);
            } else if (selectUser.getType() == JsSelectUserTypeEnum.SELECT_MEMBER.getCode()) {
                selectPeopleRequestData.setSelectType(SelectPeopleTypeEnum.SELECT_MEMBER);
            } else if (selectUser.getType() == JsSelectUserTypeEnum.SELECT_VISITOR.getCode()) {
                selectPeopleRequestData.setSelectType(SelectPeopleTypeEnum.SELECT_VISITOR);
            } else {
                return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
            }

            lastSelectUserPage = -1;
            RouterHelper.getProvider(IRouterCompanyProvider.class).openPeoplePicker(this, null, selectPeopleRequestData, REQUEST_SELECT_PEOPLE);
            // Unlike the department subscribers, this one answers a null event with UNKNOWN_ERROR
            // instead of ignoring it.
            RxBus.getInstance().subscribe2(SelectPeopleResponseData.class, new io.reactivex.functions.Consumer<SelectPeopleResponseData>() {
                @Override
                public void accept(SelectPeopleResponseData selectPeopleResponseData) throws Exception {
                    BaseSDKResult<SelectUserResult.SelectUserInfo> selectUserResult = new SelectUserResult();
                    if (selectPeopleResponseData != null) {
                        if (lastSelectUserPage == selectPeopleResponseData.getCurrentPage()) {
                            return;
                        }

                        SelectUserResult.SelectUserInfo selectUserInfo = new SelectUserResult.SelectUserInfo();
                        selectUserInfo.setUser_list(selectPeopleResponseData.getSelectList());

                        selectUserInfo.setTotal_page(selectPeopleResponseData.getTotalPage());
                        selectUserInfo.setCurrent_page(selectPeopleResponseData.getCurrentPage());
                        selectUserInfo.setTotal_size(selectPeopleResponseData.getTotalSize());
                        selectUserInfo.setCurrent_size(selectPeopleResponseData.getCurrentSize());

                        selectUserResult.setData(selectUserInfo);
                        sendResult("eplus.organization.selectUser", selectUserResult);
                        lastSelectUserPage = selectPeopleResponseData.getCurrentPage();
                    } else {
                        sendResult("eplus.organization.selectUser", new BaseSDKResult<>(JsSDKResultCode.UNKNOWN_ERROR));
                    }
                }
            });
        }

        return null;
    }

    @Override
    public BaseSDKResult onOpenUrl(OpenUrlRequest openUrl, JsCallback callback) {
        if (openUrl.isOpen_browser()) {
            Uri uri = Uri.parse(openUrl.getUrl());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        } else {
            if (openUrl.getUrl().startsWith("delieplus://app")) {
                UriRouter.dispatchAppLink(this, openUrl.getUrl(), false);
                return BaseSDKResult.getInstance();
            }
            String pageUrl;
            if (openUrl.getUrl().startsWith("/")) {
                String localHtmlRootPath = mRequestData != null ? mRequestData.getLocalHtmlRootPath() : "";
                pageUrl = "file:///" + localHtmlRootPath + openUrl.getUrl();
            } else {
                pageUrl = openUrl.getUrl();
            }
            if (null != mRequestData) {
                RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openWebViewWithDevice(
                        pageUrl, false,
                        mAppId,
                        mRequestData.getDeviceSn(),
                        mRequestData.getDeviceName(),
                        mRequestData.getLocalHtmlRootPath(),
                        openUrl.isFullscreen());
            } else {
                RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openWebViewWithDevice(pageUrl, false,
                        "",
                        "",
                        "",
                        "",
                        openUrl.isFullscreen());
            }

        }
        return BaseSDKResult.getInstance();
    }

    @Override
    public BaseSDKResult onGetUser(UserGetRequest userGet, JsCallback callback) {
        presenter.getFileInfo(userGet.getUser_id());
        return null;
    }

    @Override
    public BaseSDKResult onGetOrganization(OrganizationGetRequest organizationGet, JsCallback callback) {
        String orgId = TextUtils.isEmpty(organizationGet.getOrg_id()) ? UserSession.getOrgId(this) : organizationGet.getOrg_id();
        presenter.deleteFile(orgId);
        return null;
    }

    @Override
    public BaseSDKResult onFileUpload(FileUploadRequest fileUpload, JsCallback callback) {
        if (!TextUtils.isEmpty(fileUpload.getUrl())
                && null != fileUpload.getFiles()
                && !fileUpload.getFiles().isEmpty()) {

            for (String t_filePath : fileUpload.getFiles()) {
                // An entry may be a URI; when UriUtil resolves it to a filesystem path that path
                // is used, otherwise the string is taken as a path already.
                String pathUri = UriUtil.getPath(mActivity, Uri.parse(t_filePath));
                if (!TextUtils.isEmpty(pathUri)) {
                    t_filePath = pathUri;
                }
                if (!FileUtil.fileIsExists(t_filePath)) {
                    return new BaseSDKResult(JsSDKResultCode.FILE_IS_NOT_EXIST);
                }
                // The limit is 52428800 bytes (50 × 1024 × 1024); a file of exactly that size
                // still passes.
                if (new File(t_filePath).length() > 52428800L) {
                    return new BaseSDKResult(JsSDKResultCode.FILE_UPLOAD_SIZE_LIMIT);
                }
            }

            //create folder
            FileUtil.createDirectory(downloadDir);
            // On an io thread, copies files with pdf, word, excel, ppt, txt or zip suffixes into
            // downloadDir, skipping any already at that location. The observer ignores every
            // signal, and the uploads below start without waiting for the copy.
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    for (String f_filePath : fileUpload.getFiles()) {
                        if (FileUtil.isFileType(f_filePath, FileUtil.PDF_SUFFIX)
                                || FileUtil.isFileType(f_filePath, FileUtil.WORD_SUFFIX)
                                || FileUtil.isFileType(f_filePath, FileUtil.EXCEL_SUFFIX)
                                || FileUtil.isFileType(f_filePath, FileUtil.PPT_SUFFIX)
                                || FileUtil.isFileType(f_filePath, FileUtil.TXT_SUFFIX)
                                || FileUtil.isFileType(f_filePath, FileUtil.ZIP_SUFFIX)) {
                            String fileName = FileUtil.getFileName(f_filePath);
                            if (!f_filePath.equals(downloadDir + fileName)) {
                                FileUtil.copyFile(f_filePath, downloadDir + fileName);
                            }
                        }
                    }
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<Object>() {
                        @Override
                        public void onNext(Object data) {

                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            if (fileUpload.getFiles().size() == 1) {
                // 一个文件，使用进度条
                final int[] increasePo = {0};
                String filePath = fileUpload.getFiles().get(0);
                String pathUri = UriUtil.getPath(mActivity, Uri.parse(filePath));
                if (!TextUtils.isEmpty(pathUri)) {
                    filePath = pathUri;
                }
                if (fileUpload.isShow_progress()) {
                    // The dialog's max is 100 because onDetailProgress feeds it a percentage.
                    // Cancel replies USER_CANCEL, calls CallManager.cancelAll and closes the
                    // dialog.
                    uploadDialog = DialogHelper.instance.createUploadDialog(this, fileUpload.getTitle(), fileUpload.getContent(), "取消", 100,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sendResult("media.file.upload", new BaseSDKResult(JsSDKResultCode.USER_CANCEL));
                                    com.valvotra.app.http.CallManager.getInstance().cancelAll();
                                    uploadDialog.dismiss();
                                }
                            });
                    uploadDialog.show(getSupportFragmentManager(), filePath);
                }

                UpLoadProgressListener listener = new UpLoadProgressListener() {
                    @Override
                    public void onProgress(int progress, String key) {

                    }

                    @Override
                    public void onDetailProgress(long currentLength, long totalLength, long speed, String key) {
                        // The percentage is truncated: 262144 of 1048576 bytes gives 25, and 1 of
                        // 3 bytes gives 33.
                        int percent = (int) ((currentLength / (double) totalLength) * 100);
                        if (fileUpload.isShow_progress()) {
                            uploadDialog.setProgress(percent);
                            if (percent == 100) {
                                uploadDialog.dismiss();
                            }
                        } else {
                            // Without a dialog, progress reaches the page in steps. At 1572864
                            // bytes or more the step count is totalLength / 524288, at least 3,
                            // and each step is 100 / step. Example: 5242880 bytes gives 10 steps
                            // of 10, with updates at 10, 20 … 100; 2097152 bytes gives 4 steps of
                            // 25. A step fires only when percent equals its target exactly.
                            if (totalLength >= 1572864L) {
                                // 1.5M及以上的文件按512K分段回调进度
                                long sectTotalLength = totalLength / 524288L;
                                long step = Math.max(3, sectTotalLength);
                                step = Math.round(step);
                                long speStep = 100 / step;
                                speStep = Math.round(speStep);
                                if (increasePo[0] < step && percent == (increasePo[0] + 1) * speStep) {
                                    increasePo[0] = increasePo[0] + 1;
                                    Log.e(key, percent + "");
                                    final FileUploadProgressResult progressResult = new FileUploadProgressResult();
                                    progressResult.setData(new FileUploadProgressResult.FileUploadProgressData(fileUpload.getTask_id(), percent, currentLength, totalLength));

                                    // sendResult is posted through runOnUiThread when the listener
                                    // runs off the main thread, and is called directly otherwise.
                                    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sendResult("media.file.onProgressUpdate", progressResult);
                                            }
                                        });
                                    } else {
                                        sendResult("media.file.onProgressUpdate", progressResult);
                                    }
                                }
                            } else {
                                // Smaller files use three steps of 33 (a third of 100, rounded),
                                // so updates fire at 33, 66 and 99.
                                float step = (float) (1.0 / 3.0);
                                float speStep = step * 100;
                                speStep = Math.round(speStep);
                                if (increasePo[0] < 3 && percent == (increasePo[0] + 1) * speStep) {
                                    increasePo[0] = increasePo[0] + 1;
                                    Log.e(key, percent + "");
                                    final FileUploadProgressResult progressResult = new FileUploadProgressResult();

                                    progressResult.setData(new FileUploadProgressResult.FileUploadProgressData(fileUpload.getTask_id(), percent, currentLength, totalLength));
                                    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sendResult("media.file.onProgressUpdate", progressResult);
                                            }
                                        });
                                    } else {
                                        sendResult("media.file.onProgressUpdate", progressResult);

                                    }
                                }
                            }
                            // Without a dialog, reaching 100 always sends an update, in addition
                            // to any step that also landed on 100; the 10-step case above sends
                            // two.
                            if (percent == 100) {
                                final FileUploadProgressResult progressResult = new FileUploadProgressResult();
                                progressResult.setData(new FileUploadProgressResult.FileUploadProgressData(fileUpload.getTask_id(), percent, currentLength, totalLength));
                                if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sendResult("media.file.onProgressUpdate", progressResult);
                                        }
                                    });
                                } else {
                                    sendResult("media.file.onProgressUpdate", progressResult);
                                }
                            }
                        }
                    }
                };

                // The listener is passed into the request body together with the file; the last
                // argument is the request's unresolved first entry.
                UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(new File(filePath), listener, fileUpload.getFiles().get(0));
                MultipartBody.Part part = MultipartBody.Part.createFormData(fileUpload.getName(), filePath, fileRequestBody);
                Map<String, RequestBody> paraMap = RequestBodyUtil.toRequestBodyMap(fileUpload.getForm_data());
                // onUploadDone and onUploadResult receive this FileUploadRequest back and use its
                // task_id and file count to decide when every file is done.
                presenter.uploadFileWithParts(fileUpload.getUrl(), fileUpload.getHeader(), paraMap, part, filePath, fileUpload);
            } else {
                //多文件，使用默认进度条
                String filePath = fileUpload.getFiles().get(0);
                // For several files the dialog counts files: its max is the file count, its
                // message starts at "（0/n）", and each finished file advances it by one in
                // onUploadDone or onUploadResult.
                if (fileUpload.isShow_progress()) {
                    uploadDialog = DialogHelper.instance.createUploadDialog(this, fileUpload.getTitle(), fileUpload.getContent() + "（0/" + fileUpload.getFiles().size() + "）", "取消", fileUpload.getFiles().size(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendResult("media.file.upload", new BaseSDKResult(JsSDKResultCode.USER_CANCEL));
                            com.valvotra.app.http.CallManager.getInstance().cancelAll();
                            uploadDialog.dismiss();
                        }
                    });
                    uploadDialog.show(getSupportFragmentManager(), filePath);
                }
                // One request per file, all started together; each uses the same part name, form
                // data, headers and request object.
                for (String t_filePath : fileUpload.getFiles()) {
                    String pathUri = UriUtil.getPath(mActivity, Uri.parse(t_filePath));
                    if (!TextUtils.isEmpty(pathUri)) {
                        t_filePath = pathUri;
                    }
                    MultipartBody.Part part = RequestBodyUtil.createFilePart(fileUpload.getName(), t_filePath);
                    Map<String, RequestBody> paraMap = RequestBodyUtil.toRequestBodyMap(fileUpload.getForm_data());
                    presenter.uploadFileWithParts(fileUpload.getUrl(), fileUpload.getHeader(), paraMap, part, t_filePath, fileUpload);
                }
            }
        } else {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
        return null;
    }

    @Override
    public BaseSDKResult onHttpRequest(HttpRequest httpRequest, JsCallback callback) {
        BaseSDKResult result;
        if (null != httpRequest) {
            presenter.uploadFile(httpRequest.getUrl(), httpRequest.getMethod(), httpRequest.getHeader(),
                    httpRequest.getData(), httpRequest.getTimeout(), httpRequest.getTask_id());
            result = null;
        } else {
            result = new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }

        return result;
    }

    @Override
    public BaseSDKResult onFilePreview(FilePreviewRequest filePreviewRequest, JsCallback baseSDKRequestBridgeCallback) {
        presenter.setFileShared(filePreviewRequest.getUrl(), filePreviewRequest.getName(), filePreviewRequest.getShow_share_btn());
        return null;
    }

    @Override
    public BaseSDKResult onNetDiskSave(NetDiskSaveRequest netDiskSaveRequest, JsCallback baseSDKRequestBridgeCallback) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("cloud_app_id", netDiskSaveRequest.getCloud_app_id());
        paraMap.put("name", netDiskSaveRequest.getName());
        paraMap.put("org_id", UserSession.getOrgId(this));
        paraMap.put("path", netDiskSaveRequest.getPath());
        paraMap.put("url", netDiskSaveRequest.getUrl());
        presenter.requestFileList(paraMap);
        return null;
    }

    @Override
    public BaseSDKResult onFaceVerify(BaseSDKRequest faceVerify, JsCallback baseSDKRequestBridgeCallback) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (PermissionChecker.requestCameraPermission(this, REQUEST_FACE_VERIFY)) {
                startActivityForResult(new Intent(this, FaceDetectActivity.class), REQUEST_FACE_VERIFY);
            }
            return null;
        } else {
            return new BaseSDKResult(JsSDKResultCode.ANDROID_VERSION_TOO_LOW);
        }

    }

    @Override
    public BaseSDKResult onGetUserInfoList(GetUserInfoListRequest userInfoRequest, JsCallback callback) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("member_ids", userInfoRequest.getUsers());
        paraMap.put("org_id", UserSession.getOrgId(mActivity));
        presenter.requestFileDetail(paraMap);
        return null;
    }

    @Override
    public BaseSDKResult onPublicFileUpload(PublicFileUploadRequest publicFileUploadRequest, JsCallback callback) {
        if (publicFileUploadRequest == null
                || TextUtils.isEmpty(publicFileUploadRequest.getPath())
                || TextUtils.isEmpty(publicFileUploadRequest.getTask_id())) {
            return new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
        Map<String, Object> paramMap = new HashMap<>();
        File file = new File(publicFileUploadRequest.getPath());
        if (!(file.exists() && file.isFile())) {
            return new BaseSDKResult(JsSDKResultCode.FILE_IS_NOT_EXIST);
        }
        MultipartBody.Part part = RequestBodyUtil.createFilePart("file", publicFileUploadRequest.getPath());

        paramMap.put("name", file.getName());
        paramMap.put("size", file.length());
        paramMap.put("compressed", false);
        Map<String, RequestBody> reqBodyMap = RequestBodyUtil.toRequestBodyMap(paramMap);

        presenter.uploadPublicFile(publicFileUploadRequest, reqBodyMap, part);
        return null;
    }

    @Override
    public BaseSDKResult onOpenWithOtherApp(OpenWithOtherAppRequest openWithOtherAppRequest, JsCallback callback) {
        if (openWithOtherAppRequest == null || TextUtils.isEmpty(openWithOtherAppRequest.getUrl())) {
            return new BaseSDKResult<>(JsSDKResultCode.OVAL_ERROR);
        }
        this.pendingOpenRequest = openWithOtherAppRequest;
        if (PermissionChecker.requestWriteStoragePermission(this, REQUEST_OPEN_WITH_OTHER_APP)) {
            downloadAndShare(openWithOtherAppRequest);
        } else {
            return new BaseSDKResult<>(JsSDKResultCode.USER_CANCEL);
        }
        return null;
    }

    private void downloadAndShare(final OpenWithOtherAppRequest openWithOtherAppRequest) {
        // The request name is joined onto the folder, so isInsideFolder turns away names that
        // resolve outside it, such as "../x.pdf", with OVAL_ERROR before anything is downloaded.
        final String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Deli/files/";
        final String filePath = fileDir + openWithOtherAppRequest.getName();
        if (!isInsideFolder(new File(fileDir), new File(filePath))) {
            sendResult("media.file.openWithOtherApp", new BaseSDKResult(JsSDKResultCode.OVAL_ERROR));
            return;
        }
        // The download and the file write both run on io threads; the progress dialog, the error
        // reply and the share chooser are moved to the main thread with runOnUiThread.
        DownloadApi.getInstance().download(openWithOtherAppRequest.getUrl())
                .map(new Function<ResponseBody, okio.BufferedSource>() {
                    @Override
                    public okio.BufferedSource apply(ResponseBody responseBody)
                            throws Exception {
                        return responseBody.source();
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new DisposableObserver<okio.BufferedSource>() {
                    @Override
                    public void onNext(okio.BufferedSource source) {
                        // A write failure disposes the subscription and goes through onError, so
                        // the page gets FILE_IS_NOT_DOWNLOAD and the progress dialog closes.
                        try {
                            FileUtil.writeToFile(source, new File(filePath));
                        } catch (IOException e) {
                            e.printStackTrace();
                            dispose();
                            onError(e);
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressUtil.displaySpecialProgress(DeliWebViewActivity.this, "请稍后...", true, null);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressUtil.displaySpecialProgress(DeliWebViewActivity.this, "请稍后...", false, null);
                                sendResult("media.file.openWithOtherApp", new BaseSDKResult(JsSDKResultCode.FILE_IS_NOT_DOWNLOAD));
                            }
                        });

                    }

                    @Override
                    public void onComplete() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProgressUtil.displaySpecialProgress(DeliWebViewActivity.this, "请稍后...", false, null);
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                        filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
                                sendIntent.setType(type != null ? type : "*/*");
                                // The file is shared as a FileProvider content URI whose authority
                                // is the package name plus ".FileProvider"; FileProvider needs
                                // this to match a declared provider.
                                sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(DeliWebViewActivity.this, getPackageName() + ".FileProvider", new File(filePath)));
                                startActivity(Intent.createChooser(sendIntent, "分享文件"));
                            }
                        });
                    }
                });
    }

    /**
     * Compares canonical paths, so ".." and symlinks are resolved before the prefix test, and any
     * IOException counts as outside. The added separator stops "/data/files2/x" from passing for
     * folder "/data/files", while "/data/files/x" passes.
     */
    public static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onPublicUploadSuccess(PublicFileUploadRequest publicFileUploadRequest, FileInfo fileInfo) {
        PublicUploadFileResult publicUploadFileResult = new PublicUploadFileResult();
        PublicUploadFileResult.PublicUploadFileInfo publicUploadFileInfo = new PublicUploadFileResult.PublicUploadFileInfo();
        publicUploadFileInfo.setTask_id(publicFileUploadRequest.getTask_id());
        publicUploadFileInfo.setData(fileInfo);
        publicUploadFileResult.setData(publicUploadFileInfo);
        sendResult("media.file.publicUpload", publicUploadFileResult);
    }

    @Override
    public void onPublicUploadError(PublicFileUploadRequest publicFileUploadRequest, ExceptionHandler.GivenMessageException e) {
        PublicUploadFileResult publicUploadFileResult = new PublicUploadFileResult();
        PublicUploadFileResult.PublicUploadFileInfo publicUploadFileInfo = new PublicUploadFileResult.PublicUploadFileInfo();
        publicUploadFileInfo.setTask_id(publicFileUploadRequest.getTask_id());

        // Non-numeric codes and codes above 1000 both become 14001, and other codes pass through:
        // "404" stays 404, and "20003" becomes 14001.
        int code;
        try {
            code = Integer.parseInt(e.getCode());
        } catch (NumberFormatException ne) {
            ne.printStackTrace();
            code = 14001;
        }
        if (code > 1000) {
            publicUploadFileResult.setCode(14001);
        } else {
            publicUploadFileResult.setCode(code);
        }
        publicUploadFileResult.setMsg(e.getMessage());
        publicUploadFileResult.setData(publicUploadFileInfo);
        sendResult("media.file.publicUpload", publicUploadFileResult);
    }

    @Override
    public BaseSDKResult onCheckJsApis(MethodCheckJsApisRequest methodCheckJsApisRequest, JsCallback callback) {
        BaseSDKResult result;
        if (null != methodCheckJsApisRequest) {
            presenter.requestFolder(methodCheckJsApisRequest.getUrl(), methodCheckJsApisRequest.getPath(),
                    methodCheckJsApisRequest.getType(), methodCheckJsApisRequest.getParams());
            result = null;
        } else {
            result = new BaseSDKResult(JsSDKResultCode.OVAL_ERROR);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        BaseSDKResult result = new BaseSDKResult<>(JsSDKResultCode.USER_CANCEL);
        switch (requestCode) {
            case REQUEST_SELECT_PEOPLE: {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    // A true "select_people_response_data" extra means the picker succeeded, so
                    // nothing is sent here.
                    boolean isSuccess = data.getBooleanExtra("select_people_response_data", false);
                    if (!isSuccess) {
                        sendResult("eplus.organization.selectUser", result);
                    }
                } else {
                    sendResult("eplus.organization.selectUser", result);
                }
            }
            break;
            case REQUEST_SELECT_USER:
                if (resultCode == Activity.RESULT_OK) {
                    boolean isSuccess = data != null && data.getBooleanExtra("select_department_response_data", false);
                    if (!isSuccess) {
                        sendResult("eplus.organization.selectUser", new BaseSDKResult(JsSDKResultCode.UNKNOWN_ERROR));
                    }
                } else {
                    // A non-OK result code equal to OVAL_ERROR's code is passed on as OVAL_ERROR;
                    // any other, including RESULT_CANCELED, becomes USER_CANCEL.
                    if (resultCode == JsSDKResultCode.OVAL_ERROR.getCode()) {
                        sendResult("eplus.organization.selectUser", new BaseSDKResult(JsSDKResultCode.OVAL_ERROR));
                    } else {
                        sendResult("eplus.organization.selectUser", result);
                    }
                }
                break;
            case REQUEST_SELECT_DEPARTMENT:
                if (resultCode == Activity.RESULT_OK) {
                    boolean isSuccess = data != null && data.getBooleanExtra("select_department_response_data", false);
                    if (!isSuccess) {
                        sendResult("eplus.organization.selectDept", new BaseSDKResult(JsSDKResultCode.UNKNOWN_ERROR));
                    }
                } else {
                    if (resultCode == JsSDKResultCode.OVAL_ERROR.getCode()) {
                        sendResult("eplus.organization.selectDept", new BaseSDKResult(JsSDKResultCode.OVAL_ERROR));
                    } else {
                        sendResult("eplus.organization.selectDept", result);
                    }
                }

                break;
            case REQUEST_CHOOSE_DISK:
                // Always replies USER_CANCEL; no method in this class sends a successful
                // "eplus.disk.choose" reply.
                sendResult("eplus.disk.choose", result);
                break;
            case REQUEST_FACE_VERIFY: {
                if (null != data && resultCode == Activity.RESULT_OK) {
                    String url = data.getStringExtra("key_pic_photo_url");
                    String picPath = data.getStringExtra("key_pic_local_path");

                    FaceCaptureResult faceCaptureResult = new FaceCaptureResult();
                    FaceCaptureResult.FaceCaptureResultInfo faceCaptureResultInfo = new FaceCaptureResult.FaceCaptureResultInfo();
                    faceCaptureResultInfo.setUrl(url);
                    // UriUtil.parseUri turns the local picture path into a URI, with Uri.parse as
                    // the fallback when it returns null; the picture is then Base64-encoded and
                    // sent with the remote URL.
                    String base64String = ImageUtil.toBase64(UriUtil.parseUri(picPath) == null ? Uri.parse(picPath) : UriUtil.parseUri(picPath));

                    faceCaptureResultInfo.setData(base64String);
                    faceCaptureResult.setData(faceCaptureResultInfo);
                    sendResult("eplus.user.faceVerify", faceCaptureResult);
                } else {
                    sendResult("eplus.user.faceVerify", new BaseSDKResult(JsSDKResultCode.USER_CANCEL));
                }
            }
            break;
            default:
                break;
        }
        // super runs for every request code, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showGroupUserDetail(GroupUserDetailModel groupUserDetailModel) {
        BaseSDKResult<GroupUserDetailModel> userInfoResult = new BaseSDKResult<GroupUserDetailModel>();
        userInfoResult.setData(groupUserDetailModel);
        sendResult("eplus.user.get", userInfoResult);
    }

    @Override
    public void onError2(ExceptionHandler.GivenMessageException e) {
        MethodCheckJsApisResult baseResponse = new MethodCheckJsApisResult();
        baseResponse.setData(new BaseResponse<>(e.getCode(), e.getMessage()));
        sendResult("eplus.user.get", baseResponse);
    }

    @Override
    public void showGroupDetail(GroupDetailModel groupDetailModel) {
        BaseSDKResult<GroupDetailModel> userInfoResult = new BaseSDKResult<GroupDetailModel>();
        userInfoResult.setData(groupDetailModel);
        sendResult("eplus.organization.get", userInfoResult);
    }

    @Override
    public void onDeleteError(ExceptionHandler.GivenMessageException e) {
        MethodCheckJsApisResult baseResponse = new MethodCheckJsApisResult();
        baseResponse.setData(new BaseResponse(e.getCode(), e.getMessage()));
        sendResult("eplus.organization.get", baseResponse);
    }

    @Override
    public void onFormSubmitted(Map<String, Object> data) {
        MethodCheckJsApisResult baseResponse = new MethodCheckJsApisResult();
        baseResponse.setData(new BaseResponse(data));
        sendResult("eplus.check.auth", baseResponse);
    }

    @Override
    public void onRenameError(ExceptionHandler.GivenMessageException e) {
        MethodCheckJsApisResult baseResponse = new MethodCheckJsApisResult();
        baseResponse.setData(new BaseResponse(e.getCode(), e.getMessage()));
        sendResult("eplus.check.auth", baseResponse);
    }

    @Override
    public void onUploadDone(String filePath, FileUploadRequest fileUploadRequest, int size, Map<String, Object> uploadHeader, JsonObject object) {

        FileUploadResult.UploadFileData uploadFileData = new FileUploadResult.UploadFileData(filePath, object, size, uploadHeader, fileUploadRequest.getTask_id());
        // The first finished file for a task_id starts a new list, and put stores it back.
        List<FileUploadResult.UploadFileData> fileUploadResultData = uploadResults.get(fileUploadRequest.getTask_id());
        if (null == fileUploadResultData) {
            fileUploadResultData = new ArrayList<>();
        }
        fileUploadResultData.add(uploadFileData);
        uploadResults.put(fileUploadRequest.getTask_id(), fileUploadResultData);

        if (null != fileUploadRequest && fileUploadRequest.isShow_progress()) {
            if (uploadDialog != null && uploadDialog.isVisible()) {
                // For several files the dialog's max is the file count, so the running count
                // serves as its progress.
                uploadDialog.setProgress(fileUploadResultData.size());
                uploadDialog.setMessage(fileUploadRequest.getContent() + "（" + fileUploadResultData.size() + "/" + fileUploadRequest.getFiles().size() + "）");
            }
        } else {
            if (fileUploadRequest.getFiles().size() > 1) {
                FileUploadProgressResult progressResult = new FileUploadProgressResult();
                // Without a dialog, multi-file progress is the share of files done: 2 of 3 gives
                // (2 / 3.0) × 100, truncated to 66. Single-file uploads skip this because
                // onDetailProgress reports their bytes.
                progressResult.setData(new FileUploadProgressResult.FileUploadProgressData(fileUploadRequest.getTask_id(), (int) ((fileUploadResultData.size() / (double) fileUploadRequest.getFiles().size()) * 100)));
                sendResult("media.file.onProgressUpdate", progressResult);
            }
        }

        if (null != fileUploadRequest
                && null != fileUploadRequest.getFiles()
                && fileUploadRequest.getFiles().size() == fileUploadResultData.size()) {
            FileUploadResult fileUploadResult = new FileUploadResult();
            fileUploadResult.setData(fileUploadResultData);
            sendResult("media.file.upload", fileUploadResult);
            if (null != fileUploadRequest && fileUploadRequest.isShow_progress()) {
                if (uploadDialog != null && uploadDialog.isVisible()) {
                    // Dismissal is posted 300 ms later on a Handler bound to the current thread's
                    // looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadDialog.dismiss();
                        }
                    }, 300);
                }
            }
            // Removing the entry lets a later upload reuse the same task_id and start from an
            // empty list.
            uploadResults.remove(fileUploadRequest.getTask_id());
        }

    }

    @Override
    public void onUploadResult(String filePath, FileUploadRequest fileUploadRequest, int size) {
        FileUploadResult.UploadFileData uploadFileData = new FileUploadResult.UploadFileData(filePath, size, fileUploadRequest.getTask_id());

        List<FileUploadResult.UploadFileData> fileUploadResultData = uploadResults.get(fileUploadRequest.getTask_id());
        if (null == fileUploadResultData) {
            fileUploadResultData = new ArrayList<>();
        }
        fileUploadResultData.add(uploadFileData);
        uploadResults.put(fileUploadRequest.getTask_id(), fileUploadResultData);

        if (null != fileUploadRequest && fileUploadRequest.isShow_progress()) {
            if (uploadDialog != null && uploadDialog.isVisible()) {
                uploadDialog.setProgress(fileUploadResultData.size());
                uploadDialog.setMessage(fileUploadRequest.getContent() + "（" + fileUploadResultData.size() + "/" + fileUploadRequest.getFiles().size() + "）");
            }
        } else {
            if (fileUploadRequest.getFiles().size() > 1) {
                FileUploadProgressResult progressResult = new FileUploadProgressResult();
                progressResult.setData(new FileUploadProgressResult.FileUploadProgressData(fileUploadRequest.getTask_id(), (int) ((fileUploadResultData.size() / (double) fileUploadRequest.getFiles().size()) * 100)));
                sendResult("media.file.onProgressUpdate", progressResult);
            }
        }

        if (null != fileUploadRequest
                && null != fileUploadRequest.getFiles()
                && fileUploadRequest.getFiles().size() == fileUploadResultData.size()) {
            FileUploadResult fileUploadResult = new FileUploadResult();
            fileUploadResult.setData(fileUploadResultData);
            sendResult("media.file.upload", fileUploadResult);
            if (null != fileUploadRequest && fileUploadRequest.isShow_progress()) {
                if (uploadDialog != null && uploadDialog.isVisible()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadDialog.dismiss();
                        }
                    }, 300);
                }
            }
            uploadResults.remove(fileUploadRequest.getTask_id());
        }
    }

    @Override
    public void onRequestSuccess(Map<String, Object> header, int code, JsonObject object, String task_id) {
        BaseSDKResult<HttpRequestResult.HttpRequestResponse> result = new HttpRequestResult();
        result.setMethod("tool.http.request");
        result.setData(new HttpRequestResult.HttpRequestResponse(object, code, task_id, header));
        sendResult("tool.http.request", result);
    }

    @Override
    public void onCodeError(int result, String task_id) {
        if (result == 1000) {
            BaseSDKResult baseSDKResult = new BaseSDKResult<>(JsSDKResultCode.NETWORK_TIME_OUT);
            sendResult("tool.http.request", baseSDKResult);
        } else {
            BaseSDKResult baseSDKResult = new BaseSDKResult<>(JsSDKResultCode.NETWORK_OTHER_ERROR);
            sendResult("tool.http.request", baseSDKResult);
        }
    }

    /**
     * 跳转到文件预览页面
     */
    @Override
    public void showPreview(PreviewFileProperty propertyWrapper, boolean fullScreen) {
        String fileUrl = propertyWrapper.getFile_url();
        FileTypeEnum fileTypeEnum;

        // The result code is checked before the extension, so result 0 or FILE_TO_BIG's code wins
        // even for image names. Otherwise the whole extension must match: "jpeg" gives IMAGE,
        // "gif" gives GIF, and "pdf" gives FILE_NOT_SUPPORT.
        int code = propertyWrapper.getResult();
        if (code == 0) {
            fileTypeEnum = FileTypeEnum.REMOTE_OFFICE_FILE;
        } else if (FileTypeEnum.FILE_TO_BIG.getCode() == code) {
            fileTypeEnum = FileTypeEnum.FILE_TO_BIG;
        } else if (com.valvotra.app.commom.utils.tool.media.FileUtil.getExtension(fileUrl).matches("((jpg)|(jpeg)|(png)|(bmp)|(webp))")) {
            fileTypeEnum = FileTypeEnum.IMAGE;
        } else if (com.valvotra.app.commom.utils.tool.media.FileUtil.getExtension(fileUrl).matches("(gif)")) {
            fileTypeEnum = FileTypeEnum.GIF;
        } else {
            fileTypeEnum = FileTypeEnum.FILE_NOT_SUPPORT;
        }

        // The file size must be a decimal string; otherwise Long.parseLong throws
        // NumberFormatException before the preview opens or any reply is sent.
        RouterHelper.getProvider(IRouterExternalProvider.class).openPreview(propertyWrapper,
                propertyWrapper.getFile_name(),
                util.FileSizeUtils.formatFileSize(Long.parseLong(propertyWrapper.getFile_size()), 3),
                propertyWrapper.getFile_url(),
                propertyWrapper.getPreview_url(),
                fileTypeEnum,
                fullScreen);
        // Success is reported as soon as the preview screen has been requested.
        BaseSDKResult baseSDKResult = new BaseSDKResult<>();
        sendResult("media.file.preview", baseSDKResult);
    }

    @Override
    public void onMoveError(ExceptionHandler.GivenMessageException e) {
        // The error code is converted by errorCode; onPreviewError delegates here, so both report
        // on "media.file.preview".
        sendResult("media.file.preview", new BaseSDKResult<>(errorCode(e), e.getMessage()));
    }

    @Override
    public void onPreviewError(ExceptionHandler.GivenMessageException e) {
        onMoveError(e);
    }

    @Override
    public void showWpsNetDisk(final WpsNetDiskModel netDiskModel) {
        if (TextUtils.isEmpty(netDiskModel.getOauth_url())) {
            BaseSDKResult<NetDiskSaveFileResult.NetDiskSaveFileModel> baseSDKResult = new NetDiskSaveFileResult();
            NetDiskSaveFileResult.NetDiskSaveFileModel netDiskSaveFileModel = new NetDiskSaveFileResult.NetDiskSaveFileModel();
            netDiskSaveFileModel.setTask_id(netDiskModel.getTask_id());
            baseSDKResult.setData(netDiskSaveFileModel);
            sendResult("eplus.disk.save", baseSDKResult);
        } else {
            Intent intent = new Intent();
            intent.putExtra("key_sdk_webview_request_url", netDiskModel.getOauth_url());
            intent.setClass(this, DeliWebViewNetDiskActivity.class);
            startActivity(intent);
            // Only one wait is kept: any earlier subscription is disposed before the new one
            // replaces it.
            if (netDiskDisposable != null) {
                netDiskDisposable.dispose();
            }
            netDiskDisposable = RxBus.getInstance().toObservable(String.class).subscribe(new io.reactivex.functions.Consumer<String>() {
                @Override
                public void accept(String data) throws Exception {
                    if (data.equals("success")) {
                        BaseSDKResult<NetDiskSaveFileResult.NetDiskSaveFileModel> baseSDKResult = new NetDiskSaveFileResult();
                        NetDiskSaveFileResult.NetDiskSaveFileModel netDiskSaveFileModel = new NetDiskSaveFileResult.NetDiskSaveFileModel();
                        netDiskSaveFileModel.setTask_id(netDiskModel.getTask_id());
                        baseSDKResult.setData(netDiskSaveFileModel);
                        sendResult("eplus.disk.save", baseSDKResult);
                    }
                }
            });
        }

    }

    @Override
    public void onCreateError(ExceptionHandler.GivenMessageException e) {
        // Net disk failures reply on "eplus.disk.save" with the code from errorCode and the
        // error's message.
        sendResult("eplus.disk.save", new BaseSDKResult<>(errorCode(e), e.getMessage()));
    }

    @Override
    public void showGroupUsers(List<GroupUserModel> groupUserModelList) {
        BaseSDKResult<List<GetUserInfoListResult.GetUserInfoListResultData>> getUserInfoListResult = new GetUserInfoListResult();
        List<GetUserInfoListResult.GetUserInfoListResultData> userInfoList = new ArrayList<>();
        for (GroupUserModel groupUserModel : groupUserModelList) {
            GetUserInfoListResult.GetUserInfoListResultData getUserInfoListResultData = new GetUserInfoListResult.GetUserInfoListResultData();
            getUserInfoListResultData.setUser_id(groupUserModel.getUser_id());
            getUserInfoListResultData.setMember_id(groupUserModel.getMember_id());
            getUserInfoListResultData.setMobile(groupUserModel.getMobile());
            getUserInfoListResultData.setEmployee_num(groupUserModel.getEmployee_num());
            getUserInfoListResultData.setName(groupUserModel.getName());
            getUserInfoListResultData.setAvatar(groupUserModel.getAvatar());
            userInfoList.add(getUserInfoListResultData);
        }
        getUserInfoListResult.setData(userInfoList);
        sendResult("eplus.organization.getUserInfo", getUserInfoListResult);
    }

    @Override
    public void onLoadError(ExceptionHandler.GivenMessageException e) {
        // Failures for the user info list reply on "eplus.organization.getUserInfo" with the code
        // from errorCode.
        sendResult("eplus.organization.getUserInfo", new BaseSDKResult(errorCode(e), e.getMessage()));
    }

    /** The error's code as a number, or UNKNOWN_ERROR's code when it is not one. */
    private static int errorCode(ExceptionHandler.GivenMessageException e) {
        // Example: "403" returns 403, and "E01" returns UNKNOWN_ERROR's code.
        try {
            return Integer.parseInt(e.getCode());
        } catch (NumberFormatException ne) {
            return JsSDKResultCode.UNKNOWN_ERROR.getCode();
        }
    }

    // 根据分辨率取出适配的icon
    private int getIconSize() {
        // Width bands: 1440 and up gives 65, 1080–1439 gives 60, 720–1079 gives 55 and 480–719
        // gives 40; below 480 the initial 60 stays. An 800-pixel-wide screen gives 55.
        int resultSize = 60;
        int windowsWidth = ScreenUtils.getScreenWidth();
        if (windowsWidth >= 1440) {
            resultSize = 65;
        } else if (windowsWidth < 1440 && windowsWidth >= 1080) {
            resultSize = 60;
        } else if (windowsWidth < 1080 && windowsWidth >= 720) {
            resultSize = 55;
        } else if (windowsWidth < 720 && windowsWidth >= 480) {
            resultSize = 40;
        }
        return resultSize;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults counts as failure, and any entry equal to -1 (PERMISSION_DENIED)
        // fails the whole request.
        boolean allSuccess = true;
        if (grantResults.length == 0) {
            allSuccess = false;
        } else {
            for (int grantResult : grantResults) {
                if (grantResult == -1) {
                    allSuccess = false;
                    break;
                }
            }
        }

        switch (requestCode) {
            // A grant resumes the flow that asked for it; a refusal shows a dialog pointing to the
            // settings path and sends no bridge reply.
            case REQUEST_FACE_VERIFY:
                if (allSuccess) {
                    startActivityForResult(new Intent(this, FaceDetectActivity.class), REQUEST_FACE_VERIFY);
                } else {
                    DialogUtils.showMessage(DeliWebViewActivity.this
                            , "需要获得相机权限，以正常使用扫一扫、拍照等功能；设置路径：设置→应用→示例应用→权限→相机");
                }
                break;
            case REQUEST_OPEN_WITH_OTHER_APP:
                if (allSuccess) {
                    downloadAndShare(pendingOpenRequest);
                } else {
                    DialogUtils.showMessage(DeliWebViewActivity.this
                            , "我们需要获取存储空间，储存相关信息；否则，您将无法正常使用示例应用，设置路径：设置→应用→示例应用→权限→读写手机储存");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public BaseSDKResult onGetSession(SessionGetRequest sessionGetRequest, JsCallback callback) {
        return null;
    }

    @Override
    public BaseSDKResult onPickFiles(PickFilesRequest pickFilesRequest, JsCallback callback) {
        return null;
    }
}
