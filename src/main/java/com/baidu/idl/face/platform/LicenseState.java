package com.baidu.idl.face.platform;

/**
 * StateErrorBegin marks where the error states start. Inserting constants shifts the ordinal of
 * every constant that follows.
 */
public enum LicenseState {

    /**
     * 正常状态
     */
    StateSuccess,

    /**
     * license 即将过期
     */
    StateWarningValidityComing,

    /**
     * error start
     */
    StateErrorBegin,

    /**
     * 未找到 license 文件
     */
    StateErrorNotFindLicense,

    /**
     * license 过期
     */
    StateErrorExpired,

    /**
     * license 授权错误
     */
    StateErrorAuthorized,

    /**
     * 网络问题
     */
    StateErrorNetwork,

    /**
     * 未初始化
     */
    StateNotInit,

    /**
     * 初始化中
     */
    StateInitializing,

    /**
     * 未知情况
     */
    StateUnknown;


    /**
     * 转int至 LicenseState，当前固定返回 StateUnknown
     * @param value     LicenseState.id
     * @return LicenseState
     */
    public static LicenseState fromCode(int value) {
        return StateUnknown;
    }
}
