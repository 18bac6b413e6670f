package com.valvotra.app.tools.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import app.bitmap.ImageUtils;

/**
 * Saves a bitmap as a JPEG file in a folder and tells the media scanner about it, so that it
 * shows in the gallery.
 */
public class ImageSaver {

    private ImageSaver() {
    }

    /**
     * @throws IOException when the folder cannot be made or the file cannot be written
     */
    public static void save(Context context, Bitmap bitmap, String dir, String fileName) throws IOException {
        if (!ImageUtils.saveBitmapToDir(bitmap, dir, fileName, false)) {
            throw new IOException("cannot save " + fileName + " in " + dir);
        }
        File file = new File(dir, fileName);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
