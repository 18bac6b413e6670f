/*
 * Reserves a gap of the given height below every row except the adapter's last item and paints a
 * rectangle of the chosen colour into that gap. getItemOffsets and onDraw apply the same last-item
 * test, so the painted lines match the reserved space.
 */
package com.valvotra.app.uikit.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A line of {@code heightPx} pixels (default light grey) between the rows of a vertical list. */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public SimpleDividerItemDecoration(Context context, int heightPx) {
        // Without a colour, the divider is a light grey.
        this(context, Color.parseColor("#EEEEEE"), heightPx);
    }

    public SimpleDividerItemDecoration(Context context, int color, int heightPx) {
        paint.setColor(color);
        height = heightPx;
    }

    /** A line painted in the colour of {@code divider}. */
    public SimpleDividerItemDecoration(Context context, ColorDrawable divider, int heightPx) {
        this(context, divider.getColor(), heightPx);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, position 4 gets a bottom offset of 0 and positions 0–3 get height; a view
        // whose adapter position is NO_POSITION (-1) still gets the gap unless the adapter is
        // empty.
        outRect.set(0, 0, 0, position == state.getItemCount() - 1 ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line spans the list's width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // Starts at the child's laid-out bottom, which is where the offset from getItemOffsets
            // begins.
            int top = child.getBottom();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
