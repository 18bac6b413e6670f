/*
 * Returns a captured face image as a string of encoded data together with a URL. Both are plain
 * strings, filled only through setters.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

/**
 * Result of device.face.capture: the face image as base64 data and its uploaded URL.
 */
public class FaceCaptureResult extends BaseSDKResult<FaceCaptureResult.FaceCaptureResultInfo> {

    public static class FaceCaptureResultInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String data;
        private String url;

        /**
         * This is the only constructor, so both fields are null until their setters run.
         */
        public FaceCaptureResultInfo() {
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
