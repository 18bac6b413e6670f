package com.valvotra.app.uikit.view.recyclerview.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseViewHolder;

/**
 * Added with RecyclerView.addOnItemTouchListener: a tap on a data row of a
 * {@link BaseRecyclerAdapter} calls {@link #onItemClick} with that row's view and position. Taps on
 * footer rows and between rows are left to the views themselves.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;

    public abstract void onItemClick(BaseRecyclerAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(recyclerView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(@NonNull MotionEvent event) {
                            return dispatchTap(recyclerView, event);
                        }
                    });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    private boolean dispatchTap(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child == null || !(recyclerView.getAdapter() instanceof BaseRecyclerAdapter)) {
            return false;
        }
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) recyclerView.getAdapter();
        int position = recyclerView.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || position >= adapter.getDataCount()) {
            return false;
        }
        View childClicked = findChildClickView(recyclerView.getChildViewHolder(child), event);
        if (childClicked != null) {
            onItemChildClick(adapter, childClicked, position);
            return true;
        }
        onItemClick(adapter, child, position);
        return true;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * A tap on a row child marked with BaseViewHolder.addOnClickListener; such taps do not reach
     * {@link #onItemClick}. Lists without such children need not override it.
     */
    public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
    }

    /** The shown child of {@code holder} marked by addOnClickListener under the tap, or null. */
    private View findChildClickView(RecyclerView.ViewHolder holder, MotionEvent event) {
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        BaseViewHolder row = (BaseViewHolder) holder;
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        for (int viewId : row.getChildClickViewIds()) {
            View view = row.getView(viewId);
            if (view == null || !view.isShown()) {
                continue;
            }
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            if (bounds.contains(x, y)) {
                return view;
            }
        }
        return null;
    }
}
