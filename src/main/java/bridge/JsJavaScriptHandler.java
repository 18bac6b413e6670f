package bridge;

/** The web page screen's default handler (messages without a handler name). */
public class JsJavaScriptHandler extends DefaultHandler {
}
