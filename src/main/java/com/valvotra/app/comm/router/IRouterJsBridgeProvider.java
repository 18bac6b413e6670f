package com.valvotra.app.comm.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The web module's screens, opened from other modules. */
public interface IRouterJsBridgeProvider extends IProvider {

    /** Shows the page at the address in the app's web screen. */
    void openWebPage(String url);
}
