/*
 * Carries a single boolean, is_frontend, as the payload of a BaseSDKResult. The value is set by
 * the GetPageInfoData constructor and can be changed later through its setter.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

public class GetPageInfoResult extends BaseSDKResult<GetPageInfoResult.GetPageInfoData> {

    public static class GetPageInfoData implements Serializable {
        private boolean is_frontend;

        public GetPageInfoData(boolean is_frontend) {
            this.is_frontend = is_frontend;
        }

        public boolean isIs_frontend() {
            return is_frontend;
        }

        public void setIs_frontend(boolean is_frontend) {
            this.is_frontend = is_frontend;
        }
    }

}
