package com.valvotra.app.uikit.view.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.valvotra.app.uikit.view.guide.core.Controller;
import com.valvotra.app.uikit.view.guide.listener.OnGuideChangedListener;
import com.valvotra.app.uikit.view.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导: the entry of the app's newbie guide overlay. A screen builds its guide with
 * {@link #with(Fragment)}, a label (the guide is shown once per label), its pages and a listener,
 * then shows it over its activity. The guide goes (quietly) when the fragment is destroyed.
 */
public final class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static final class Builder {
        private final Fragment fragment;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private boolean alwaysShow;
        private OnGuideChangedListener listener;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** The name the guide is remembered by; a label shown before is not shown again. */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /** Shows the guide even when its label was shown before. */
        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Shows the guide over the fragment's activity; null when the fragment has no activity. */
        public Controller show() {
            Activity activity = fragment.getActivity();
            if (activity == null) {
                return null;
            }
            Controller controller = new Controller(activity, fragment, label, alwaysShow, pages, listener);
            controller.show();
            return controller;
        }
    }
}
