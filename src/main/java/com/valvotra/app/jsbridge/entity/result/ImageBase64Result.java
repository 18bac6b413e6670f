/*
 * Returns an image as one base64 string in the data of the shared result type. The holder is built
 * with the string or filled later by its setter.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

/**
 * Result of media.image.getBase64.
 */
public class ImageBase64Result extends BaseSDKResult<ImageBase64Result.ImageBase64> {

    public static class ImageBase64 implements Serializable {
        private static final long serialVersionUID = 1L;

        private String base64;

        public ImageBase64() {
        }

        public ImageBase64(String base64) {
            this.base64 = base64;
        }

        public String getBase64() {
            return base64;
        }

        public void setBase64(String base64) {
            this.base64 = base64;
        }
    }
}
