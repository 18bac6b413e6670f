// Stand-in for the Baidu Face offline SDK (com.baidu.idl.main.facesdk), which is not available here.
// Mask detection model: it cannot be loaded here.
package com.baidu.idl.main.facesdk;

import android.content.Context;

import com.baidu.idl.main.facesdk.callback.Callback;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;

public class FaceMouthMask {
    /** Code of a model that cannot be loaded (the model files and native library are not here). */
    public static final int MODEL_UNAVAILABLE = -1;

    private static void fail(com.baidu.idl.main.facesdk.callback.Callback callback, String model) {
        if (callback != null) {
            callback.onResponse(MODEL_UNAVAILABLE, "model " + model + " cannot be loaded: the face SDK is not available");
        }
    }

    public void initModel(Context context, String maskModel, Callback callback) {
        fail(callback, maskModel);
    }

    /** Mask scores per face; null while no model is loaded. */
    public float[] checkMask(BDFaceImageInstance image, FaceInfo[] faces) {
        return null;
    }
}
