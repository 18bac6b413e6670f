// Stand-in for the Baidu Face offline SDK (com.baidu.idl.main.facesdk), which is not available here.
// Face-security helper. i and e keep the caller's shrunk names (their real names cannot be told
// from the callers): i checks the encrypted security files (always missing here, so it returns
// non-zero); e encrypts bytes, which cannot be done without the SDK's key, so it returns null.
package com.baidu.idl.main.facesdk;

import android.content.Context;

public class FaceSec {
    public int i(Context context) {
        return -1;
    }

    public String e(byte[] data) {
        return null;
    }
}
