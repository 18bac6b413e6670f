// Stand-in for the Baidu face SDK's face capture screen (com.baidu.idl.face.platform.ui.FaceDetectActivity).
// There is no face detection here: the screen closes at once and hands back no captured image (no "path"
// extra), which its callers treat as a capture the user cancelled.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FaceDetectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
}
