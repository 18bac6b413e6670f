/*
 * Carries two Strings, data and event_name, as the payload of a BaseSDKResult. FilePrintResultData
 * has no explicit constructor, so both stay null until their setters are called.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

public class FilePrintResult extends BaseSDKResult<FilePrintResult.FilePrintResultData> {

    public static class FilePrintResultData implements Serializable {
        private String data;
        private String event_name;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getEvent_name() {
            return event_name;
        }

        public void setEvent_name(String event_name) {
            this.event_name = event_name;
        }
    }

}
