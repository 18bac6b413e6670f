// Stand-in for FlowLayout (com.zhy.view.flowlayout; com.zhy:flowlayout-lib is not served by the registry).
// A FlowLayout of the adapter's tag views; a tap on a tag goes to the listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        removeAllViews();
        if (adapter == null) return;
        TagAdapter a = adapter;
        for (int i = 0; i < a.getCount(); i++) {
            View v = a.getView(this, i, a.getItem(i));
            final int position = i;
            v.setOnClickListener(view -> {
                if (onTagClickListener != null) onTagClickListener.onTagClick(view, position, this);
            });
            // The adapter's view is added directly as the child. The library instead wraps each
            // one in a TagView that holds a checked state, so tag selection does not exist here.
            addView(v);
        }
    }
}
