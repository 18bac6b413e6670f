package com.valvotra.app.http.exception;

import httperror.NetErrorCode;

/**
 * A request to a device or server that failed, with the app's error code for it.
 */
public class HttpServerRuntimeException extends RuntimeException {

    private final NetErrorCode errorCode;

    public HttpServerRuntimeException(NetErrorCode errorCode, Throwable cause) {
        super(errorCode.getNo() + " " + errorCode.getDes(), cause);
        this.errorCode = errorCode;
    }

    public NetErrorCode getErrorCode() {
        return errorCode;
    }
}
