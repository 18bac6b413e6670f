/*
 * Returns a user token as one string in the data of the shared result type. The holder is built
 * with the token or filled by its setter, and otherwise stays null.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

/**
 * Result of app.user.getToken.
 */
public class UserTokenResult extends BaseSDKResult<UserTokenResult.UserTokenData> {

    public static class UserTokenData implements Serializable {
        private static final long serialVersionUID = 1L;

        private String token;

        public UserTokenData() {
        }

        public UserTokenData(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
