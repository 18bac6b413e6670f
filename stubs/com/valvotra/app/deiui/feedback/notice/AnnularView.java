// Stand-in for KProgressHUD's AnnularView (com.kaopiz.kprogresshud, not served by a registry):
// a ring whose arc grows with progress.
package com.valvotra.app.deiui.feedback.notice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class AnnularView extends DeterminateView {
    public AnnularView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 3 * density;
        RectF oval = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setAlpha(0x40);
        canvas.drawOval(oval, paint);
        paint.setAlpha(0xFF);
        canvas.drawArc(oval, 270, 360 * fraction(), false, paint);
    }

    @Override
    protected int[] preferredSizeDp() {
        return new int[]{40, 40};
    }
}
