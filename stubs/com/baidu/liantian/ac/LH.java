// Stand-in for Baidu "liantian" security SDK (com.baidu.liantian.ac.LH), bundled with Baidu face.
// gzfi keeps the caller's shrunk name. It reads licence/device info from the SDK, which is not
// here, so it returns null.
package com.baidu.liantian.ac;

import android.content.Context;

public class LH {
    public static String gzfi(Context context, String key, int type, String extra) {
        return null;
    }
}
