package com.valvotra.app.comm.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The settings module's screens, opened from other modules. */
public interface IRouterSettingProvider extends IProvider {

    /** The fingerprint-login setting (turn fingerprint login on or off for the signed-in phone). */
    void openFingerprintSetting();
}
