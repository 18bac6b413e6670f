package com.valvotra.app.tools.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.http.utils.FileDownloader;

import java.io.IOException;

/**
 * Downloads the update package the caller hands over (its url and the file to write) in the
 * background, so the app stays usable meanwhile. Progress goes out as DownloadBean events on the
 * RxBus (see FileDownloader); AppConstants.isDownloading is cleared when the download ends.
 */
public class DownloadService extends JobIntentService {
    private static final String TAG = "DownloadService";
    private static final int JOB_ID = 1002;
    static final String EXTRA_URL = "url";
    static final String EXTRA_PATH = "path";

    public static void start(Context context, String url, String path) {
        Intent intent = new Intent(context, DownloadService.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_PATH, path);
        enqueueWork(context, DownloadService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String url = intent.getStringExtra(EXTRA_URL);
        String path = intent.getStringExtra(EXTRA_PATH);
        try {
            if (url != null && path != null) {
                FileDownloader.downloadNow(url, path, null);
            }
        } catch (IOException e) {
            Log.e(TAG, "download of " + url + " failed", e);
        } finally {
            AppConstants.isDownloading = false;
        }
    }
}
