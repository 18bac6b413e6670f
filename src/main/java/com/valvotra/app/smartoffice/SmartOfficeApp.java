package com.valvotra.app.smartoffice;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import app.ad.TTAdManagerHolder;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.jgssp.ADJgSdk;
import cn.jiguang.jgssp.config.ADJgInitConfig;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.clj.fastble.BleManager;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.tools.ToolsInitializer;
import com.valvotra.app.tools.service.CustomNotificationJobIntentService;
import com.valvotra.app.tools.utils.PermissionsUtil;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.quick.qt.commonsdk.QtConfigure;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.baidu.idl.face.platform.listener.IInitCallback;

import logging.LogConfig;

import navigation.RouterNavigator;

import prefs.PrefsUtils;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import app.ble.ScreenUtils;

import startup.MainProcessInitializer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartOfficeApp extends Application {
    /**
     * Set at the start of onCreate. Every static helper below passes it as the Context, so they
     * need onCreate to have run.
     */
    private static SmartOfficeApp sInstance;

    static {
        // 设置全局默认的下拉刷新头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Transparent background with the main color as the accent.
                // setEnableLastTime(false) hides the last-refresh time line.
                layout.setPrimaryColorsId(android.R.color.transparent,R.color.deli_main_color);
                return new ClassicsHeader(context).setEnableLastTime(false);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, makes classes from secondary dex files loadable as
        // early as possible.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any module init, so init code that calls getInstance() gets a non-null
        // instance.
        sInstance = this;
        //分割打包
        MultiDex.install(this);
        // These module inits run in every process the app starts, unlike MainProcessInitializer
        // below.
        com.valvotra.app.commom.CommonApp.init(this);
        com.valvotra.app.http.HttpApp.init(this);
        com.valvotra.app.localprint.LocalPrintApp.init(this);
        com.valvotra.app.comm.CommApp.init(this);
        com.valvotra.app.deiui.DeiuiApp.INSTANCE.init(this);
        util.AppContext.init(this);
        ScreenUtils.init(this);
        // Resolved through the private helper at the bottom. If it returns null, the comparison
        // with the package name fails and the main-process init is skipped.
        String processName = getProcessName(this);
        // 仅在主进程中初始化
        if (TextUtils.equals(processName, getPackageName())) {
            MainProcessInitializer.init(this);
        }

        ToolsInitializer.initCore(this);
        RouterNavigator.init(this);
        // Must run before any WebView is created in this process, because the data directory
        // suffix cannot be set after that.
        initStorageAndBaseDirs();
        // Consent gate: with the key absent (first launch) the default false leads to the else
        // branch, so services, BLE, push, face and ad SDKs start only after the user has accepted.
        if(PrefsUtils.getBoolean(this, "has_accept_privacy", false)){
            //获取版本更新
            startBackgroundServices();
            BleManager.getInstance().init(this);
            ToolsInitializer.init(this);

            // DEBUG is false in this build, so this branch runs: analytics logging is off and push
            // starts with false.
            if (!BuildInfo.DEBUG) {
                //关闭程序内的 LogCat 日志
                QtConfigure.setLogEnabled(false);
                //极光初始化
                com.valvotra.app.tools.jpush.JPushManager.init(this, false);

            } else {
                //开启程序内的 LogCat 日志
                QtConfigure.setLogEnabled(true);
                //日志初始化
                LogConfig.getInstance().init(this);
                //极光初始化
                com.valvotra.app.tools.jpush.JPushManager.init(this, true);

            }
            // init face sdk
            initFaceDetection();

            // Ad SDKs are initialised last, still inside the consent branch.
            initThirdPartySdks();
        } else {
            // 禁用所有极光功能
            cn.jiguang.api.utils.JCollectionAuth.setAuth(this, false);
        }
    }

    public static void initThirdPartySdks(){
        GDTAdSdk.init(SmartOfficeApp.sInstance, "YOUR_GDT_APP_ID");

        // Both preference checks default to false, so with no stored choice the ad SDK's global
        // settings are left untouched.
        if(PrefsUtils.getBoolean(SmartOfficeApp.sInstance, "key_is_close_personal_ad", false)){
            GlobalSetting.setPersonalizedState(1); // 设置为不使用个性化推荐服务
        }
        if(PrefsUtils.getBoolean(SmartOfficeApp.sInstance, "key_is_close_rock_ad", false)){
            Map<String, String> extraData = new HashMap<>();
            extraData.put("shakable", "0"); // 在请求广告时传入shakable字段，设置广点通的摇一摇开关
            GlobalSetting.setExtraUserData(extraData);
        }
        TTAdManagerHolder.init(SmartOfficeApp.sInstance);

        // The ad SDK is told that privacy was agreed. It may use OAID, Wi-Fi state, location and
        // external storage, but not phone state or the installed-app list.
        ADJgSdk.getInstance().init(SmartOfficeApp.sInstance,
                new ADJgInitConfig.Builder()
                        .appId("YOUR_ADJG_APP_ID")
                        .debug(false)
                        .agreePrivacyStrategy(true)
                        .isCanUseOaid(true)
                        .isCanUseWifiState(true)
                        .isCanUseLocation(true)
                        .isCanUsePhoneState(false)
                        .filterThirdQuestion(true)
                        .isCanReadInstallList(false)
                        .isCanUseReadWriteExternal(true)
                        .build());
    }

    /**
     * 有定位权限时缓存位置信息
     */
    public static void startLocationCacheService() {
        // Returns without queueing anything unless every precise-location permission is granted.
        if (!PermissionsUtil.hasAllPermissions(sInstance, PermissionsUtil.PRECISE_LOCATION_PERMISSIONS)) return;
        Intent intent = new Intent();
        intent.setAction("com.valvotra.app.smartoffice.action_cache_location");
        // The job service picks its task by the intent action. The update, dictionary and market
        // requests below use the same pattern with different actions.
        CustomNotificationJobIntentService.enqueueWork(sInstance, intent);
    }

    public static void createStorageDirs() {
        // The base directory comes first, then a shared folder under the external storage root and
        // its updates, photos and files subfolders. The parent is created before its children.
        com.valvotra.app.commom.utils.tool.media.FileUtil.createDir(AppConstants.BASE_DIR);
        com.valvotra.app.commom.utils.tool.media.FileUtil.createDir(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Deli/");
        com.valvotra.app.commom.utils.tool.media.FileUtil.createDir(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Deli/updates/");
        com.valvotra.app.commom.utils.tool.media.FileUtil.createDir(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Deli/photos/");
        com.valvotra.app.commom.utils.tool.media.FileUtil.createDir(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Deli/files/");
    }

    public static SmartOfficeApp getInstance() {
        return sInstance;
    }

    public static void startBackgroundServices() {
        // Directories are created before the three work items are queued.
        createStorageDirs();
        requestAppUpdate();
        requestPlatformDict();
        Intent intent = new Intent();
        intent.setAction("com.valvotra.app.smartoffice.action_get_is_new_market");
        CustomNotificationJobIntentService.enqueueWork(sInstance, intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 禁止APP字体大小跟随系统字体大小调节
        if (newConfig.fontScale != 1) {//非默认值
            // Calling getResources() here resets the font scale through the override below, before
            // super passes on the new configuration. Example: a system font scale of 1.3 is put
            // back to 1.0.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        //非默认值
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    public static void requestAppUpdate() {
        Intent intent = new Intent();
        intent.setAction("com.valvotra.app.smartoffice.action_get_update");
        // The update check is tagged with a fixed product key under "key_app_update".
        intent.putExtra("key_app_update", "deli_eplus_android_phone");
        CustomNotificationJobIntentService.enqueueWork(sInstance, intent);
    }

    public static void requestPlatformDict() {
        Intent intent = new Intent();
        intent.setAction("com.valvotra.app.smartoffice.action_get_platform_dict");
        CustomNotificationJobIntentService.enqueueWork(sInstance, intent);
    }


    /**
     * 非主进程中为 WebView 设置独立的数据目录
     */
    private void initStorageAndBaseDirs() {
        // Android P 及以上，多进程使用 WebView 时数据目录不能共用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This is the framework's no-argument getProcessName(), available from Android P,
            // hence the version check. The main process keeps the default WebView directory, and
            // every other process gets its own name as the suffix.
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public static CharSequence getAppLabel(Context context) {
        // Returns an empty string for a null context, a null package manager or any lookup
        // exception, so callers never receive null.
        if (context == null) {
            return "";
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return "";
            }
            return packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).loadLabel(packageManager);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 人脸识别sdk初始化
     */
    public static void initFaceDetection() {
        // Runs only on API levels above LOLLIPOP_MR1. The configuration is applied before
        // initialize so the SDK starts with these settings.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            configureFaceSdk();
            FaceSDKManager.getInstance().initialize(SmartOfficeApp.getInstance(), "YOUR_FACE_LICENSE_ID",
                    "idl-license.face-android", new IInitCallback() {
                        @Override
                        public void initSuccess() {
                            // Both outcomes are only logged. A failed init does not stop
                            // application startup.
                            Log.e("FaceSdk", "人脸识别初始化成功");
                        }

                        @Override
                        public void initFailure(int errCode, String errMsg) {
                            Log.e("FaceSdk", "人脸识别初始化失败 " + errCode + ":" + errMsg);

                        }
                    });
        }
    }


    /**
     * 配置人脸检测参数
     */
    private static void configureFaceSdk() {
        // Takes the SDK's current config object, changes it and writes it back at the end.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        config.setMinFaceSize(200);
        config.setNotRGBFaceThreshold(0.6f);
        config.A(0.1f);
        config.setBrightnessValue(82.0f);
        config.setBlurnessValue(0.5f);
        config.setHeadPitchValue(8);
        config.setHeadYawValue(8);
        config.setEyeClosedValue(0.7f);
        config.setCacheImageNum(3);
        config.F(true);
        config.setScale(1.0f);
        config.J(266);
        config.setSecType(0);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private String getProcessName(Context cxt) {
        // Finds this process by matching its pid in the running-process list. This works on API
        // levels below P, where the framework method does not exist. Returns null if the list is
        // null or no entry matches.
        ActivityManager am = (android.app.ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == android.os.Process.myPid()) {
                if (procInfo.processName != null) {
                    return procInfo.processName;
                }
            }
        }
        return null;
    }
}
