/*
 * Shows a view supplied by the caller as a dialog pinned to the bottom of the screen. The
 * constructors store the view, and one also stores the cancel flag. onCreate then installs the
 * view and sizes the window to full width and content height.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.uikit.R;

/**
 * 从底部升起的弹出窗
 */
public class BottomDialog extends Dialog {

    /**
     * Content view supplied by the caller and installed as-is in onCreate.
     */
    private View view;

    /**
     * Applied in onCreate to both back-key cancel and outside-touch cancel; only the protected
     * constructor changes it from true.
     */
    private boolean cancelable = true;

    public BottomDialog(@NonNull Context context, View view) {
        // Uses the library's default dialog style; the second constructor takes a theme instead.
        super(context, R.style.easy_dialog_style);
        this.view = view;
    }

    public BottomDialog(@NonNull Context context, View view, int themeResId) {
        super(context, themeResId);
        this.view = view;
    }

    protected BottomDialog(@NonNull Context context, View view, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.view = view;
        this.cancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }
}
