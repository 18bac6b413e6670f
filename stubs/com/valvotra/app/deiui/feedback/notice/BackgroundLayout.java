// Stand-in for KProgressHUD's BackgroundLayout (com.kaopiz.kprogresshud, not served by a
// registry), relocated by the app into deiui.feedback.notice: the HUD's rounded, coloured panel.
package com.valvotra.app.deiui.feedback.notice;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BackgroundLayout extends LinearLayout {
    private float cornerRadius;
    private int backgroundColor;

    public BackgroundLayout(Context context) {
        super(context);
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Radius in dp. */
    public void setCornerRadius(float radius) {
        cornerRadius = radius * getResources().getDisplayMetrics().density;
        updateBackground();
    }

    public void setBaseColor(int color) {
        backgroundColor = color;
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(cornerRadius);
        setBackground(drawable);
    }
}
