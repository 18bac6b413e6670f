// Stand-in for AMap map SDK internals (com.amap.api.col.jmsl, obfuscated in the SDK itself; the
// caller's names are kept): the map delegates that com.amap.api.maps.AMapWrapper (first commit) uses.
// The map fragment delegate: context, map creation and lifecycle.
package com.amap.api.col.jmsl;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.amap.api.maps.IAMapWebView;

public interface p_2 {
    void a(Context context);

    o_2 a(IAMapWebView webView) throws RemoteException;

    /** onCreate */
    void b() throws RemoteException;

    /** onSaveInstanceState */
    void b(Bundle outState) throws RemoteException;

    /** onDestroy */
    void d() throws RemoteException;

    /** onLowMemory */
    void e() throws RemoteException;
}
