/*
 * Lets other modules open the code scanner through the ARouter path
 * /tools/routerToolsProviderImpl. Both start methods pack the optional request into an Intent.
 * They launch ScannerActivity from the fragment when one is given, and from the activity
 * otherwise, with the caller's requestCode.
 */
package com.valvotra.app.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.entity.tools.ScannerCodeRequestData;
import com.valvotra.app.comm.router.BaseRouterProvider;
import com.valvotra.app.comm.router.IRouterToolsProvider;
import com.valvotra.app.tools.zxing.entrance.ScannerActivity;

/** Opens the code scanner for other modules. */
@Route(path = "/tools/routerToolsProviderImpl")
public class RouterToolsProviderImpl extends BaseRouterProvider implements IRouterToolsProvider {

    /**
     * There is nothing to set up; ARouter calls init once when it creates the provider.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void startScanForResult(Activity activity, @Nullable Fragment fragment,
                                   @Nullable ScannerCodeRequestData requestData, int requestCode) {
        // The scanner reads the request under "key_scan_code_request_data".
        Intent extras = null;
        // With no request data the extras stay null, and the scanner is launched with no request
        // at all.
        if (requestData != null) {
            extras = new Intent();
            extras.putExtra("key_scan_code_request_data", requestData);
        }
        if (fragment != null) {
            ScannerActivity.launchForResultFromFragment(fragment, extras, requestCode);
        } else {
            ScannerActivity.launchForResultFromActivity(activity, extras, requestCode);
        }
    }

    @Override
    public void startScan(Activity activity, @Nullable Fragment fragment,
                          @Nullable ScannerCodeRequestData requestData, int requestCode) {
        // startScan and startScanForResult behave the same way; both launch the scanner for a
        // result under requestCode.
        startScanForResult(activity, fragment, requestData, requestCode);
    }
}
