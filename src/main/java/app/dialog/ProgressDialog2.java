/*
 * Full-screen dialog that shows a layout with an optional message. The message can be set at any
 * time. It is stored and pushed to the message view when onCreate finds that view, or pushed at
 * once through setMessageAndRefresh after the dialog has been created.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.valvotra.app.uikit.R;

/**
 * 进度条
 */
public class ProgressDialog2 extends Dialog {

    private Context mContext;

    // 对话框布局
    private int mLayoutId;

    private String mMessage;

    private TextView messageView;

    public ProgressDialog2(Context context, int themeId, int layoutId) {
        super(context, themeId);
        mContext = context;
        // The window is resized to match the parent in both directions here in the constructor,
        // before any layout is set.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        mLayoutId = layoutId;
    }

    public ProgressDialog2(Context context, int layoutId, String message) {
        this(context, R.style.easy_dialog_style, layoutId);
        setMessage(message);
    }

    public ProgressDialog2(Context context, String message) {
        this(context, R.style.easy_dialog_style, R.layout.easy_progress_dialog);
        setMessage(message);
    }

    public ProgressDialog2(Context context) {
        this(context, R.style.easy_dialog_style, R.layout.easy_progress_dialog);
    }

    /**
     * 设置提示信息
     *
     * @param message 提示信息
     */
    public void setMessage(String message) {
        // Only stores the text, which reaches the view in onCreate; calling this after the dialog
        // is shown does not change what is displayed.
        mMessage = message;
    }

    public void setMessageAndRefresh(String message) {
        mMessage = message;
        updateMessage();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutId);
        // The layout, including a custom one, needs a view with this id for the message to appear.
        messageView = findViewById(R.id.easy_progress_dialog_message);
        updateMessage();
    }

    private void updateMessage() {
        // Skips a null or empty message, leaving the view's current text and visibility as they
        // were; before onCreate the view is null, so the text is only stored.
        if (messageView != null && !TextUtils.isEmpty(mMessage)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(mMessage);
        }
    }
}
