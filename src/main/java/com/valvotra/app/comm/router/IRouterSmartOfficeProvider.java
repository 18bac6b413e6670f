package com.valvotra.app.comm.router;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The smart-office module's screens, opened from other modules. */
public interface IRouterSmartOfficeProvider extends IProvider {

    /** The main smart-office screen as the only screen left. */
    void openSmartOfficeAccess();

    /** The program's main screen (MainActivity) as the only screen left. */
    void navigateToMain();

    void openOtherTab(String value);

    void openVisitorMain();

    void openWebViewAds(String url, boolean gobackToMain);

    void openSmartOffice(String orgId, @Nullable String groupId, @Nullable String deviceSn, @Nullable String deviceModel);

    void openWebViewWithDevice(String url, boolean hasHeaders, String model, String deviceSn, String deviceName, String localHtmlRootPath, boolean hideToolbar);

    /** The settings' cache clearing has deleted the app's cache folders: drop what is kept in memory of them. */
    void onCacheCleared();
}
