package a7

/** The JS APIs the web page screen serves; each answers with a result, or null to answer later through the callback. */
interface JsBridgeHandler {
}
