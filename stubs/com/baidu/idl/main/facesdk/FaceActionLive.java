// Stand-in for the Baidu Face offline SDK (com.baidu.idl.main.facesdk), which is not available here.
// Action liveness (blink, open mouth, ...): the models cannot be loaded here.
package com.baidu.idl.main.facesdk;

import android.content.Context;

import com.baidu.idl.main.facesdk.callback.Callback;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

import java.util.concurrent.atomic.AtomicInteger;

public class FaceActionLive {
    /** Code of a model that cannot be loaded (the model files and native library are not here). */
    public static final int MODEL_UNAVAILABLE = -1;

    private static void fail(com.baidu.idl.main.facesdk.callback.Callback callback, String model) {
        if (callback != null) {
            callback.onResponse(MODEL_UNAVAILABLE, "model " + model + " cannot be loaded: the face SDK is not available");
        }
    }

    public void initActionLiveModel(Context context, String eyeModel, String mouthModel, Callback callback) {
        fail(callback, eyeModel);
    }

    /** Runs one action check; returns MODEL_UNAVAILABLE and leaves isEnd unset (no model). */
    public int actionLive(BDFaceSDKCommon.BDFaceActionLiveType type, BDFaceImageInstance image,
                          float[] landmarks, AtomicInteger isEnd) {
        return MODEL_UNAVAILABLE;
    }

    public void clearHistory() {
    }

    public void uninitActionLiveModel() {
    }
}
