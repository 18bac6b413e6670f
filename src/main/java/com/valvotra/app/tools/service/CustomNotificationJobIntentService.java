/*
 * Runs background jobs queued on one JobIntentService. onHandleWork picks a job by the intent's
 * action, and each job runs on the service's worker thread. That is why the network calls wait
 * with blockingFirst and blockingGet. Each network job catches its own failures and only logs
 * them. Results land in the location_cache preferences, the PrefsUtils key "update", the DictInfo
 * table, or the user's profile.
 */
package com.valvotra.app.tools.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.valvotra.app.comm.dao.DictInfoDao;
import com.valvotra.app.comm.entity.appmanager.AppUpdateInfo;
import com.valvotra.app.comm.entity.file.FileInfo;
import com.valvotra.app.comm.entity.global.DictInfo;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.tools.utils.PermissionsUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.AppContext;
import app.api.AppManagerApi;
import app.api.FileApi;
import app.api.UserApi;
import app.api.GlobalConfigApi;
import app.ble.PackageInfoHelper;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import prefs.PrefsUtils;
import repository.Api;
import session.UserSession;

/**
 * Background work that the app queues by intent action. The location action caches the last
 * known location; the update and dictionary actions fetch the newest release and the code
 * dictionary from the cloud and keep them where the app reads them; the WeChat avatar action
 * copies a new user's WeChat avatar into the cloud's file store as their avatar.
 */
public class CustomNotificationJobIntentService extends JobIntentService {
    /**
     * JobIntentService needs the same job id for all work enqueued for one service class, so every
     * action shares this id.
     */
    private static final int JOB_ID = 1001;
    public static final String ACTION_CACHE_LOCATION = "com.valvotra.app.smartoffice.action_cache_location";
    static final String ACTION_GET_UPDATE = "com.valvotra.app.smartoffice.action_get_update";
    static final String ACTION_GET_PLATFORM_DICT = "com.valvotra.app.smartoffice.action_get_platform_dict";
    static final String ACTION_UPLOAD_WECHAT_AVATAR = "com.valvotra.app.smartoffice.action_upload_wechat_avatar";
    static final String PREFS = "location_cache";

    /**
     * Callers choose the job with one of the ACTION_ constants. The update job reads the extra
     * key_app_update, and the avatar job reads key_wechat_avatar_url.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, CustomNotificationJobIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // A missing action, or one that matches none of the four, is dropped without doing any
        // work.
        if (ACTION_CACHE_LOCATION.equals(intent.getAction())) {
            cacheLocation();
        } else if (ACTION_GET_UPDATE.equals(intent.getAction())) {
            fetchUpdate(intent.getStringExtra("key_app_update"));
        } else if (ACTION_GET_PLATFORM_DICT.equals(intent.getAction())) {
            fetchPlatformDict();
        } else if (ACTION_UPLOAD_WECHAT_AVATAR.equals(intent.getAction())) {
            uploadWechatAvatar(intent.getStringExtra("key_wechat_avatar_url"));
        }
    }

    /** The WeChat avatar copied into the cloud's file store and made the user's avatar (user info's avatar_url). */
    private void uploadWechatAvatar(String url) {
        // The image is fetched into memory with a fresh client, and try-with-resources closes the
        // response on every path. A response outside 200–299 ends the job without a log entry.
        try (Response image = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!image.isSuccessful()) return;
            // The bytes are sent as the multipart field "file", named avatar.jpg, with type
            // image/jpeg, whatever format the source served.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "avatar.jpg",
                    RequestBody.create(MediaType.parse("image/jpeg"), image.body().bytes()));
            BaseResponse<FileInfo> file = RetrofitManager.getInstance().createService(FileApi.class, true)
                    .uploadFile(new HashMap<>(), part).blockingFirst();
            if (file.isSuccess()) {
                // The profile map holds only the current user's id and the uploaded file's url.
                Map<String, Object> profile = new HashMap<>();
                profile.put("id", UserSession.getUserId(this));
                profile.put("avatar_url", file.getData().getFile_url());
                Api.INSTANCE.service(UserApi.class, false).updateUser(profile).blockingGet();
            }
        } catch (IOException | RuntimeException e) {
            Log.w("JobIntentService", "WeChat avatar upload failed", e);
        }
    }

    /** The newest release for this app key, kept as "update" where the MVP login and home read it (none: removed). */
    private void fetchUpdate(String appKey) {
        try {
            BaseResponse<AppUpdateInfo> answer = RetrofitManager.getInstance().createService(AppManagerApi.class, false)
                    .findUpgrade(appKey, PackageInfoHelper.getInstance(this).getVersionName()).blockingFirst();
            // After a failed answer, the stored "update" is left as it was. A missing extra passes
            // a null appKey on to the request unchanged.
            if (answer.isSuccess()) PrefsUtils.putObject(this, "update", answer.getData());
        } catch (RuntimeException e) {
            Log.w("JobIntentService", "update check failed", e);
        }
    }

    /** The platform's code dictionary (organisation sizes, ...), kept in the DictInfo table the company form reads. */
    private void fetchPlatformDict() {
        try {
            BaseResponse<List<DictInfo>> answer = RetrofitManager.getInstance().createService(GlobalConfigApi.class, false)
                    .findDictByScope(AppConstants.getDictScope()).blockingFirst();
            // An empty list still passes this check, so it clears the table and inserts nothing.
            if (answer.isSuccess() && answer.getData() != null) {
                DictInfoDao dao = AppContext.getInstance().getDictInfoHelper();
                // The table is cleared before inserting, so entries absent from the new answer do
                // not stay. insertOrReplaceInTx then writes the whole list in one transaction.
                dao.deleteAll();
                dao.insertOrReplaceInTx(answer.getData());
            }
        } catch (RuntimeException e) {
            Log.w("JobIntentService", "dictionary fetch failed", e);
        }
    }

    /**
     * The lint warning is suppressed because the permission check below returns before any
     * location call when precise location is not granted.
     */
    @SuppressLint("MissingPermission")
    private void cacheLocation() {
        if (!PermissionsUtil.hasAllPermissions(this, PermissionsUtil.PRECISE_LOCATION_PERMISSIONS)) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Only enabled providers are asked, and the newest of their last known fixes wins. For
        // example, a fix with getTime 5000 beats one with 2000.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // When no provider has a fix, the coordinates cached earlier stay as they are. Latitude
        // and longitude are stored as the strings of their double values.
        if (best != null) {
            getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                    .putString("latitude", String.valueOf(best.getLatitude()))
                    .putString("longitude", String.valueOf(best.getLongitude()))
                    .apply();
        }
    }
}
