// Stand-in for KProgressHUD's BarView (com.kaopiz.kprogresshud, not served by a registry):
// an outlined bar filled from the left by progress.
package com.valvotra.app.deiui.feedback.notice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class BarView extends DeterminateView {
    public BarView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 2 * density;
        float radius = getHeight() / 2F;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRoundRect(new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke), radius, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        float inset = stroke * 2;
        float right = inset + (getWidth() - 2 * inset) * fraction();
        canvas.drawRoundRect(new RectF(inset, inset, right, getHeight() - inset), radius, radius, paint);
    }

    @Override
    protected int[] preferredSizeDp() {
        return new int[]{100, 20};
    }
}
