// Stand-in for the Baidu Face offline SDK (com.baidu.idl.main.facesdk), which is not available here.
// Face cropping: the model cannot be loaded here, so nothing is cropped.
package com.baidu.idl.main.facesdk;

import com.baidu.idl.main.facesdk.callback.Callback;
import com.baidu.idl.main.facesdk.model.BDFaceCropParam;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;

public class FaceCrop {
    /** Code of a model that cannot be loaded (the model files and native library are not here). */
    public static final int MODEL_UNAVAILABLE = -1;

    private static void fail(com.baidu.idl.main.facesdk.callback.Callback callback, String model) {
        if (callback != null) {
            callback.onResponse(MODEL_UNAVAILABLE, "model " + model + " cannot be loaded: the face SDK is not available");
        }
    }

    public void initFaceCrop(Callback callback) {
        fail(callback, "crop");
    }

    /** The crop when it lies inside the image, else null. */
    public BDFaceImageInstance cropFaceByLandmarkIsOutofBoundary(BDFaceImageInstance image, float[] landmarks, BDFaceCropParam param) {
        return null;
    }

    public BDFaceImageInstance cropFaceByLandmarkParam(BDFaceImageInstance image, float[] landmarks, BDFaceCropParam param) {
        return null;
    }

    public void uninitFaceCrop() {
    }
}
