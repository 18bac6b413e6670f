// Stand-in for the AMap search SDK (com.amap.api.services), which is not available here.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The search service cannot be reached. */
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1804;
    /** The service answered but found nothing for the query. */
    public static final int CODE_AMAP_CLIENT_NO_DATA = 1901;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
