package com.valvotra.app.comm.router;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.valvotra.app.comm.entity.tools.ScannerCodeRequestData;

/** The tools module's screens (the code scanner), opened from other modules. */
public interface IRouterToolsProvider extends IProvider {

    /**
     * Opens the scanner for a result: it comes back to the fragment (or, without one, to the
     * activity) under the request code. A request from "device" answers with the parsed
     * "scan_result" instead of acting on the code itself.
     */
    void startScanForResult(Activity activity, @Nullable Fragment fragment,
                            @Nullable ScannerCodeRequestData requestData, int requestCode);

    /** The same as {@link #startScanForResult}. */
    void startScan(Activity activity, @Nullable Fragment fragment,
                   @Nullable ScannerCodeRequestData requestData, int requestCode);
}
