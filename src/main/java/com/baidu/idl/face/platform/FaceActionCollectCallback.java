package com.baidu.idl.face.platform;

import android.graphics.Rect;

import java.util.List;

/**
 * 动作收集接口
 */
public interface FaceActionCollectCallback {

    /**
     * 最佳帧图片接口（动作活体）
     * @param actionTypeList   动作类型列表
     * @param srcImageSize     原始图像尺寸
     * @param previewSize      预览frame尺寸
     * @param resultCallback   回调接口
     */
    void onBestImage(List<LiveActionType> actionTypeList, Rect srcImageSize, Rect previewSize,
                     BestImageCallback resultCallback);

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
