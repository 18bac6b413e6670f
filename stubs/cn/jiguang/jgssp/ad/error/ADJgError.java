// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.error.ADJgError): a failed ad load.
package cn.jiguang.jgssp.ad.error;

public class ADJgError {
    /** No ad was returned for the request (there is no ad server here). */
    public static final int ERROR_NO_FILL = -1004;

    private final int code;
    private final String error;

    public ADJgError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "ADJgError{code=" + code + ", error='" + error + "'}";
    }
}
