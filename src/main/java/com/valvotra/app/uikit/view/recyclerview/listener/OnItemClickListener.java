package com.valvotra.app.uikit.view.recyclerview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;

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
        onItemClick(adapter, child, position);
        return true;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
