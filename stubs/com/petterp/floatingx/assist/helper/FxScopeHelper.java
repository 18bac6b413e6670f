// Stand-in for FloatingX's scope helper and its builder (com.petterp.floatingx.assist.helper.FxScopeHelper;
// io.github.petterpx:floatingx is not served by the registry), with the members HomeFragment calls.
// The floating view is put into the host Fragment's view (or into the Activity's
// content) in a frame at the builder's gravity and margins; the view lifecycle's initView(view) runs
// when the view is put there.
package com.petterp.floatingx.assist.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.petterp.floatingx.assist.FxGravity;

import com.petterp.floatingx.listener.IFxViewLifecycle;
import com.petterp.floatingx.listener.control.IFxScopeControl;

public class FxScopeHelper {
    private final Builder b;

    private FxScopeHelper(Builder b) {
        this.b = b;
    }

    public IFxScopeControl<Fragment> toControl(Fragment fragment) {
        return new Control<>(b, () -> {
            View root = fragment.getView();
            if (root instanceof ViewGroup) return (ViewGroup) root;
            Activity a = fragment.getActivity();
            return a == null ? null : a.findViewById(android.R.id.content);
        });
    }

    public IFxScopeControl<Activity> toControl(Activity activity) {
        return new Control<>(b, () -> activity.findViewById(android.R.id.content));
    }

    private interface HostFinder {
        ViewGroup find();
    }

    private static final class Control<T> implements IFxScopeControl<T> {
        private final Builder b;
        private final HostFinder host;
        private FrameLayout container;

        Control(Builder b, HostFinder host) {
            this.b = b;
            this.host = host;
        }

        @Override
        public void show() {
            ViewGroup parent = host.find();
            if (parent == null || b.view == null) return;
            if (container == null) {
                container = new FrameLayout(parent.getContext());
            }
            if (b.view.getParent() != container) {
                if (b.view.getParent() instanceof ViewGroup) ((ViewGroup) b.view.getParent()).removeView(b.view);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, b.gravity.getValue());
                // The view stays where gravity and margins put it, whereas FloatingX lets the user
                // drag the floating view by touch.
                lp.setMargins((int) b.left, (int) b.top, (int) b.right, (int) b.bottom);
                container.addView(b.view, lp);
                if (b.clickListener != null) b.view.setOnClickListener(b.clickListener);
                if (b.viewLifecycle != null) b.viewLifecycle.initView(b.view);
            }
            if (container.getParent() != parent) {
                if (container.getParent() instanceof ViewGroup) ((ViewGroup) container.getParent()).removeView(container);
                parent.addView(container, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            container.setVisibility(View.VISIBLE);
        }

        @Override
        public void hide() {
            if (container != null && container.getParent() instanceof ViewGroup) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
        }

        @Override
        public boolean isShow() {
            return container != null && container.getParent() != null && container.getVisibility() == View.VISIBLE;
        }

        @Override
        public View getView() {
            // Gives the builder's view even before show() has placed it, unlike FloatingX, which
            // gives null until the floating view is made.
            return b.view;
        }

        @Override
        public ViewGroup getContainer() {
            return isShow() ? container : null;
        }
    }

    public static class Builder {
        private View view;
        private FxGravity gravity = FxGravity.DEFAULT;
        private View.OnClickListener clickListener;
        private IFxViewLifecycle viewLifecycle;
        private float left, top, right, bottom;

        public Builder setLayoutView(View view) {
            this.view = view;
            return this;
        }

        public Builder setGravity(FxGravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public Builder setViewLifecycle(IFxViewLifecycle lifecycle) {
            this.viewLifecycle = lifecycle;
            return this;
        }

        public Builder setMargins(Number left, Number top, Number right, Number bottom) {
            this.left = left.floatValue();
            this.top = top.floatValue();
            this.right = right.floatValue();
            this.bottom = bottom.floatValue();
            return this;
        }

        public FxScopeHelper build() {
            return new FxScopeHelper(this);
        }
    }
}
