/*
 * Defines three Wi-Fi connection states, each pairing a string code from "0" to "2" with a display
 * tip.
 */
package app.wifi.connect;

/**
 * WIFI连接状态
 */
public enum WifiConnectState {
    /**
     * 已连接
     */
    WIFI_STATE_CONNECT("0", "已连接"),
    /**
     * 正在连接中
     */
    WIFI_STATE_ON_CONNECTING("1", "正在连接中"),
    /**
     * 未连接
     */
    WIFI_STATE_DISCONNECT("2", "未连接");


    private final String value;
    /**
     * This field is package-private but is also exposed through getTip.
     */
    final String tip;

    WifiConnectState(String value, String tip) {
        this.value = value;
        this.tip = tip;
    }

    public final String getValue() {
        return value;
    }

    public final String getTip() {
        return tip;
    }
}
