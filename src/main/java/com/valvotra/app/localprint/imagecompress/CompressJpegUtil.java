/*
 * Wraps a native call that takes a Bitmap, a width, a height and a file name, and loads native-lib
 * when the class initialises.
 */
package com.valvotra.app.localprint.imagecompress;

import android.graphics.Bitmap;

public class CompressJpegUtil {

    static {
        System.loadLibrary("native-lib");
    }

    public native static int compressBitmap(Bitmap bitmap, int w, int h, String fileNmae);

}
