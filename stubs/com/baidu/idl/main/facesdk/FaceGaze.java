// Stand-in for the Baidu Face offline SDK (com.baidu.idl.main.facesdk), which is not available here.
// Gaze (eye direction) model: it cannot be loaded here.
package com.baidu.idl.main.facesdk;

import android.content.Context;

import com.baidu.idl.main.facesdk.callback.Callback;
import com.baidu.idl.main.facesdk.model.BDFaceGazeInfo;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;

public class FaceGaze {
    /** Code of a model that cannot be loaded (the model files and native library are not here). */
    public static final int MODEL_UNAVAILABLE = -1;

    private static void fail(com.baidu.idl.main.facesdk.callback.Callback callback, String model) {
        if (callback != null) {
            callback.onResponse(MODEL_UNAVAILABLE, "model " + model + " cannot be loaded: the face SDK is not available");
        }
    }

    public void initModel(Context context, String gazeModel, Callback callback) {
        fail(callback, gazeModel);
    }

    public BDFaceGazeInfo gaze(BDFaceImageInstance image, float[] landmarks) {
        return null;
    }
}
