/*
 * Receives one best-frame result: a face state, an action type, crop and source image maps, and a
 * count, plus two declared key prefixes.
 */
package com.baidu.idl.face.platform;

import model.DetectImage;

import java.util.HashMap;

public interface BestImageCallback {
    String SRC_KEY_PREFIX = "bestSrcImage_";
    String CROP_KEY_PREFIX = "bestCropImage_";

    void onBestImageResult(FaceDetectResult bestFaceState, String actionType, HashMap<String, DetectImage> cropImages,
                                  HashMap<String, DetectImage> srcImages, int num);
}
