// Stand-in for FloatingX's floating-view lifecycle callback (com.petterp.floatingx.listener.IFxViewLifecycle;
// FloatingX is served by no registry here): initView(view) is called when the floating view has been made.
package com.petterp.floatingx.listener;

import android.view.View;

public interface IFxViewLifecycle {
    void initView(View view);
}
