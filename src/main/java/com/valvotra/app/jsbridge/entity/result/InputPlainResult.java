/*
 * Hands back the text a user entered as one string value inside the shared result type. Built
 * empty, the holder starts with null; otherwise it keeps what it is given.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

/**
 * Result of ui.input.plain: the text typed.
 */
public class InputPlainResult extends BaseSDKResult<InputPlainResult.InputPlain> {

    public static class InputPlain implements Serializable {
        private static final long serialVersionUID = 1L;

        private String value;

        public InputPlain() {
        }

        public InputPlain(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
