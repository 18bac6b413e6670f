package com.baidu.idl.face.platform;

/**
 * Reordering or inserting constants changes their ordinal values.
 */
public enum LiveActionType {
    /**
     * 眼睛
     */
    Eye,
    /**
     * 嘴
     */
    Mouth,
    /**
     * 向右转头
     */
    HeadRight,
    /**
     * 向左转头
     */
    HeadLeft,
    /**
     * 抬头
     */
    HeadUp,
    /**
     * 低头
     */
    HeadDown,
    /**
     * 左右摇头
     */
    HeadLeftOrRight
}
