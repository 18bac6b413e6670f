package com.valvotra.app.http.utils;

import android.content.Context;

import com.valvotra.app.http.model.UpLoadProgressListener;

/**
 * The update download under the name the login screen uses: see FileDownloader.
 */
public class DownloadHelper {

    public static void download(Context context, String url, String path, UpLoadProgressListener listener) {
        FileDownloader.download(context, url, path, listener);
    }
}
