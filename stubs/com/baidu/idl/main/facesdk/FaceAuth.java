// Stand-in for the Baidu Face offline SDK (com.baidu.idl.main.facesdk), which is not available here.
// The licence check: there is no licence server or licence file check here, so it always refuses.
package com.baidu.idl.main.facesdk;

import android.content.Context;

import com.baidu.idl.main.facesdk.callback.Callback;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

public class FaceAuth {
    /** Code of a refused licence. */
    public static final int LICENSE_REFUSED = -1;

    public void setActiveLog(BDFaceSDKCommon.BDFaceLogInfo logInfo, int open) {
    }

    public void setCoreConfigure(BDFaceSDKCommon.BDFaceCoreRunMode runMode, int threadNum) {
    }

    public void initLicense(Context context, String licenseId, String licensePath, boolean isOnline, Callback callback) {
        if (callback != null) {
            callback.onResponse(LICENSE_REFUSED, "licence " + licenseId + " refused: the face SDK is not available");
        }
    }
}
