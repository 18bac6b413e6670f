// Stand-in for Huawei HMS Scan Kit (com.huawei.hms), which is not available here.
// The camera scanning view. There is no camera scanning here: the view shows nothing and never
// reports a result; the torch switch only flips lightStatus.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The bounding box, continuous-scan flag and formats are only stored and nothing reads them,
 * whereas in Scan Kit they limit the scanning area, decide whether scanning goes on after a result
 * and choose which code types are reported.
 */
public class RemoteView extends FrameLayout {
    private OnResultCallback onResultCallback;
    private boolean lightStatus;
    private final Rect boundingBox;
    private final boolean continuouslyScan;
    private final int[] formats;

    private RemoteView(Builder b) {
        super(b.context);
        this.boundingBox = b.boundingBox;
        this.continuouslyScan = b.continuouslyScan;
        this.formats = b.formats;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.onResultCallback = callback;
    }

    public boolean getLightStatus() {
        return lightStatus;
    }

    public void switchLight() {
        lightStatus = !lightStatus;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        onResultCallback = null;
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private boolean continuouslyScan = true;
        private int[] formats = new int[0];

        public Builder setContext(Activity activity) {
            this.context = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuously) {
            this.continuouslyScan = continuously;
            return this;
        }

        public Builder setFormat(int type, int... others) {
            int[] all = new int[others.length + 1];
            all[0] = type;
            System.arraycopy(others, 0, all, 1, others.length);
            this.formats = all;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(this);
        }
    }
}
