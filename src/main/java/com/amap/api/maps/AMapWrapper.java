/*
 * Hosts an AMap map inside a web-view-based container and passes lifecycle and touch events on to
 * delegate objects. The constructor gets the fragment delegate, which is created on first use,
 * builds the map delegate and the AMap from it, and adds the delegate's view so it fills the web
 * view. The lifecycle methods all go through getMapFragmentDelegate, and most of them print any
 * Throwable instead of throwing it. onDestroy clears aMap, so a getMapAsyn callback that runs
 * after it receives null.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.amap.api.col.jmsl.lh_2;
import com.amap.api.col.jmsl.o_2;
import com.amap.api.col.jmsl.p_2;

public class AMapWrapper {

    private o_2 localAMapDelegate;
    private p_2 mapFragmentDelegate;

    private AMap aMap;

    public AMapWrapper(Context context, IAMapWebView aMapWebView) {
        // This call sits outside the try below, so an exception here goes out of the constructor
        // instead of being printed.
        p_2 delegate = getMapFragmentDelegate();
        delegate.a(context);
        // On RemoteException, localAMapDelegate and aMap stay null. Touches then return false, and
        // getMapAsyn prints the error without running its callback.
        try {
            localAMapDelegate = delegate.a(aMapWebView);
            aMap = new AMap(localAMapDelegate);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The delegate's view is added at MATCH_PARENT in both directions, so it fills the web
            // view.
            aMapWebView.addView(localAMapDelegate.ga(), params);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Protected, so a subclass can supply a different delegate. The default is created once and
     * cached, so every lifecycle call uses the same instance.
     */
    protected p_2 getMapFragmentDelegate() {
        if (mapFragmentDelegate == null) {
            mapFragmentDelegate = new lh_2(4);
        }
        return mapFragmentDelegate;
    }

    public void getMapAsyn(AMap.OnMapReadyListener callback) {
        try {
            // The caller gets this wrapper's AMap, not the instance passed to the inner callback.
            // A null callback is ignored. Errors are printed, and the callback may then never run.
            localAMapDelegate.a(new AMap.OnMapReadyListener() {
                @Override
                public final void onMapReady(AMap aMap) {
                    if (callback != null) {
                        callback.onMapReady(AMapWrapper.this.aMap);
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Catches only RemoteException, while the other lifecycle methods catch any Throwable.
     */
    public final void onCreate() {
        p_2 mapFragmentDelegate = getMapFragmentDelegate();
        try {
            mapFragmentDelegate.b();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public final void onResume() {
        try {
            p_2 mapFragmentDelegate = getMapFragmentDelegate();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final void onPause() {
        try {
            p_2 mapFragmentDelegate = getMapFragmentDelegate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void onDestroy() {
        try {
            p_2 mapFragmentDelegate = getMapFragmentDelegate();
            mapFragmentDelegate.d();
            // From here on, the getMapAsyn callback passes a null AMap to the caller.
            aMap = null;

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void onLowMemory() {
        try {
            p_2 mapFragmentDelegate = getMapFragmentDelegate();
            mapFragmentDelegate.e();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void onSaveInstanceState(Bundle outState) {
        try {
            p_2 mapFragmentDelegate = getMapFragmentDelegate();
            // The Bundle is passed through unchanged.
            mapFragmentDelegate.b(outState);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 将触摸事件交给地图处理。
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returns false, meaning the touch was not handled, when construction did not create the
        // map delegate.
        if (localAMapDelegate != null) {
            return localAMapDelegate.a(motionEvent);
        } else {
            return false;
        }
    }

}
