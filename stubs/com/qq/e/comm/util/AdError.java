// Stand-in for the Tencent GDT ad SDK (com.qq.e.comm.util.AdError): why an ad did not load.
package com.qq.e.comm.util;

public class AdError {
    /** GDT's code for "no ad returned" (no fill). */
    public static final int NO_FILL = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
