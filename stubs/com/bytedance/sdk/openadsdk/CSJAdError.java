// Stand-in for the Pangle/CSJ (ByteDance) ad SDK (com.bytedance.sdk.openadsdk.CSJAdError).
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    /** CSJ's code for "no ad returned" (no fill). */
    public static final int NO_FILL = 20001;

    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
