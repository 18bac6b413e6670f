/*
 * Spins a drawable as an indeterminate indicator by rotating the canvas 30 degrees each frame.
 * init, called from both constructors, sets the image and builds a runnable that posts itself
 * again. Attaching to a window starts this loop, and detaching clears the flag the runnable checks
 * before posting again. setAnimationSpeed changes the frame delay that the loop reads each time it
 * posts. Static accessors expose the private fields, and a lazy cache maps view ids to looked-up
 * views.
 */
package com.valvotra.app.deiui.feedback.notice;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.valvotra.app.deiui.R;

import java.util.HashMap;

public final class SpinView extends AppCompatImageView implements Indeterminate {
    private int frameTime;
    private float rotateDegrees;
    private Runnable updateViewRunnable;
    private boolean needToUpdateView;
    private HashMap viewCache;

    private final void init() {
        this.setImageResource(R.drawable.deiui_kprogresshud_spinner);
        // At 83 ms per 30-degree step, a full turn takes 12 steps, about 996 ms.
        this.frameTime = 83;
        this.updateViewRunnable = new Runnable() {
            @Override
            public final void run() {
                // Advance one step and wrap around after a full turn
                rotateDegrees += 30.0F;
                // For example, 330 + 30 = 360 is not below 360, so the angle becomes 0.
                rotateDegrees = rotateDegrees < 360 ? rotateDegrees : rotateDegrees - 360;
                SpinView.this.invalidate();
                if (needToUpdateView) {
                    postDelayed(this, frameTime);
                }
            }
        };
    }

    @Override
    public void setAnimationSpeed(float scale) {
        // A scale of 2 gives 41 ms and 0.5 gives 166 ms; a scale of 0 divides to infinity, which
        // the int cast turns into Integer.MAX_VALUE.
        this.frameTime = (int)(83.333336F / scale);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // The canvas rotates before super draws, around an integer center, so an odd width of 101
        // pivots at 50.
        canvas.rotate(this.rotateDegrees, this.getWidth() / 2, this.getHeight() / 2);
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.needToUpdateView = true;
        // Starts the loop, which keeps posting itself for as long as needToUpdateView stays true.
        this.post(this.updateViewRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The runnable checks this flag before posting itself again, so the loop ends after its
        // current run.
        this.needToUpdateView = false;
        super.onDetachedFromWindow();
    }

    public SpinView(@NonNull Context context) {
        super(context);
        this.init();
    }

    public SpinView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    /**
     * Lookups are cached under the boxed id; a null result is stored too, but because get then
     * returns null, the lookup runs again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }


    public static final float getRotateDegrees(SpinView view) {
        return view.rotateDegrees;
    }

    public static final void setRotateDegrees(SpinView view, float rotateDegrees) {
        view.rotateDegrees = rotateDegrees;
    }

    public static final void setFrameTime(SpinView view, int frameTime) {
        view.frameTime = frameTime;
    }

    public static final void setNeedToUpdateView(SpinView view, boolean needToUpdateView) {
        view.needToUpdateView = needToUpdateView;
    }

    public static final boolean isNeedToUpdateView(SpinView view) {
        return view.needToUpdateView;
    }

    public static final int getFrameTime(SpinView view) {
        return view.frameTime;
    }
}
