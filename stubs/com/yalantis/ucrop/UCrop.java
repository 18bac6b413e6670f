// Stand-in for uCrop as PictureSelector 3 uses it (com.yalantis.ucrop.UCrop of io.github.lucksiege:ucrop,
// which the registry does not serve), with the members the app's crop engines call. There is no crop
// screen: start() cuts the centre of the source image to the requested aspect ratio, writes it to the
// destination and hands the result to the fragment's onActivityResult with the extras that
// PictureSelector's Crop.getOutput(...) reads, as the crop screen would on "done".
// Also uCrop's own entry (of(source, destination), withOptions, start(context, fragment) with
// REQUEST_CROP, getOutput) and its Options, as the Java web screen calls them.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private float aspectX;
    private float aspectY;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    /** The image to crop, where the result goes, and the paths of the whole selection. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withAspectRatio(float x, float y) {
        this.aspectX = x;
        this.aspectY = y;
        return this;
    }

    /** Crops and delivers the result to {@code fragment.onActivityResult(requestCode, ...)}. */
    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent data = new Intent();
        int resultCode;
        try {
            Bitmap src;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                src = BitmapFactory.decodeStream(in);
            }
            if (src == null) throw new IllegalArgumentException("not an image: " + source);
            int w = src.getWidth();
            int h = src.getHeight();
            int cw = w;
            int ch = h;
            if (aspectX > 0 && aspectY > 0) {
                float ratio = aspectX / aspectY;
                if (w / (float) h > ratio) cw = Math.round(h * ratio);
                else ch = Math.round(w / ratio);
            }
            int x = (w - cw) / 2;
            int y = (h - ch) / 2;
            Bitmap cropped = Bitmap.createBitmap(src, x, y, cw, ch);
            if (maxWidth > 0 && maxHeight > 0 && (cw > maxWidth || ch > maxHeight)) {
                float scale = Math.min(maxWidth / (float) cw, maxHeight / (float) ch);
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cw * scale)), Math.max(1, Math.round(ch * scale)), true);
            }
            try (OutputStream out = open(context, destination)) {
                cropped.compress(options != null ? options.compressFormat : Bitmap.CompressFormat.PNG, 100, out);
            }
            data.putExtra(EXTRA_OUTPUT_URI, destination);
            data.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, cw / (float) ch);
            data.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth());
            data.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight());
            data.putExtra(EXTRA_OUTPUT_OFFSET_X, x);
            data.putExtra(EXTRA_OUTPUT_OFFSET_Y, y);
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            data.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, data));
    }

    private static OutputStream open(Context context, Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            return new FileOutputStream(file);
        }
        return context.getContentResolver().openOutputStream(uri);
    }

    private int maxWidth;
    private int maxHeight;

    /** The cropped image is scaled down to fit in maxWidth x maxHeight. */
    public UCrop withMaxResultSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        return this;
    }

    public static final int REQUEST_CROP = 69;

    private Options options;

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination, null);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /** Crops and delivers the result to {@code fragment.onActivityResult(REQUEST_CROP, ...)}. */
    public void start(Context context, Fragment fragment) {
        start(context, fragment, REQUEST_CROP);
    }

    /** Where the cropped image was written. */
    public static Uri getOutput(Intent intent) {
        return intent == null ? null : (Uri) intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** How the crop screen looks and what it writes; the stand-in keeps the format it writes. */
    public static class Options {
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private boolean hideBottomControls;
        private boolean freeStyleCropEnabled;
        private int toolbarColor;
        private int statusBarColor;
        private int toolbarWidgetColor;

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.compressFormat = format;
        }

        public void setHideBottomControls(boolean hide) {
            this.hideBottomControls = hide;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            this.freeStyleCropEnabled = enabled;
        }

        public void setToolbarColor(int color) {
            this.toolbarColor = color;
        }

        public void setStatusBarColor(int color) {
            this.statusBarColor = color;
        }

        public void setToolbarWidgetColor(int color) {
            this.toolbarWidgetColor = color;
        }
    }
}
