package bridge;

/** Handles one message the page sent to a registered handler name; answers through the callback (null when the page wants no answer). */
public interface MessageHandler {
    void handle(String data, JsCallback callback);
}
