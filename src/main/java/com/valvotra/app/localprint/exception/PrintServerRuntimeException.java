/*
 * Unchecked exception built either from an exception code enum or from a raw code string and
 * description. The enum constructors take the message from the enum's getDes() and leave no and
 * des null. The string constructors fill no and des and leave the enum null, so a handler has to
 * check which of the two is set.
 */
package com.valvotra.app.localprint.exception;

import com.valvotra.app.localprint.enums.exception.PrintServerExceptionCodeEnum;

/**
 * 运行异常
 */
public class PrintServerRuntimeException extends RuntimeException{

    private static final long serialVersionUID = 2111168707647502165L;

    /**
     * 异常码
     */
    private PrintServerExceptionCodeEnum exceptionCodeEnum;

    /**
     * 异常码
     */
    private String no;

    /**
     * 异常描述
     */
    private String des;

    /**
     * exceptionCodeEnum must not be null, since getDes() is called on it to build the message
     * before anything else runs.
     */
    public PrintServerRuntimeException(PrintServerExceptionCodeEnum exceptionCodeEnum) {
        super(exceptionCodeEnum.getDes());
        this.exceptionCodeEnum = exceptionCodeEnum;
    }

    public PrintServerRuntimeException(PrintServerExceptionCodeEnum exceptionCodeEnum, Throwable cause) {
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

    public PrintServerExceptionCodeEnum getExceptionCodeEnum() {
        return exceptionCodeEnum;
    }

    public String getNo() {
        return no;
    }

    public String getDes() {
        return des;
    }
}
