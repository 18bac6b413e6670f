package com.valvotra.app.commom.utils.tool.media;

import android.graphics.BitmapFactory;

/**
 * An image file's pixel size, read from its header without decoding the picture.
 */
public final class ImageBounds {

    private ImageBounds() {
    }

    /** {width, height} of the image at filePath; {0, 0} when it cannot be read. */
    public static int[] getImageSize(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return new int[]{Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }
}
