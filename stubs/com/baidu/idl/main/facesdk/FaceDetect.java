// Stand-in for the Baidu Face offline SDK (com.baidu.idl.main.facesdk), which is not available here.
// Face detection and quality models: they cannot be loaded here, so nothing is ever tracked.
package com.baidu.idl.main.facesdk;

import android.content.Context;

import com.baidu.idl.main.facesdk.callback.Callback;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;
import com.baidu.idl.main.facesdk.model.BDFaceSDKConfig;

public class FaceDetect {
    /** Code of a model that cannot be loaded (the model files and native library are not here). */
    public static final int MODEL_UNAVAILABLE = -1;

    private static void fail(com.baidu.idl.main.facesdk.callback.Callback callback, String model) {
        if (callback != null) {
            callback.onResponse(MODEL_UNAVAILABLE, "model " + model + " cannot be loaded: the face SDK is not available");
        }
    }

    private BDFaceSDKConfig config;

    public void loadConfig(BDFaceSDKConfig config) {
        this.config = config;
    }

    public void initModel(Context context, String detectModel, String alignModel,
                          BDFaceSDKCommon.DetectType detectType, BDFaceSDKCommon.AlignType alignType, Callback callback) {
        fail(callback, detectModel);
    }

    public void initQuality(Context context, String blurModel, String occlusionModel, Callback callback) {
        fail(callback, blurModel);
    }

    /** Faces in the image; null while no model is loaded. */
    public FaceInfo[] track(BDFaceSDKCommon.DetectType type, BDFaceImageInstance image) {
        return null;
    }

    public void uninitModel() {
    }
}
