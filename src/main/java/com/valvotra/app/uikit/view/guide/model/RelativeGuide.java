package com.valvotra.app.uikit.view.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * The explanation shown beside a highlighted view: a layout placed on one side of the highlight
 * (Gravity.LEFT, TOP, RIGHT or BOTTOM; START and END follow the layout direction), padding pixels
 * away from it.
 */
public class RelativeGuide {

    @LayoutRes
    private final int layout;
    private final int gravity;
    private final int padding;

    public RelativeGuide(@LayoutRes int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /**
     * Inflates the layout into the guide overlay (a FrameLayout) beside the highlight, whose
     * bounds are given in the overlay's coordinates. The layout keeps its own width and height.
     */
    public View addTo(FrameLayout overlay, RectF highlight) {
        View view = LayoutInflater.from(overlay.getContext()).inflate(layout, overlay, false);
        ViewGroup.LayoutParams given = view.getLayoutParams();
        FrameLayout.LayoutParams params = given instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) given
                : new FrameLayout.LayoutParams(given.width, given.height);
        int width = overlay.getWidth();
        int height = overlay.getHeight();
        switch (Gravity.getAbsoluteGravity(gravity, overlay.getLayoutDirection())) {
            case Gravity.LEFT:
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                params.rightMargin = Math.max(0, width - Math.round(highlight.left) + padding);
                params.topMargin = Math.round(highlight.top);
                break;
            case Gravity.TOP:
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                params.leftMargin = Math.round(highlight.left);
                params.bottomMargin = Math.max(0, height - Math.round(highlight.top) + padding);
                break;
            case Gravity.RIGHT:
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.leftMargin = Math.round(highlight.right) + padding;
                params.topMargin = Math.round(highlight.top);
                break;
            case Gravity.BOTTOM:
            default:
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.leftMargin = Math.round(highlight.left);
                params.topMargin = Math.round(highlight.bottom) + padding;
                break;
        }
        overlay.addView(view, params);
        return view;
    }
}
