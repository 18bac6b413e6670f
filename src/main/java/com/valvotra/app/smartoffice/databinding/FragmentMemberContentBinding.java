/*
 * Exposes the four views of the fragment_member_content layout: a RecyclerView, plus a
 * ConstraintLayout group holding an image and a text. The static inflate overloads build the tree
 * from R.layout.fragment_member_content, and the bind overloads wrap an existing tree, all through
 * ViewDataBinding. ViewDataBinding must return a concrete subclass because this class is abstract.
 * That subclass passes the views into the constructor, the only place the final fields are set.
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

public abstract class FragmentMemberContentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivEmpty;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEmpty;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMemberList;

    @NonNull
    public final android.widget.TextView tvEmpty;

    /**
     * localFieldCount goes to ViewDataBinding, and the four views are stored exactly as given,
     * with no null check.
     */
    public FragmentMemberContentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView ivEmpty
        , androidx.constraintlayout.widget.ConstraintLayout layoutEmpty
        , androidx.recyclerview.widget.RecyclerView rvMemberList
        , android.widget.TextView tvEmpty
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivEmpty = ivEmpty;
        this.layoutEmpty = layoutEmpty;
        this.rvMemberList = rvMemberList;
        this.tvEmpty = tvEmpty;
    }

    /**
     * Uses no parent, does not attach, and takes the default component.
     */
    @NonNull
    public static FragmentMemberContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Supplying root lets inflation use its layout params, and attachToRoot true also adds the
     * tree to root.
     */
    @NonNull
    public static FragmentMemberContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is the shared end point of the inflate path that takes a parent.
     */
    @NonNull
    @Deprecated
    public static FragmentMemberContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMemberContentBinding>inflateInternal(inflater, R.layout.fragment_member_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentMemberContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMemberContentBinding>inflateInternal(inflater, R.layout.fragment_member_content, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from fragment_member_content, using the default component.
     */
    public static FragmentMemberContentBinding bind(@NonNull View view) {
        return FragmentMemberContentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of ViewDataBinding.bind for layout fragment_member_content is cast to this type.
     */
    @Deprecated
    public static FragmentMemberContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMemberContentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_member_content);
    }
}
