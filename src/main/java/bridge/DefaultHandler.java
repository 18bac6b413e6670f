package bridge;

import android.util.Log;

/** Handler for messages the page sends without a handler name: logs them and answers with no data. */
public class DefaultHandler implements MessageHandler {
    @Override
    public void handle(String data, JsCallback callback) {
        Log.d("BridgeWebView", "message without handler: " + data);
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
