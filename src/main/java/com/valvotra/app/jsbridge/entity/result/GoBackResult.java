/*
 * Carries a single go-back flag, is_go_back, as the payload of a BaseSDKResult. The GoBackData
 * constructor requires the value, so every instance is built with an explicit choice.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

public class GoBackResult extends BaseSDKResult<GoBackResult.GoBackData> {

    public static class GoBackData implements Serializable {
        private boolean is_go_back=true;

        public GoBackData(boolean is_go_back) {
            this.is_go_back = is_go_back;
        }

        public boolean isIs_go_back() {
            return is_go_back;
        }

        public void setIs_go_back(boolean is_go_back) {
            this.is_go_back = is_go_back;
        }
    }
}
