package com.valvotra.app.uikit.view.multistate;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows one of several state views of a screen: 0 content, 1 loading, 2 error, 3 empty. Child
 * views declared in the layout are taken as states by their tag ("content", "loading", "error",
 * "empty") or, untagged, in that order after the content; the content view is usually bound with
 * {@link #bindRootView(View, int)}. A state without a view gets a plain one (a spinner for loading,
 * a line of text for error and empty).
 */
public class MultiStateLayout extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;

    private static final String[] TAGS = {"content", "loading", "error", "empty"};

    private final SparseArray<View> stateViews = new SparseArray<>();
    private int viewState = STATE_CONTENT;

    public MultiStateLayout(Context context) {
        super(context);
    }

    public MultiStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int next = STATE_LOADING;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int state = -1;
            Object tag = child.getTag();
            for (int s = 0; s < TAGS.length; s++) {
                if (TAGS[s].equals(tag)) {
                    state = s;
                }
            }
            if (state < 0) {
                while (next < TAGS.length && hasTaggedChild(next)) {
                    next++;
                }
                state = next++;
            }
            stateViews.put(state, child);
        }
        applyState();
    }

    private boolean hasTaggedChild(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            if (TAGS[state].equals(getChildAt(i).getTag())) {
                return true;
            }
        }
        return false;
    }

    /** Puts {@code view} into this layout as the view of {@code state}. */
    public void bindRootView(View view, int state) {
        View old = stateViews.get(state);
        if (old != null) {
            removeView(old);
        }
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateViews.put(state, view);
        applyState();
    }

    /** The view of {@code state}, created when the layout has none. */
    public View getStateView(int state) {
        View view = stateViews.get(state);
        if (view == null) {
            view = createDefault(state);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            stateViews.put(state, view);
            applyState();
        }
        return view;
    }

    /** Shows the view of {@code state} and hides the others. */
    public void setViewState(int state) {
        viewState = state;
        getStateView(state);
        applyState();
    }

    public int getViewState() {
        return viewState;
    }

    /**
     * The content stays in this layout (pages look its views up while another state shows); the
     * view of any other state is in it only while that state shows.
     */
    private void applyState() {
        for (int i = 0; i < stateViews.size(); i++) {
            View view = stateViews.valueAt(i);
            boolean shown = stateViews.keyAt(i) == viewState;
            if (stateViews.keyAt(i) != STATE_CONTENT) {
                if (!shown && view.getParent() == this) {
                    removeView(view);
                } else if (shown && view.getParent() == null) {
                    addView(view);
                }
            }
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private View createDefault(int state) {
        if (state == STATE_LOADING) {
            FrameLayout box = new FrameLayout(getContext());
            box.addView(new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return box;
        }
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(state == STATE_ERROR ? "加载失败" : state == STATE_EMPTY ? "暂无数据" : "");
        return text;
    }

    /** Puts {@code view} into this layout as the view of {@code state}, in place of the one it had. */
    public void setViewForState(View view, int state) {
        bindRootView(view, state);
    }
}
