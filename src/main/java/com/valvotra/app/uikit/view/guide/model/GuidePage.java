package com.valvotra.app.uikit.view.guide.model;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One step of a newbie guide: the views it highlights, each with the explanation shown beside it,
 * and how the user moves on (a tap on the view with the dismiss id, or anywhere when the page is
 * cancelable everywhere, which it is unless told otherwise).
 */
public class GuidePage {

    /** A highlighted view and the explanation placed beside it (none when null). */
    public static final class HighLight {
        private final View view;
        private final RelativeGuide relativeGuide;

        HighLight(View view, @Nullable RelativeGuide relativeGuide) {
            this.view = view;
            this.relativeGuide = relativeGuide;
        }

        public View getView() {
            return view;
        }

        @Nullable
        public RelativeGuide getRelativeGuide() {
            return relativeGuide;
        }
    }

    private final List<HighLight> highLights = new ArrayList<>();
    @IdRes
    private int dismissViewId = View.NO_ID;
    private boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, RelativeGuide relativeGuide) {
        if (view != null) {
            highLights.add(new HighLight(view, relativeGuide));
        }
        return this;
    }

    /** The view (in one of the page's explanation layouts) whose tap moves on to the next page. */
    public GuidePage setDismissViewId(@IdRes int dismissViewId) {
        this.dismissViewId = dismissViewId;
        return this;
    }

    /** Whether a tap anywhere on the overlay moves on to the next page. */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public List<HighLight> getHighLights() {
        return Collections.unmodifiableList(highLights);
    }

    public int getDismissViewId() {
        return dismissViewId;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }
}
