// Stand-in for the Baidu face-platform SDK entry point (com.baidu.idl.face.platform.FaceSDKManager).
// It keeps the FaceConfig. The face licence cannot be checked here, so initialize always refuses:
// the callback gets initFailure.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {
    /** Error code of a refused face licence. */
    public static final int ERROR_LICENSE = -1;

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();
    private boolean initialized;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        this.faceConfig = config;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        initialized = false;
        if (callback != null) {
            callback.initFailure(ERROR_LICENSE, "face licence " + licenseId + " (" + licenseFileName
                    + ") refused: the face SDK is not available");
        }
    }

    public boolean getInitFlag() {
        return initialized;
    }
}
