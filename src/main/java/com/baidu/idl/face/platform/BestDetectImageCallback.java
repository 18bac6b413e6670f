package com.baidu.idl.face.platform;

import model.DetectImage;

import java.util.HashMap;

/**
 * 最佳帧图像结果回调接口
 */
public interface BestDetectImageCallback {

    /**
     * 原始图像前缀
     */
    String SRC_KEY_PREFIX = "bestSrcDetectImage_";

    /**
     * 抠图前缀
     */
    String CROP_KEY_PREFIX = "bestCropDetectImage_";

    /**
     * 最佳帧图像回调结果
     * @param failType        失败类型
     * @param routeString     路由id
     * @param cropImages      抠图
     * @param srcImages       原始图
     */
    void onBestDetectImageResult(FaceDetectResult failType, String routeString,
                                 HashMap<String, DetectImage> cropImages,
                                 HashMap<String, DetectImage> srcImages);
}
