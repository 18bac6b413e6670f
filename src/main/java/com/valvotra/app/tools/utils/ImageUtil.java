package com.valvotra.app.tools.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.AppContext;

/**
 * Pictures for the web pages: base64 data to files and back, a picture (local or on the net) as a
 * local file, and saving downloaded pictures to the gallery folder.
 */
public class ImageUtil {

    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Told (on the main thread) where the picture is as a local file, or that it could not be had. */
    public interface LoadCallback {
        void onFileReady(Uri uri);

        void onFailed();
    }

    /**
     * Writes base64 picture data (with or without a "data:image/...;base64," head) to a file in the
     * cache and gives its file: uri; null when the data cannot be read.
     */
    public static Uri parseUri(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        String data = base64;
        String extension = "jpg";
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma > 0) {
            String head = data.substring(0, comma);
            int slash = head.indexOf('/');
            int semicolon = head.indexOf(';');
            if (slash > 0 && semicolon > slash) {
                extension = head.substring(slash + 1, semicolon);
            }
            data = data.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            File dir = new File(AppContext.getContext().getCacheDir(), "base64_images");
            File file = new File(dir, "img_" + System.currentTimeMillis() + "_" + Math.abs(data.hashCode()) + "." + extension);
            return write(bytes, file) ? Uri.fromFile(file) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The picture at a local path, a content/file uri or an http(s) address as a local file: addresses
     * are downloaded (through Glide's cache) first.
     */
    public static void loadImage(final Context context, final String path, final LoadCallback callback) {
        if (TextUtils.isEmpty(path)) {
            callback.onFailed();
            return;
        }
        final Context appContext = context.getApplicationContext();
        IO.execute(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    if (path.startsWith("http://") || path.startsWith("https://")) {
                        file = Glide.with(appContext).downloadOnly().load(path).submit().get();
                    } else if (path.startsWith("content://")) {
                        File target = new File(appContext.getCacheDir(), "load_" + System.currentTimeMillis());
                        try (InputStream in = appContext.getContentResolver().openInputStream(Uri.parse(path))) {
                            if (in != null && write(readAll(in), target)) {
                                file = target;
                            }
                        }
                    } else {
                        String local = path.startsWith("file://") ? Uri.parse(path).getPath() : path;
                        if (local != null && new File(local).isFile()) {
                            file = new File(local);
                        }
                    }
                } catch (Exception e) {
                    file = null;
                }
                final File result = file;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onFileReady(Uri.fromFile(result));
                        } else {
                            callback.onFailed();
                        }
                    }
                });
            }
        });
    }

    /** The file at the path for reading; null when it cannot be opened. */
    public static InputStream openStream(String path) {
        try {
            return new FileInputStream(path);
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }

    /** Writes the picture to dir/name and lets the gallery know of it; false when it could not be written. */
    public static boolean saveImage(Context context, byte[] bytes, String dir, String name) {
        File file = new File(dir, name);
        if (!write(bytes, file)) {
            return false;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }

    /** The picture at the uri as base64 text; null when it cannot be read. */
    public static String toBase64(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = "file".equals(uri.getScheme()) || uri.getScheme() == null
                ? new FileInputStream(uri.getPath())
                : AppContext.getContext().getContentResolver().openInputStream(uri)) {
            return in == null ? null : Base64.encodeToString(readAll(in), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static boolean write(byte[] bytes, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
