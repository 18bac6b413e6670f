package com.valvotra.app.tools.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Makes a picture smaller before a web page gets it (JPEG, at most 1280 px on the long side), off
 * the main thread; the result comes back on the main thread.
 */
public class ImageCompressor {

    /** Told of the smaller copy, or that the picture could not be read. */
    public interface Callback {
        void onSuccess(Uri uri);

        void onError();
    }

    public static void compress(Context context, final String path, final Callback callback) {
        final File dir = new File(context.getApplicationContext().getCacheDir(), "compressed");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File out = PhotoUtils.compressToFile(path, dir);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (out != null) {
                            callback.onSuccess(Uri.fromFile(out));
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        }, "image-compress").start();
    }
}
