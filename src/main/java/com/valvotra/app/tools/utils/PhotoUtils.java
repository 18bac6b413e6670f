package com.valvotra.app.tools.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import util.AppContext;

/**
 * Photos for the web pages: the camera (the photo is written to a new gallery entry whose uri the
 * caller keeps), smaller JPEG copies of pictures, and a picture as base64 text.
 */
public class PhotoUtils {

    /** The longest side of a compressed copy. */
    private static final int MAX_SIDE = 1280;

    /** Told (on the main thread) of the compressed copy, or that the picture could not be read. */
    public interface PhotoCallback {
        void onResult(Uri data);

        void onCancel();
    }

    /**
     * Opens the camera for the fragment (the answer comes to its onActivityResult with the request
     * code) and gives the uri the photo is written to; null when there is no camera app.
     */
    public static Uri openCamera(Fragment fragment, int requestCode) {
        Context context = fragment.requireContext();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri output = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (output == null) {
            return null;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            context.getContentResolver().delete(output, null, null);
            return null;
        }
        return output;
    }

    /** The camera for a page's file input; the same as openCamera. */
    public static Uri openCameraForChooser(Fragment fragment, int requestCode) {
        return openCamera(fragment, requestCode);
    }

    /** A smaller JPEG copy of the picture at the path, made off the main thread. */
    public static void compressImage(Context context, final String path, final PhotoCallback callback) {
        final File dir = new File(context.getApplicationContext().getCacheDir(), "compressed");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File out = compressToFile(path, dir);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (out != null) {
                            callback.onResult(Uri.fromFile(out));
                        } else {
                            callback.onCancel();
                        }
                    }
                });
            }
        }, "photo-compress").start();
    }

    /** The picture at the uri as base64 JPEG text; null when it cannot be read. */
    public static String loadBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        Bitmap bitmap;
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            bitmap = BitmapFactory.decodeFile(uri.getPath());
        } else {
            try (InputStream in = AppContext.getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                bitmap = null;
            }
        }
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Writes a copy of the picture, scaled to MAX_SIDE at most, as JPEG into dir; null when it cannot be read. */
    static File compressToFile(String path, File dir) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = MAX_SIDE / (float) side;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (IOException e) {
            return null;
        }
    }
}
