/*
 * Router provider of the settings module, looked up by its route path. It remembers a context at
 * init and opens the fingerprint setting screen from it.
 */
package com.valvotra.app.settings;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.router.BaseRouterProvider;
import com.valvotra.app.comm.router.IRouterSettingProvider;
import com.valvotra.app.settings.mvp.ui.FingerprintSettingActivity;

/** The settings module's router provider. */
@Route(path = "/settings/routerSettingProviderImpl")
public class RouterSettingProviderImpl extends BaseRouterProvider implements IRouterSettingProvider {

    private Context context;

    @Override
    public void init(Context context) {
        // Keeps the application context rather than the caller's. init must run before
        // openFingerprintSetting, which builds its intent from this field.
        this.context = context.getApplicationContext();
    }

    @Override
    public void openFingerprintSetting() {
        // Started from the application context, so it takes a task of its own.
        Intent intent = new Intent(context, FingerprintSettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
