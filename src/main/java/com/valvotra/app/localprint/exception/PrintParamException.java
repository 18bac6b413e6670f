package com.valvotra.app.localprint.exception;

/**
 * A print setting (paper type or size, quality, colour) that cannot be resolved.
 */
public class PrintParamException extends Exception {

    public PrintParamException(String message) {
        super(message);
    }
}
