package com.valvotra.app.http.utils;

import android.content.Context;
import android.util.Log;

import com.valvotra.app.http.model.DownloadBean;
import com.valvotra.app.http.model.UpLoadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.bus.RxBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (an app update) to a path on a background thread. Progress goes out as
 * DownloadBean events on the RxBus, and to the listener when one is given. When it fails the
 * partial file is deleted and a last, failed DownloadBean goes out on the RxBus.
 */
public class FileDownloader {

    private static final String TAG = "FileDownloader";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void download(Context context, String url, String path, UpLoadProgressListener listener) {
        new Thread(() -> {
            try {
                fetch(url, new File(path), listener);
            } catch (IOException e) {
                Log.e(TAG, "download of " + url + " failed", e);
            }
        }, "file-download").start();
    }

    static void fetch(String url, File target, UpLoadProgressListener listener) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        long total = -1;
        long read = 0;
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code() + " at " + url);
            total = body.contentLength();
            byte[] buffer = new byte[16 * 1024];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    RxBus.getInstance().post(new DownloadBean(total, read));
                    if (listener != null && total > 0) {
                        listener.onProgress((int) (read * 100 / total), target.getPath());
                        listener.onDetailProgress(read * 100 / total, read, total, target.getPath());
                    }
                }
            }
        } catch (IOException e) {
            target.delete();
            RxBus.getInstance().post(new DownloadBean(total, read, true));
            throw e;
        }
    }

    /**
     * Downloads on the calling thread (a background service's worker), with the same progress
     * events as download.
     */
    public static void downloadNow(String url, String path, UpLoadProgressListener listener) throws IOException {
        fetch(url, new File(path), listener);
    }
}
