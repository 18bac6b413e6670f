package com.valvotra.app.uikit.view.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valvotra.app.uikit.view.guide.listener.OnGuideChangedListener;
import com.valvotra.app.uikit.view.guide.model.GuidePage;
import com.valvotra.app.uikit.view.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one newbie guide on an activity: an overlay over the activity's content view that dims the
 * screen except the highlighted views of the current page, places each page's explanation beside
 * its highlight, and steps to the next page on a tap (on the page's dismiss view, or anywhere when
 * the page allows it); after the last page the overlay goes.
 * <p>
 * A guide with a label is shown once: the times it was shown are kept in the "NewbieGuide"
 * preferences under the label, and a label shown before is not shown again unless the guide is to
 * be shown always. The guide belongs to a screen (its lifecycle owner): when that screen is
 * destroyed the overlay goes quietly, without telling the listener.
 */
public class Controller {

    /** The preferences file that remembers how often each label was shown. */
    public static final String PREFS_NAME = "NewbieGuide";

    private static final int DIM_COLOR = 0xB3000000;

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private final OnGuideChangedListener listener;

    private GuideOverlay overlay;
    private int current = -1;

    public Controller(Activity activity, LifecycleOwner owner, @Nullable String label, boolean alwaysShow,
                      List<GuidePage> pages, @Nullable OnGuideChangedListener listener) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.pages = new ArrayList<>(pages);
        this.listener = listener;
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    takeOverlayOff();
                }
            }
        });
    }

    /**
     * Puts the guide on the screen (once the content view is laid out), unless it has no page, is
     * already showing, or its label was shown before and it is not to be shown always.
     */
    public void show() {
        if (overlay != null || pages.isEmpty() || activity.isFinishing()) {
            return;
        }
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!TextUtils.isEmpty(label) && !alwaysShow && prefs.getInt(label, 0) >= 1) {
            return;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // remembered at once, so a second call before the guide is drawn does not show it twice
        if (!TextUtils.isEmpty(label)) {
            prefs.edit().putInt(label, prefs.getInt(label, 0) + 1).apply();
        }
        overlay = new GuideOverlay(activity);
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // the highlights are measured against the laid-out overlay, once every highlighted view is laid out
        final ViewTreeObserver.OnGlobalLayoutListener start = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean started;

            @Override
            public void onGlobalLayout() {
                if (started) {
                    return;
                }
                if (overlay == null) {
                    content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                if (!ViewCompat.isLaidOut(overlay) || !highlightsLaidOut(pages.get(0))) {
                    return;
                }
                started = true;
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showPage(0);
                if (listener != null) {
                    listener.onShowed(Controller.this);
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(start);
        overlay.post(new Runnable() {
            @Override
            public void run() {
                start.onGlobalLayout();
            }
        });
    }

    private static boolean highlightsLaidOut(GuidePage page) {
        for (GuidePage.HighLight highLight : page.getHighLights()) {
            if (!ViewCompat.isLaidOut(highLight.getView())) {
                return false;
            }
        }
        return true;
    }

    /** Takes the guide off the screen (the listener hears of it once). */
    public void remove() {
        if (takeOverlayOff() && listener != null) {
            listener.onRemoved(this);
        }
    }

    /** Whether there was an overlay to take off. */
    private boolean takeOverlayOff() {
        if (overlay == null) {
            return false;
        }
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        overlay = null;
        current = -1;
        return true;
    }

    private void showNextPage() {
        if (current + 1 < pages.size()) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    private void showPage(int index) {
        current = index;
        GuidePage page = pages.get(index);
        overlay.removeAllViews();
        List<RectF> holes = new ArrayList<>();
        int[] origin = new int[2];
        overlay.getLocationInWindow(origin);
        for (GuidePage.HighLight highLight : page.getHighLights()) {
            View view = highLight.getView();
            int[] location = new int[2];
            view.getLocationInWindow(location);
            RectF rect = new RectF(location[0] - origin[0], location[1] - origin[1],
                    location[0] - origin[0] + view.getWidth(), location[1] - origin[1] + view.getHeight());
            holes.add(rect);
            RelativeGuide relativeGuide = highLight.getRelativeGuide();
            if (relativeGuide != null) {
                relativeGuide.addTo(overlay, rect);
            }
        }
        overlay.setHoles(holes);
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextPage();
            }
        };
        View dismissView = page.getDismissViewId() == View.NO_ID ? null : overlay.findViewById(page.getDismissViewId());
        if (dismissView != null) {
            dismissView.setOnClickListener(next);
        }
        // the overlay takes every touch so nothing under it is reached while the guide shows
        overlay.setOnClickListener(page.isEverywhereCancelable() ? next : null);
        overlay.setClickable(true);
    }

    /** The dimmed layer with clear holes over the highlighted views; the explanations are its children. */
    @SuppressLint("ViewConstructor")
    private static final class GuideOverlay extends FrameLayout {

        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float corner;
        /** Null until the first page is placed: nothing is dimmed before. */
        private List<RectF> holes;

        GuideOverlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setColor(Color.TRANSPARENT);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            corner = 4 * context.getResources().getDisplayMetrics().density;
        }

        void setHoles(List<RectF> holes) {
            this.holes = holes;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (holes == null) {
                return;
            }
            canvas.drawColor(DIM_COLOR);
            for (RectF hole : holes) {
                canvas.drawRoundRect(hole, corner, corner, clearPaint);
            }
        }
    }
}
