/*
 * Returns the text decoded from a scanned code as one string in the data of the shared result
 * type. It is null until its setter is called.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

/**
 * Result of media.scan.qrcode.
 */
public class ScanCodeResult extends BaseSDKResult<ScanCodeResult.ScanCodeResultData> {

    public static class ScanCodeResultData implements Serializable {
        private static final long serialVersionUID = 1L;

        private String text;

        public ScanCodeResultData() {
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
