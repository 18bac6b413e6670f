// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure). The device OAID comes from
// the phone maker's MSA service, which is not here: the listener gets null (no OAID), as the SDK
// reports when it cannot read one.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(null));
        }
    }
}
