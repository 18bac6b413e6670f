// Shared drawing of the stand-ins for KProgressHUD's PieView, AnnularView and BarView
// (com.kaopiz.kprogresshud, not served by a registry): a white progress figure of max/progress.
package com.valvotra.app.deiui.feedback.notice;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

abstract class DeterminateView extends View implements Determinate {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected int max = 100;
    protected int progress;

    DeterminateView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /** Share done, 0..1. */
    protected float fraction() {
        return max <= 0 ? 0F : Math.max(0F, Math.min(1F, progress / (float) max));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = preferredSizeDp();
        setMeasuredDimension((int) (size[0] * density), (int) (size[1] * density));
    }

    protected abstract int[] preferredSizeDp();
}
