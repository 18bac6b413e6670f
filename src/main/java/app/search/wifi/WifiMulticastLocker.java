/*
 * Wraps one lazily created Wi-Fi multicast lock with reference counting turned off, so a single
 * release undoes it however often it was acquired. NsdPrinterSearcher acquires it when a search
 * starts and releases it on stop.
 */
package app.search.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

import app.search.api.MulticastLocker;

public class WifiMulticastLocker implements MulticastLocker {
    private Context mContext;
    private WifiManager.MulticastLock multicastLock;
    public WifiMulticastLocker(Context context){
        mContext = context;
    }
    @Override
    public boolean acquireLock() {
        if(multicastLock == null){
            WifiManager wifi = (WifiManager) mContext
                    .getSystemService(Context.WIFI_SERVICE);
            multicastLock = wifi.createMulticastLock("find deli printer");
            // With reference counting off, the isHeld check below also skips acquire calls while
            // the lock is held.
            multicastLock.setReferenceCounted(false);
        }
        if (!multicastLock.isHeld()) {
            try {
                multicastLock.acquire();
            }catch (Exception e){

            }
            return true;
        }
        // False only when the lock was already held; NsdPrinterSearcher then ends the search
        // without discovering.
        return false;
    }

    @Override
    public boolean releaseLock() {
        if(multicastLock != null && multicastLock.isHeld()){
            try {
                multicastLock.release();
            }catch (Exception e){

            }
        }


        return true;
    }
}
