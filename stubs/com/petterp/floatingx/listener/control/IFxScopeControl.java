// Stand-in for FloatingX's scope control (com.petterp.floatingx.listener.control.IFxScopeControl<T>;
// io.github.petterpx:floatingx is not served by the registry), with the members HomeFragment calls:
// shows and hides one floating view inside a host (a Fragment's view).
package com.petterp.floatingx.listener.control;

import android.view.View;
import android.view.ViewGroup;

public interface IFxScopeControl<T> {
    void show();

    void hide();

    boolean isShow();

    /** The floating view, or null before it was made. */
    View getView();

    /** The frame the floating view sits in, or null while it is not shown. */
    ViewGroup getContainer();
}
