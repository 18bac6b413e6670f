/*
 * Maps any Throwable from a request to a ResponseThrowable carrying an int code and display text.
 * Server-side failures arrive as GivenMessageException and keep the server's code and message.
 * Transport and parsing failures get one of the fixed 1000-range codes with a fixed Chinese
 * message. Anything else becomes UNKNOWN, keeping its own message where it has one.
 */
package com.valvotra.app.http.utils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns what a request throws into a code and a message the screens can show.
 */
public class ExceptionHandler {

    /** Codes of failures that happen before or outside the server's answer. */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int SSL_ERROR = 1005;
    public static final int TIMEOUT_ERROR = 1006;

    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        if (e instanceof ResponseThrowable) {
            // An already mapped failure is returned unchanged, so handling it a second time does
            // not wrap it again.
            return (ResponseThrowable) e;
        } else if (e instanceof GivenMessageException) {
            GivenMessageException given = (GivenMessageException) e;
            int code;
            try {
                // The server's code is text: "401" becomes 401, while anything non-numeric, or
                // null, falls back to UNKNOWN.
                code = Integer.parseInt(given.getCode());
            } catch (NumberFormatException nfe) {
                code = UNKNOWN;
            }
            ex = new ResponseThrowable(e, code);
            ex.message = given.getMessage();
        } else if (e instanceof HttpException) {
            ex = new ResponseThrowable(e, HTTP_ERROR);
            // Retrofit's non-2xx failure: the status number goes only into the message, and the
            // code is always HTTP_ERROR.
            ex.message = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponseThrowable(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // A refused connection and a host name that cannot be resolved both count as
            // NETWORK_ERROR.
            ex = new ResponseThrowable(e, NETWORK_ERROR);
            ex.message = "连接失败";
        } else if (e instanceof SSLException) {
            ex = new ResponseThrowable(e, SSL_ERROR);
            ex.message = "证书验证失败";
        } else {
            ex = new ResponseThrowable(e, UNKNOWN);
            // Falls back to the exception's own message when it has one, else to a fixed text.
            ex.message = e.getMessage() == null ? "未知错误" : e.getMessage();
        }
        return ex;
    }

    /**
     * A failure with a numeric code and a message.
     */
    public static class ResponseThrowable extends Exception {
        public int code;
        /**
         * Public and assigned after construction; every branch of handleException sets it, and
         * getMessage returns only this field, not the wrapped cause's text.
         */
        public String message;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    /**
     * A failure the server answered: its code (as text) and its msg.
     */
    public static class GivenMessageException extends RuntimeException {
        private final String code;

        public GivenMessageException(String code, String message) {
            super(message);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
