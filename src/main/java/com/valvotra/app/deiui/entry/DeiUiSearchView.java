/*
 * An EditText whose hint is drawn at a size taken from its XML attributes and whose right compound
 * drawable acts as a drop-arrow button. The constructors read hintText and hintTextSize, then
 * applyHintText wraps the hint in a size span, and the setXHintText overloads reuse the stored
 * size. onTouchEvent checks each lifted touch against the right drawable's area, toggles
 * focusability and notifies the OnDropArrowClickListener.
 */
package com.valvotra.app.deiui.entry;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.valvotra.app.deiui.R;

import java.util.HashMap;

import kotlin.jvm.JvmOverloads;

public final class DeiUiSearchView extends AppCompatEditText {
    /**
     * These indices follow the left, top, right, bottom order of the array returned by
     * getCompoundDrawables.
     */
    private final int DRAWABLE_TOP = 1;
    private final int DRAWABLE_RIGHT = 2;
    private final int DRAWABLE_LEFT = 0;
    private final int DRAWABLE_BOTTOM = 3;
    private Context mContext;
    private float hintTextSize;
    private String hintText;
    private DeiUiSearchView.OnDropArrowClickListener onDropArrowClickListener;

    public final int getDRAWABLE_LEFT$uikit_release() {
        return DRAWABLE_LEFT;
    }

    public final int getDRAWABLE_TOP$uikit_release() {
        return DRAWABLE_TOP;
    }

    public final int getDRAWABLE_RIGHT$uikit_release() {
        return DRAWABLE_RIGHT;
    }

    public final int getDRAWABLE_BOTTOM$uikit_release() {
        return DRAWABLE_BOTTOM;
    }

    private final int px2sp(float pxValue) {
        Resources resources = this.mContext.getResources();
        float fontScale = resources.getDisplayMetrics().scaledDensity;
        // Divides by the font scale and adds 0.5 before truncating: 45 px at scaledDensity 3.0
        // gives 15.5, which becomes 15 sp.
        return (int) (pxValue / fontScale + 0.5F);
    }

    private final void applyHintText() {
        // A null or empty hint leaves whatever hint the view already has.
        if (TextUtils.isEmpty(this.hintText)) {
            return;
        }
        SpannableString spannableString = new SpannableString(this.hintText);
        // hintTextSize comes from getDimension in pixels, so the span uses absolute pixels with
        // dip false; 41.6 px rounds to 42.
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan((int) (this.hintTextSize + 0.5F), false);
        spannableString.setSpan(textSize, 0, spannableString.length(), 33);
        this.setHint(spannableString);
    }

    /**
     * 设置提示文字
     */
    public final void setXHintText(String text) {
        this.hintText = text;
        applyHintText();
    }

    /**
     * 根据资源id设置提示文字
     */
    public final void setXHintText(int id) {
        this.hintText = this.mContext.getResources().getString(id);
        this.applyHintText();
    }

    public final void setOnDropArrowClickListener(DeiUiSearchView.OnDropArrowClickListener onDropArrowClickListener) {
        this.onDropArrowClickListener = onDropArrowClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is examined; other actions go straight to the superclass.
        if (event.getAction() == 1) {
            boolean isCompoundDrawableTouch = false;
            Drawable rightDrawable = this.getCompoundDrawables()[this.DRAWABLE_RIGHT];
            if (rightDrawable != null) {
                // The hit area runs from the drawable's left edge to the view's right edge: with
                // width 600, right padding 20 and a 48 px drawable, any x at or above 532 counts.
                if (event.getX() >= (float) (this.getWidth() - this.getPaddingRight() - rightDrawable.getIntrinsicWidth())) {
                    isCompoundDrawableTouch = true;
                }

                if (isCompoundDrawableTouch) {
                    // Dropping focusability keeps a tap on the arrow from focusing the field; a
                    // later tap elsewhere restores it.
                    this.setFocusableInTouchMode(false);
                    this.setFocusable(false);
                    DeiUiSearchView.OnDropArrowClickListener listener = this.onDropArrowClickListener;
                    if (listener != null) {
                        listener.onDropArrowClick();
                    }
                } else {
                    this.setFocusableInTouchMode(true);
                    this.setFocusable(true);
                }
            }
        }

        // The superclass still handles every event, arrow taps included, and its result is
        // returned.
        return super.onTouchEvent(event);
    }

    @JvmOverloads
    public DeiUiSearchView(final Context context) {
        this(context, (AttributeSet) null);
    }

    public DeiUiSearchView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // When the attribute is absent, the hint size falls back to a dimension resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeiUiSearchView, defStyleAttr, 0);
        try {
            this.hintText = typedArray.getString(R.styleable.DeiUiSearchView_hintText);
            this.hintTextSize = typedArray.getDimension(R.styleable.DeiUiSearchView_hintTextSize, this.getResources().getDimension(R.dimen.deiui_main_edit_hint_text_size));
        } finally {
            // recycle runs in finally, so the TypedArray is released even if reading fails.
            typedArray.recycle();
        }

        // Applying the hint here makes an XML hintText take effect at inflation.
        this.applyHintText();
    }

    @JvmOverloads
    public DeiUiSearchView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeiUiSearchView, 0, 0);
        try {
            this.hintText = typedArray.getString(R.styleable.DeiUiSearchView_hintText);
            this.hintTextSize = typedArray.getDimension(R.styleable.DeiUiSearchView_hintTextSize, this.getResources().getDimension(R.dimen.deiui_main_edit_hint_text_size));
        } finally {
            typedArray.recycle();
        }

        this.applyHintText();
    }

    public interface OnDropArrowClickListener {
        void onDropArrowClick();
    }

    private HashMap viewCache;

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // Keys are boxed Integer ids. A null result is stored but reads as a miss, so such ids are
        // searched again on each call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            // After clearing, the next findCachedViewById call searches the view again.
            viewCache.clear();
        }
    }

}
