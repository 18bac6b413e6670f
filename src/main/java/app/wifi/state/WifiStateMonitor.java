/*
 * Forwards the system's Wi-Fi on/off broadcasts to a WifiStateListener. The constructor creates
 * one receiver. register stores the listener and registers the receiver for
 * WIFI_STATE_CHANGED_ACTION, and unregister removes it. Each matching broadcast first triggers
 * onWifiStateChanged and then one callback chosen by the state extra.
 */
package app.wifi.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

/**
 * WIFI状态监听
 */
public class WifiStateMonitor {
    private Context mContext;
    private WifiStateListener listener;

    private StateReceiver stateReceiver;

    public WifiStateMonitor(Context mContext) {
        this.mContext = mContext;
        this.stateReceiver = new StateReceiver();
    }

    /**
     * Replaces any earlier listener. Callbacks arrive on the main thread, since no handler is
     * given to registerReceiver.
     */
    public void register(WifiStateListener listener) {
        this.listener = listener;
        if (stateReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            mContext.registerReceiver(stateReceiver, filter);
        }
    }

    /**
     * Call this only after register, because Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered. The listener reference is
     * kept.
     */
    public void unregister() {
        if (stateReceiver != null) {
            mContext.unregisterReceiver(stateReceiver);
        }
    }

    private class StateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action) && listener != null) {
                    listener.onWifiStateChanged();
                }
                // A missing extra defaults to 0, which is the value of WIFI_STATE_DISABLING, so it
                // is reported as disabling.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                // Each case checks the listener again, so after register(null) the broadcasts are
                // ignored.
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        if (listener != null) {
                            listener.onWifiDisabled();
                        }
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        if (listener != null) {
                            listener.onWifiDisabling();
                        }
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        if (listener != null) {
                            listener.onWifiEnabled();
                        }
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        if (listener != null) {
                            listener.onWifiEnabling();
                        }
                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        if (listener != null) {
                            listener.onWifiUnknown();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Has six callbacks: onWifiStateChanged fires for every matching broadcast, and each of the
     * others fires only for its own state.
     */
    public interface WifiStateListener {
        void onWifiStateChanged();

        void onWifiEnabling();

        void onWifiEnabled();

        void onWifiDisabling();

        void onWifiDisabled();

        void onWifiUnknown();
    }
}
