package com.baidu.idl.face.platform;

import android.graphics.Rect;

/**
 * 人脸采集接口类
 */
public interface FaceCollectCallback {

    /**
     * 最佳帧图像结果接口
     * @param srcImageSize         原始图像尺寸
     * @param previewSize          预览frame尺寸
     * @param resultCallback       回调接口
     */
    void onBestImage(Rect srcImageSize, Rect previewSize, BestDetectImageCallback resultCallback);

    /**
     * 预览数据
     * @param frameData        图片数据
     */
    void onFrame(byte[] frameData);

    /**
     * 重置状态
     */
    void reset();

    /**
     * 设置最大重试采集次数
     * @param maxRetry         最大重试次数
     */
    void setMaxRetries(int maxRetry);

    /**
     * 设置图像是否镜像
     * @param isMirror  true 镜像；false 不镜像
     */
    void setMirrored(boolean isMirror);
}
