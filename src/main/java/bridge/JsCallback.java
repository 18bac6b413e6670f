package bridge;

/** Answer channel of one bridge message: the JSON text handed back to the page (or to Java). */
public interface JsCallback {
    void onResult(String data);
}
