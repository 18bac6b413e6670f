/*
 * Gives typed access to the thirteen views of the fragment_member_info layout: a toolbar, a
 * RoundImageView, a name text and groups of labelled text rows. inflate builds the tree from
 * R.layout.fragment_member_info, and bind wraps one that already exists. Each path goes through
 * ViewDataBinding, which has to return a concrete subclass because this class is abstract. That
 * subclass locates the views and passes them to the constructor, after which the final references
 * never change.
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

public abstract class FragmentMemberInfoBinding extends ViewDataBinding {

    @NonNull
    public final com.valvotra.app.smartoffice.ui.widget.view.RoundImageView ivAvatar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutDept;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEmployeeNumber;

    @NonNull
    public final android.widget.LinearLayout layoutGroupInfo;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPhone;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPosition;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView tvDept;

    @NonNull
    public final android.widget.TextView tvDeptHint;

    @NonNull
    public final android.widget.TextView tvEmployeeNumber;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvPhone;

    @NonNull
    public final android.widget.TextView tvPosition;

    /**
     * Each argument lands in the field of the same name. localFieldCount is passed up for
     * ViewDataBinding's tracking of observable fields.
     */
    public FragmentMemberInfoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.valvotra.app.smartoffice.ui.widget.view.RoundImageView ivAvatar
        , androidx.constraintlayout.widget.ConstraintLayout layoutDept
        , androidx.constraintlayout.widget.ConstraintLayout layoutEmployeeNumber
        , android.widget.LinearLayout layoutGroupInfo
        , androidx.constraintlayout.widget.ConstraintLayout layoutPhone
        , androidx.constraintlayout.widget.ConstraintLayout layoutPosition
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvDept
        , android.widget.TextView tvDeptHint
        , android.widget.TextView tvEmployeeNumber
        , android.widget.TextView tvName
        , android.widget.TextView tvPhone
        , android.widget.TextView tvPosition
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.layoutDept = layoutDept;
        this.layoutEmployeeNumber = layoutEmployeeNumber;
        this.layoutGroupInfo = layoutGroupInfo;
        this.layoutPhone = layoutPhone;
        this.layoutPosition = layoutPosition;
        this.toolbar = toolbar;
        this.tvDept = tvDept;
        this.tvDeptHint = tvDeptHint;
        this.tvEmployeeNumber = tvEmployeeNumber;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvPosition = tvPosition;
    }

    /**
     * Short form with no parent, no attach and the default component. The caller adds the returned
     * root to the hierarchy.
     */
    @NonNull
    public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, inflation can use its layout params, and attachToRoot true also makes root
     * the parent of the new tree.
     */
    @NonNull
    public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both inflate routes that take a parent end here, passing R.layout.fragment_member_info to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMemberInfoBinding>inflateInternal(inflater, R.layout.fragment_member_info, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMemberInfoBinding>inflateInternal(inflater, R.layout.fragment_member_info, null, false, bindingComponent);
    }

    /**
     * Wraps an existing fragment_member_info view using the default component.
     */
    public static FragmentMemberInfoBinding bind(@NonNull View view) {
        return FragmentMemberInfoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding that ViewDataBinding.bind returns for layout fragment_member_info.
     */
    @Deprecated
    public static FragmentMemberInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMemberInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_member_info);
    }
}
