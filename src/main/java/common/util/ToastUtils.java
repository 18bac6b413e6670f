/*
 * Shows a short toast for a string resource id and drops a repeat of the same id within 5000 ms of
 * its last showing.
 */
package common.util;

import android.content.Context;
import android.os.Handler;
import android.util.SparseLongArray;
import android.widget.Toast;

/**
 * Toast单例显示
 */
public class ToastUtils {

    private static int lastMessageId;
    private static SparseLongArray toastTimes = new SparseLongArray();

    public static void showToastOnce(Context context, int messageId) {
        // A missing id reads as 0 from SparseLongArray, so a first showing always passes. For
        // example, if an id is shown at 0 ms, a repeat at 3000 ms is dropped and a repeat at 5000
        // ms is shown.
        if (lastMessageId != messageId
                || System.currentTimeMillis() - toastTimes.get(messageId) >= 5000) {
            toastTimes.put(messageId, System.currentTimeMillis());
            lastMessageId = messageId;
            Toast.makeText(context.getApplicationContext(), messageId, Toast.LENGTH_SHORT).show();
            // 一分钟后清空所有记录
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toastTimes.clear();
                }
            }, 60000L);
        }
    }
}
