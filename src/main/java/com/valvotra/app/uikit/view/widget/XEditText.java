/*
 * Adds a single end-side compound drawable that updateEndIcon chooses on every text change, focus
 * change and listener change: the drop arrow while a DropArrowClickListener is set, otherwise the
 * clear icon only while focused with text. onTouchEvent treats a finger lifted over the end icon's
 * area as a tap on it, either calling the listener or emptying the field. All other touches go to
 * the normal EditText handling.
 */
package com.valvotra.app.uikit.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An input field with a clear button at its end while it has text and focus. With a
 * {@link DropArrowClickListener} set, the end button is a drop-down arrow instead, and tapping it
 * calls the listener.
 */
public class XEditText extends AppCompatEditText {

    /** Tapped the drop-down arrow at the end of the field. */
    public interface DropArrowClickListener {
        void onDropArrowClick();
    }

    /**
     * Both icons are loaded once from platform drawables and reused on each update.
     */
    private final Drawable clearIcon;
    private final Drawable dropIcon;
    private DropArrowClickListener dropArrowClickListener;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        dropIcon = ContextCompat.getDrawable(context, android.R.drawable.arrow_down_float);
        // Only afterTextChanged matters: the icon is re-chosen once each edit is complete.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateEndIcon();
            }
        });
        // Replacing this focus listener from outside would stop the clear icon from hiding when
        // focus leaves.
        setOnFocusChangeListener((v, hasFocus) -> updateEndIcon());
    }

    /** Sets the hint text shown while the field is empty. */
    public void setXHintText(CharSequence hint) {
        setHint(hint);
    }

    public void setOnDropArrowClickListener(DropArrowClickListener listener) {
        dropArrowClickListener = listener;
        // Refreshing here shows or removes the arrow at once, without waiting for an edit or a
        // focus change.
        updateEndIcon();
    }

    private void updateEndIcon() {
        Drawable end;
        if (dropArrowClickListener != null) {
            end = dropIcon;
        } else {
            // The clear icon needs both focus and at least one character; otherwise there is no
            // end icon.
            end = hasFocus() && getText() != null && getText().length() > 0 ? clearIcon : null;
        }
        // The relative setter places the icon at the end side and sizes it to its intrinsic
        // bounds, which onTouchEvent relies on for its hit area.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, end, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the relative array is the end drawable.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - end.getIntrinsicWidth()) {
            if (dropArrowClickListener != null) {
                dropArrowClickListener.onDropArrowClick();
            } else {
                // Emptying the text triggers the watcher, which then removes the clear icon.
                setText("");
            }
            // Only the ACTION_UP in the zone is consumed; the earlier ACTION_DOWN still went
            // through super.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
