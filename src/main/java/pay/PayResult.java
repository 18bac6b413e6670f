package pay;

/**
 * The result of an Alipay H5 payment that the web view intercepted: the result code and the page
 * to load once the payment is done.
 */
public class PayResult {
    private final String resultCode;
    private final String returnUrl;

    public PayResult(String resultCode, String returnUrl) {
        this.resultCode = resultCode;
        this.returnUrl = returnUrl == null ? "" : returnUrl;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
