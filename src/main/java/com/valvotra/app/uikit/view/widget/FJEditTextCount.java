/*
 * Stacks an EditText limited to 200 characters above a counter that shows the typed length out of
 * 200. The constructor builds both views, copies android:hint from the layout attributes, and
 * registers one TextWatcher. That watcher refreshes the counter after every change and forwards
 * all three callbacks to the current WatcherListener, if one is set. getText reads the input as a
 * String.
 */
package com.valvotra.app.uikit.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A multi-line input with a "typed/maximum" counter under it (maximum 200 characters). Text
 * changes are passed on to the {@link WatcherListener}; the layout's android:hint is the input's.
 */
public class FJEditTextCount extends LinearLayout {

    /** Text change callbacks of the input. */
    public interface WatcherListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    /**
     * Used by both the length filter and the counter text, so the limit and the shown maximum stay
     * the same.
     */
    private static final int MAX_LENGTH = 200;

    private final EditText editText;
    private final TextView counter;
    private WatcherListener watcherListener;

    public FJEditTextCount(Context context) {
        this(context, null);
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
        // The length filter caps typed and pasted input at MAX_LENGTH, so the counter can reach at
        // most 200/200.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // Reads only android:hint from the attributes; the TypedArray is recycled right after use.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(a.getText(0));
        a.recycle();
        counter = new TextView(context);
        counter.setGravity(Gravity.END);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(counter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Shows 0/200 before any typing, since the watcher runs only on changes.
        updateCounter(0);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (watcherListener != null) {
                    watcherListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (watcherListener != null) {
                    watcherListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is updated before the listener runs, so the listener sees the new
                // count already set.
                updateCounter(s.length());
                if (watcherListener != null) {
                    watcherListener.afterTextChanged(s);
                }
            }
        });
    }

    private void updateCounter(int length) {
        counter.setText(length + "/" + MAX_LENGTH);
    }

    /**
     * Holds a single listener: setting another replaces it, and null stops the forwarding while
     * the counter keeps updating.
     */
    public void setWatcherListener(WatcherListener listener) {
        watcherListener = listener;
    }

    /** The typed text. */
    public String getText() {
        return editText.getText().toString();
    }
}
