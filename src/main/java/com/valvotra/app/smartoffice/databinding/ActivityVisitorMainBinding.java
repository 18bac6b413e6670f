/*
 * Holds typed references to the visitor main screen's root LinearLayout and nine children: a
 * bottom navigation bar, four image views, a title bar, two text views and a background view. It
 * uses view binding, not data binding. inflate builds the layout unattached, adds it to the parent
 * only when asked, and passes the root to bind. bind looks each child up by id in a fixed order
 * and builds the binding only if all nine exist. The first missing id ends the lookup, and a
 * NullPointerException is thrown with that id's resource name.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityVisitorMainBinding implements ViewBinding {

    /**
     * The layout's root view, returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivHomeAdd;

    @NonNull
    public final ImageView ivHomeMessage;

    @NonNull
    public final ImageView ivTitleRedPoint;

    /**
     * The title bar's container. The title views below are looked up from the root, not from this
     * view.
     */
    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TextView tvAddTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as a plain View because its layout element is not referenced as a more specific class.
     */
    @NonNull
    public final View viewBg;

    /**
     * Only stores the references. bind is what guarantees that none of them is null.
     */
    public ActivityVisitorMainBinding(@NonNull LinearLayout root,
                                       @NonNull BottomNavigationView bottomNavigation, @NonNull ImageView ivAdd,
                                       @NonNull ImageView ivHomeAdd, @NonNull ImageView ivHomeMessage,
                                       @NonNull ImageView ivTitleRedPoint, @NonNull ConstraintLayout titleBar,
                                       @NonNull TextView tvAddTitle, @NonNull TextView tvTitle, @NonNull View viewBg) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.ivAdd = ivAdd;
        this.ivHomeAdd = ivHomeAdd;
        this.ivHomeMessage = ivHomeMessage;
        this.ivTitleRedPoint = ivTitleRedPoint;
        this.titleBar = titleBar;
        this.tvAddTitle = tvAddTitle;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityVisitorMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVisitorMainBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds by hand, so the root passed to bind is the layout's own
        // root and not the parent. With attachToParent true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_visitor_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVisitorMainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // Each lookup first stores its id in id, so a break leaves the failing id there. For
            // example, if bottom_navigation and iv_add are found but iv_home_add is not, the
            // exception names iv_home_add and the remaining lookups are skipped.
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_home_add;
            ImageView ivHomeAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeAdd == null) {
                break missingId;
            }

            id = R.id.iv_home_message;
            ImageView ivHomeMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeMessage == null) {
                break missingId;
            }

            id = R.id.iv_title_red_point;
            ImageView ivTitleRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleRedPoint == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // findChildViewById infers its return type from the variable, so a view of another
            // class under this id throws ClassCastException here.
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_add_title;
            TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_bg;
            // Accepts any View type, so this lookup fails only when the id is absent.
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ActivityVisitorMainBinding((LinearLayout) rootView, bottomNavigation, ivAdd,
                    ivHomeAdd, ivHomeMessage, ivTitleRedPoint, titleBar, tvAddTitle, tvTitle, viewBg);
        }
        // Reached only through a break. getResourceName converts the stored numeric id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
