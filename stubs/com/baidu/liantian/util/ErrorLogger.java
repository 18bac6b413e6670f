// Stand-in for Baidu "liantian" security SDK (com.baidu.liantian.util.ErrorLogger): logs where an
// error was caught.
package com.baidu.liantian.util;

import android.util.Log;

public class ErrorLogger {
    public static void log() {
        Log.w("liantian", "error", new Throwable());
    }
}
