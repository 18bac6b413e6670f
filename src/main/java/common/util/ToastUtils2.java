package common.util;

import android.widget.Toast;

/** A short toast through the application context, for code without a Context at hand. */
public class ToastUtils2 {

    private ToastUtils2() {
    }

    public static void showToast(String message) {
        if (message == null || message.length() == 0) {
            return;
        }
        Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
