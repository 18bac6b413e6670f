// Stand-in for AMap map SDK internals (com.amap.api.col.jmsl, obfuscated in the SDK itself; the
// caller's names are kept): the map delegates that com.amap.api.maps.AMapWrapper (first commit) uses.
// The delegate implementation: an empty map view (no tiles) and a map that is ready at once.
package com.amap.api.col.jmsl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.IAMapWebView;

public class lh_2 implements p_2 {
    private final int mapType;
    private Context context;

    public lh_2(int mapType) {
        this.mapType = mapType;
    }

    @Override
    public void a(Context context) {
        this.context = context;
    }

    @Override
    public o_2 a(IAMapWebView webView) {
        View view = new FrameLayout(context);
        return new o_2() {
            private AMap map;

            @Override
            public void a(AMap.OnMapReadyListener listener) {
                if (map == null) map = new AMap(this);
                AMap ready = map;
                new Handler(Looper.getMainLooper()).post(() -> listener.onMapReady(ready));
            }

            @Override
            public View ga() {
                return view;
            }

            @Override
            public boolean a(MotionEvent event) {
                return false;
            }
        };
    }

    @Override
    public void b() {
    }

    @Override
    public void b(Bundle outState) {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
