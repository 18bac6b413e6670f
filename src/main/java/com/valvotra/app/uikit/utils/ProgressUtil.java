/*
 * Keeps at most one modal progress dialog for the whole app. displayCustomViewProgress always
 * closes the current dialog first, then, when asked to show, builds a dimmed window with a spinner
 * or the caller's view plus optional white text. The shown dialog is held only through a weak
 * reference in a static field, which dismiss reads and clears; both entry points are synchronized
 * on the class.
 */
package com.valvotra.app.uikit.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * The screens' modal progress indicator: a spinner with an optional message (or a given view).
 * At most one is shown; "show" replaces it, "hide" (show = false) or {@link #dismiss()} closes it.
 * With a cancel listener the user can cancel it with back.
 */
public class ProgressUtil {

    /**
     * Weak, so a dialog left open does not keep its activity alive; once it is collected, dismiss
     * finds nothing to close.
     */
    private static WeakReference<Dialog> current;

    private ProgressUtil() {
    }

    public static void displaySpecialProgress(Context context, boolean isShow, DialogInterface.OnCancelListener listener) {
        displayCustomViewProgress(context, null, isShow, null, listener);
    }

    public static void displaySpecialProgress(Context context, String message, boolean isShow,
                                              DialogInterface.OnCancelListener listener) {
        displayCustomViewProgress(context, message, isShow, null, listener);
    }

    public static synchronized void displayCustomViewProgress(Context context, String message, boolean isShow,
                                                              View customView, DialogInterface.OnCancelListener listener) {
        // Closing first makes a hide call (isShow false) and a replacing show go through the same
        // step.
        dismiss();
        if (!isShow || context == null) {
            return;
        }
        // A dialog cannot be shown on a finishing or destroyed activity, so nothing is shown then.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 16 dp in pixels; at density 3.0 this is 48.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        if (customView != null) {
            // A view can have only one parent, so the custom view is taken out of any earlier
            // layout before it is added.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            content.addView(customView);
        } else {
            content.addView(new ProgressBar(context));
        }
        if (message != null && message.length() > 0) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            content.addView(text);
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(content);
        // Back cancels the dialog only when a listener will hear it; a touch outside never cancels
        // it.
        dialog.setCancelable(listener != null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(listener);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
        }
        dialog.show();
        current = new WeakReference<>(dialog);
    }

    /** Closes the indicator if one is shown. */
    public static synchronized void dismiss() {
        // current is cleared before dismissing, so a failed dismiss still leaves no stale
        // reference behind.
        Dialog dialog = current == null ? null : current.get();
        current = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // Its window was already gone with its activity.
            }
        }
    }
}
