/*
 * Hosts the scan kit's RemoteView camera preview. onCreate builds it and adds it to the preview
 * frame, and each lifecycle callback passes the call on to the view's method of the same name.
 * remoteView is set in onCreate, which the later lifecycle methods rely on. The result callback
 * either finishes with a code or shows a toast, and the flash button toggles the light and
 * relabels itself.
 */
package com.valvotra.app.tools;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

import common.util.ToastUtils2;

/**
 * The camera screen of the tools scanner. Scans QR, DataMatrix and PDF417 codes in a centred box
 * and returns the first decoded code as an HmsScan parcel under "SCAN_RESULT" with RESULT_OK;
 * leaving without a code returns RESULT_CANCELED.
 */
public class HWCameraActivity extends AppCompatActivity {

    public static final String SCAN_RESULT = "SCAN_RESULT";

    private RemoteView remoteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_camera);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The scan box is a 240dp square centred on the whole display, not on the preview frame.
        // For example, a 1080×2340 px display at density 3 gives frameSize 720 and a box from
        // (180, 810) to (900, 1530).
        int frameSize = (int) (240 * getResources().getDisplayMetrics().density);
        Rect rect = new Rect(screenWidth / 2 - frameSize / 2, screenHeight / 2 - frameSize / 2,
                screenWidth / 2 + frameSize / 2, screenHeight / 2 + frameSize / 2);
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect)
                .setContinuouslyScan(false)
                .setFormat(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE, HmsScanBase.PDF417_SCAN_TYPE)
                .build();
        // The view gets the saved state in its own onCreate; from here on the activity's onStart,
        // onResume, onPause, onStop and onDestroy are forwarded to it by hand.
        remoteView.onCreate(savedInstanceState);
        FrameLayout preview = findViewById(R.id.hw_camera_preview);
        preview.addView(remoteView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        remoteView.setOnResultCallback(this::onScanResult);

        findViewById(R.id.hw_camera_back).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        final TextView flashView = findViewById(R.id.hw_camera_flash);
        flashView.setOnClickListener(v -> {
            // The label offers the opposite of the state after the switch.
            remoteView.switchLight();
            flashView.setText(remoteView.getLightStatus() ? R.string.close_light : R.string.open_light);
        });
    }

    /** The first code with text ends the screen; an empty decode keeps the camera open. */
    private void onScanResult(HmsScan[] result) {
        // Only the first entry counts. A null array, an empty array, a null first entry or a first
        // entry with empty text all lead to the error toast instead of a result.
        if (result != null && result.length > 0 && result[0] != null
                && !TextUtils.isEmpty(result[0].getOriginalValue())) {
            Intent data = new Intent();
            // The whole HmsScan goes back as a parcel, so the caller can read more than its text.
            data.putExtra(SCAN_RESULT, result[0]);
            setResult(RESULT_OK, data);
            finish();
        } else {
            ToastUtils2.showToast(getString(R.string.decoder_error));
        }
    }

    @Override
    public void onBackPressed() {
        // This is set before super.onBackPressed finishes the activity, so the caller receives
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before the activity's own onDestroy, the reverse of the order used
        // in onCreate.
        remoteView.onDestroy();
        super.onDestroy();
    }
}
