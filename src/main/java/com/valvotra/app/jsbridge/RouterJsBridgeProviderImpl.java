package com.valvotra.app.jsbridge;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.router.BaseRouterProvider;
import com.valvotra.app.comm.router.IRouterJsBridgeProvider;
import com.valvotra.app.smartoffice.ui.activity.SimpleWebviewActivity;

/**
 * Opens web pages for other modules in the app's simple web screen.
 */
@Route(path = "/jsbridge/routerJsBridgeProviderImpl")
public class RouterJsBridgeProviderImpl extends BaseRouterProvider implements IRouterJsBridgeProvider {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void openWebPage(String url) {
        // Started from the application context, so it needs a task of its own; the screen reads
        // the address from the "url" extra.
        Intent intent = new Intent(context, SimpleWebviewActivity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
