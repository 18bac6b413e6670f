/*
 * Returns session values as the payload of a BaseSDKResult. GetSessionData holds the token, the
 * uuid, the _d_from platform value and two further _d_ strings.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

public class GetSessionResult extends BaseSDKResult<GetSessionResult.GetSessionData> {

    public static class GetSessionData implements Serializable {

        /**
         * token	String	用户所在企业的token
         * uuid	String	用户uuid
         * _d_from	String	所在平台
         * _d_qr	String	real_url小程序product二维码的地址部分
         */
        private String _d_qr;

        private String token;

        private String uuid;

        private String _d_from;

        /**
         * _d_data has no entry in the field notes above; it is set only through the constructor or
         * set_d_data.
         */
        private String _d_data;

        /**
         * The constructor sets four of the five fields. _d_qr is not among its parameters and
         * stays null until set_d_qr is called, so code building a session must make that second
         * call whenever the QR value is needed.
         */
        public GetSessionData(String token, String uuid, String _d_from, String _d_data) {
            this.token = token;
            this.uuid = uuid;
            this._d_from = _d_from;
            this._d_data = _d_data;
        }

        public String get_d_qr() {
            return _d_qr;
        }

        public void set_d_qr(String _d_qr) {
            this._d_qr = _d_qr;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String get_d_from() {
            return _d_from;
        }

        public void set_d_from(String _d_from) {
            this._d_from = _d_from;
        }

        public String get_d_data() {
            return _d_data;
        }

        public void set_d_data(String _d_data) {
            this._d_data = _d_data;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

}
