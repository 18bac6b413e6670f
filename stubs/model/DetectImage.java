// Stand-in for a Baidu face-platform model class (a best face image found by detection), under the
// app's renamed package "model" with the caller's name: its real package and name cannot be told
// from the callers.
package model;

import android.graphics.Bitmap;

public class DetectImage {
    private final Bitmap bitmap;
    private final float quality;

    public DetectImage(Bitmap bitmap, float quality) {
        this.bitmap = bitmap;
        this.quality = quality;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getQuality() {
        return quality;
    }
}
