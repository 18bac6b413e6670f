/*
 * Holds typed references to the views of the fragment_member layout and offers the static ways to
 * obtain them. The inflate overloads build the view tree from R.layout.fragment_member, and the
 * bind overloads wrap a tree that already exists. Both routes pass through ViewDataBinding, which
 * has to return an instance of a concrete subclass because this class is abstract. That subclass
 * finds the views and hands them to the constructor, the only place the final fields are set, so
 * every reference stays fixed for the binding's lifetime.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentMemberBinding extends ViewDataBinding {

    @NonNull
    public final com.valvotra.app.smartoffice.ui.widget.view.BreadCrumbsView breadCrumbsView;

    /** The name that callers of another version use for {@link #breadCrumbsView}. */
    public final com.valvotra.app.smartoffice.ui.widget.view.BreadCrumbsView breadCrumbs;

    @NonNull
    public final android.widget.FrameLayout contentLayout;

    @NonNull
    public final android.widget.ImageView ivAddMember;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAddMember;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutManager;

    @NonNull
    public final android.widget.FrameLayout layoutSearch;

    @NonNull
    public final LayoutWhiteToolbarBinding toolbarBinding;

    @NonNull
    public final android.widget.TextView tvAddMember;

    @NonNull
    public final android.widget.TextView tvManagerAddDepartment;

    @NonNull
    public final android.widget.TextView tvManagerAddMember;

    @NonNull
    public final android.widget.TextView tvManagerMore;

    /**
     * Receives each view already located by the subclass and stores it unchanged. localFieldCount
     * is passed up as the number of observable local fields that ViewDataBinding tracks.
     */
    public FragmentMemberBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.valvotra.app.smartoffice.ui.widget.view.BreadCrumbsView breadCrumbsView
        , android.widget.FrameLayout contentLayout
        , android.widget.ImageView ivAddMember
        , androidx.constraintlayout.widget.ConstraintLayout layoutAddMember
        , androidx.constraintlayout.widget.ConstraintLayout layoutManager
        , android.widget.FrameLayout layoutSearch
        , LayoutWhiteToolbarBinding toolbarBinding
        , android.widget.TextView tvAddMember
        , android.widget.TextView tvManagerAddDepartment
        , android.widget.TextView tvManagerAddMember
        , android.widget.TextView tvManagerMore
    ) {
        super(bindingComponent, root, localFieldCount);
        this.breadCrumbsView = breadCrumbsView;
        // This is the same reference as breadCrumbsView, so a change made to that view shows
        // through either field.
        this.breadCrumbs = breadCrumbsView;
        this.contentLayout = contentLayout;
        this.ivAddMember = ivAddMember;
        this.layoutAddMember = layoutAddMember;
        this.layoutManager = layoutManager;
        this.layoutSearch = layoutSearch;
        this.toolbarBinding = toolbarBinding;
        this.tvAddMember = tvAddMember;
        this.tvManagerAddDepartment = tvManagerAddDepartment;
        this.tvManagerAddMember = tvManagerAddMember;
        this.tvManagerMore = tvManagerMore;
    }

    /**
     * Inflates with no parent, without attaching, and with the default binding component. The
     * returned root is not in any hierarchy until the caller adds it.
     */
    @NonNull
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Supplying root lets inflation use its layout params, and with attachToRoot true the new tree
     * is also added to root. The call is delegated with the default component.
     */
    @NonNull
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path that takes a parent ends here, handing R.layout.fragment_member to
     * ViewDataBinding.inflateInternal.
     */
    @NonNull
    @Deprecated
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, root, attachToRoot, bindingComponent);
    }

    /**
     * Passes a null parent and false, so no parent layout params are applied to the inflated root.
     */
    @NonNull
    @Deprecated
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, R.layout.fragment_member, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was inflated from fragment_member, using the default component.
     */
    public static FragmentMemberBinding bind(@NonNull View view) {
        return FragmentMemberBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result that ViewDataBinding.bind returns for layout fragment_member to this type.
     */
    @Deprecated
    public static FragmentMemberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMemberBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_member);
    }
}
