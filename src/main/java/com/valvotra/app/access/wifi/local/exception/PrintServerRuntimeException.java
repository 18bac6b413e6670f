/*
 * Unchecked exception that carries an error in one of two forms, either an ExceptionCode or a
 * separate number and description string, each optionally with a cause. The message comes from the
 * code's description or from the given description. Only the fields of the chosen form are set, so
 * getExceptionCodeEnum is null for string-built instances, and getNo and getDes are null for
 * code-built ones.
 */
package com.valvotra.app.access.wifi.local.exception;

import app.theme.ExceptionCode;

public class PrintServerRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 2111168707647502165L;

    private ExceptionCode exceptionCodeEnum;

    private String no;

    private String des;

    public PrintServerRuntimeException(ExceptionCode exceptionCodeEnum) {
        super(exceptionCodeEnum.getDes());
        this.exceptionCodeEnum = exceptionCodeEnum;
    }

    public PrintServerRuntimeException(ExceptionCode exceptionCodeEnum, Throwable cause) {
        super(exceptionCodeEnum.getDes(), cause);
        this.exceptionCodeEnum = exceptionCodeEnum;
    }

    public PrintServerRuntimeException(String no, String des) {
        super(des);
        this.no = no;
        this.des = des;
    }

    public PrintServerRuntimeException(String no, String des, Throwable cause) {
        super(des, cause);
        this.no = no;
        this.des = des;
    }

    public ExceptionCode getExceptionCodeEnum() {
        return exceptionCodeEnum;
    }

    public String getNo() {
        return no;
    }

    public String getDes() {
        return des;
    }
}
