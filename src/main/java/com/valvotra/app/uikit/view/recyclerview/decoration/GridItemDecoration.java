package com.valvotra.app.uikit.view.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of a grid: {@code horizontalSpan} px between columns, {@code verticalSpan} px between
 * rows, painted in one colour. A line above the first row and below the last row only when asked
 * (setShowFirstLine / setShowLastLine). Made with {@link Builder}.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showFirstLine;
    private final boolean showLastLine;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    private GridItemDecoration(Builder builder) {
        horizontalSpan = builder.horizontalSpan;
        verticalSpan = builder.verticalSpan;
        showFirstLine = builder.showFirstLine;
        showLastLine = builder.showLastLine;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(builder.color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanCount(parent);
        int itemCount = state.getItemCount();
        int column = position % spanCount;
        int row = position / spanCount;
        int lastRow = (itemCount - 1) / spanCount;
        // Each cell gives up the same width, so the cells stay equal.
        outRect.left = column * horizontalSpan / spanCount;
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / spanCount;
        outRect.top = row > 0 || showFirstLine ? verticalSpan : 0;
        outRect.bottom = row == lastRow && showLastLine ? verticalSpan : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The space the decoration took around this child is painted with the line colour.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int dx = Math.round(child.getTranslationX());
            int dy = Math.round(child.getTranslationY());
            int left = child.getLeft() + dx;
            int top = child.getTop() + dy;
            int right = child.getRight() + dx;
            int bottom = child.getBottom() + dy;
            int outerLeft = bounds.left + dx;
            int outerTop = bounds.top + dy;
            int outerRight = bounds.right + dx;
            int outerBottom = bounds.bottom + dy;
            canvas.drawRect(outerLeft, outerTop, outerRight, top, paint);
            canvas.drawRect(outerLeft, bottom, outerRight, outerBottom, paint);
            canvas.drawRect(outerLeft, top, left, bottom, paint);
            canvas.drawRect(right, top, outerRight, bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showFirstLine;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        /** The same line width between columns and between rows, from a dimension resource. */
        public Builder setDividerWidth(@DimenRes int res) {
            horizontalSpan = verticalSpan = context.getResources().getDimensionPixelSize(res);
            return this;
        }

        /** The width of the lines between columns, from a dimension resource. */
        public Builder setHorizontalSpan(@DimenRes int res) {
            horizontalSpan = context.getResources().getDimensionPixelSize(res);
            return this;
        }

        /** The height of the lines between rows, from a dimension resource. */
        public Builder setVerticalSpan(@DimenRes int res) {
            verticalSpan = context.getResources().getDimensionPixelSize(res);
            return this;
        }

        public Builder setColorResource(@ColorRes int res) {
            color = ContextCompat.getColor(context, res);
            return this;
        }

        public Builder setShowFirstLine(boolean show) {
            showFirstLine = show;
            return this;
        }

        public Builder setShowLastLine(boolean show) {
            showLastLine = show;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
