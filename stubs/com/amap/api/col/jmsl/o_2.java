// Stand-in for AMap map SDK internals (com.amap.api.col.jmsl, obfuscated in the SDK itself; the
// caller's names are kept): the map delegates that com.amap.api.maps.AMapWrapper (first commit) uses.
// The map delegate: its view, touch handling and the ready callback.
package com.amap.api.col.jmsl;

import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;

public interface o_2 {
    /** Calls [listener] once the map is ready. */
    void a(AMap.OnMapReadyListener listener) throws RemoteException;

    /** The map's view. */
    View ga() throws RemoteException;

    boolean a(MotionEvent event);
}
