/*
 * Draws one dot per page of the followed ViewPager, with the current page's dot in the selected
 * colour. Three listeners keep it in step. The page listener records the selected page, the data
 * observer re-reads the current page and re-measures when the adapter's data changes, and the
 * adapter listener moves the data observer from the old adapter to the new one. setViewPager
 * detaches all three from any earlier pager before attaching them to the new one. onMeasure and
 * onDraw share the same arithmetic: dots of diameter 2*radius separated by spacing.
 */
package com.valvotra.app.uikit.view.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valvotra.app.uikit.R;

/**
 * A row of dots, one per page of the ViewPager it is set up with; the dot of the current page is
 * drawn in the highlight colour and moves as the pager changes page.
 */
public class ViewPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private final int normalColor;
    private final int selectedColor;
    private ViewPager viewPager;
    private int current;

    /**
     * A page change only moves the highlight, so a repaint is enough and no new measure is needed.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Re-reads the current page, since a data change can move it, and requests a layout
            // because the page count, and so the width, may have changed.
            if (viewPager != null) {
                current = viewPager.getCurrentItem();
            }
            requestLayout();
            invalidate();
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                @Nullable PagerAdapter newAdapter) {
            if (oldAdapter != null) {
                oldAdapter.unregisterDataSetObserver(dataObserver);
            }
            if (newAdapter != null) {
                newAdapter.registerDataSetObserver(dataObserver);
            }
            // Run once directly, so the new adapter's count and current page are picked up even
            // before it reports a change.
            dataObserver.onChanged();
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // A 4 dp radius and a 10 dp gap between dots, converted to pixels with the display
        // density.
        radius = 4 * density;
        spacing = 10 * density;
        normalColor = ContextCompat.getColor(context, R.color.view_pager_indicator_normal);
        selectedColor = ContextCompat.getColor(context, R.color.view_pager_indicator_selected);
    }

    /** Follows the pager from now on: its page count and its current page. */
    public void setViewPager(@NonNull ViewPager pager) {
        // Detaching first stops the earlier pager from updating this view. The observer is
        // unregistered from that pager's current adapter, which is the one setViewPager or the
        // adapter listener registered it on.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterListener);
            if (viewPager.getAdapter() != null) {
                viewPager.getAdapter().unregisterDataSetObserver(dataObserver);
            }
        }
        viewPager = pager;
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(pageListener);
        pager.addOnAdapterChangeListener(adapterListener);
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerDataSetObserver(dataObserver);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Returns 0 with no pager or no adapter, which leaves only padding in the width and draws
     * nothing.
     */
    private int getCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // For example, 3 pages at density 2 (radius 8, spacing 20) give 3*16 + 2*20 = 88 pixels,
        // plus horizontal padding.
        float dots = count == 0 ? 0 : count * 2 * radius + (count - 1) * spacing;
        int width = (int) Math.ceil(dots) + getPaddingLeft() + getPaddingRight();
        // The height is one dot diameter plus vertical padding; resolveSize then applies the
        // parent's limits.
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float dots = count * 2 * radius + (count - 1) * spacing;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centres the row in the content width and starts at the first dot's centre. For example,
        // 88 pixels of dots in a 200-pixel content width with no padding start at 56 + 8 = 64.
        float x = getPaddingLeft() + (contentWidth - dots) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            // Each step moves one diameter plus the gap to the next centre.
            x += 2 * radius + spacing;
        }
    }
}
