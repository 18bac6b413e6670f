// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which is not available here. There are
// no map tiles: the map keeps its camera, markers and location layer as state and draws nothing.
// A view that hosts a map (the app wraps its map web view in one).
package com.amap.api.maps;

import android.view.View;
import android.view.ViewGroup;

public interface IAMapWebView {
    void addView(View view, ViewGroup.LayoutParams params);
}
