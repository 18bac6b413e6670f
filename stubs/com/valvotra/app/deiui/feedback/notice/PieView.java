// Stand-in for KProgressHUD's PieView (com.kaopiz.kprogresshud, not served by a registry):
// a filled pie slice for progress inside a white ring.
package com.valvotra.app.deiui.feedback.notice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class PieView extends DeterminateView {
    public PieView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 2 * density;
        RectF oval = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawOval(oval, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(oval, 270, 360 * fraction(), true, paint);
    }

    @Override
    protected int[] preferredSizeDp() {
        return new int[]{40, 40};
    }
}
