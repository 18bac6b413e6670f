package com.baidu.idl.face.platform;

/**
 * 动作事件回调接口
 */
public interface ActionCallback {

    /**
     * 完成回调
     */
    void onActionComplete();

    /**
     * 动作事件（动作活体）
     * @param liveActionType       动作类型
     */
    void onAction(LiveActionType liveActionType);
}
