// Stand-in for the Huawei image utilities (com.huawei.imageutilities.GrayTransformer; not a public
// artifact). Does the work with Android's Bitmap classes: decodes the image, turns it to gray
// (luminance) and writes it to the destination in the same format.
package com.huawei.imageutilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class GrayTransformer {
    public static final int OK = 0;
    public static final int ERROR_DECODE = 1;
    public static final int ERROR_WRITE = 2;

    /** resultCode[0] gets OK, ERROR_DECODE or ERROR_WRITE. */
    public static void image2Gray(EnumImageType.ImageType type, String srcPath, String dstPath, int[] resultCode) {
        int code = OK;
        Bitmap src = BitmapFactory.decodeFile(srcPath);
        if (src == null) {
            code = ERROR_DECODE;
        } else {
            Bitmap gray = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0f);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            new Canvas(gray).drawBitmap(src, 0, 0, paint);
            Bitmap.CompressFormat format = type == EnumImageType.ImageType.IMG_PNG
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            try (OutputStream out = new FileOutputStream(dstPath)) {
                if (!gray.compress(format, 100, out)) code = ERROR_WRITE;
            } catch (Exception e) {
                code = ERROR_WRITE;
            }
        }
        if (resultCode != null && resultCode.length > 0) resultCode[0] = code;
    }
}
