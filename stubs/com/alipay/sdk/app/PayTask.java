// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). There is no Alipay here, so a payment
// never succeeds: no URL is taken over (payInterceptorWithUrl returns false and the web view loads
// the page itself), and payV2 answers "4000" (payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String RESULT_PAY_FAILED = "4000";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        return false;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_PAY_FAILED);
        result.put("memo", "Alipay is not available");
        result.put("result", "");
        return result;
    }
}
