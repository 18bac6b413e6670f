/*
 * Small focusable popup that holds a paste button and is placed horizontally centered on a pressed
 * view. The constructor inflates and measures the content once so that showAt can compute the
 * position. The paste callback is attached to the button each time the popup is shown.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.valvotra.app.uikit.R;

public class LongClickPopup {

    private Context mContext;
    private PopupWindow popupWindow;
    private Button pasteButton;

    private int popupWidth;
    private int popupHeight;

    private ActionCallback pasteListener;


    public LongClickPopup(Context context) {
        mContext = context;
        View popView = LayoutInflater.from(mContext).inflate(R.layout.long_click_layout_pop, null);
        pasteButton = popView.findViewById(R.id.paste_btn);
        // Wrap-content size, and focusable set to true so that a back press or an outside touch
        // closes the popup.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Measuring with unspecified specs yields the content's natural size, which showAt uses
        // for centering.
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        popupWidth = popView.getMeasuredWidth();
        popupHeight = popView.getMeasuredHeight();
    }

    /**
     * 在指定控件处显示弹出窗
     *
     * @param anchor 被点击的控件
     */
    public void showAt(View anchor) {
        // Binding here picks up a listener set after construction; without one, this class puts no
        // listener on the button.
        bindPasteListener();
        int anchorX, anchorY;
        int[] locate = new int[2];
        anchor.getLocationOnScreen(locate);
        anchorX = locate[0];
        // Example: an anchor at x 100 with width 200 and a popup width of 80 gives x = 100 + 100 -
        // 40 = 160; with an anchor y of 500 and a popup height of 60, the popup's top is at 530,
        // half its height below the anchor's top.
        anchorY = locate[1];
        // 水平方向居中于控件
        popupWindow.showAtLocation(anchor,
                Gravity.NO_GRAVITY,
                anchorX + anchor.getWidth() / 2 - popupWidth / 2,
                anchorY + popupHeight / 2);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setPasteListener(ActionCallback pasteListener) {
        this.pasteListener = pasteListener;
    }

    private void bindPasteListener() {
        if (pasteListener != null) {
            pasteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pasteListener.onClick();
                }
            });
        }
    }
}
