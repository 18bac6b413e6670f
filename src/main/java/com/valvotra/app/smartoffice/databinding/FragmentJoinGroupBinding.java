/*
 * Holds typed references to the fourteen views of the fragment_join_group layout and the factory
 * methods that create or attach a binding for it. The overloads without a component argument look
 * up DataBindingUtil's default component and delegate to the deprecated forms. Those forms call
 * ViewDataBinding with R.layout.fragment_join_group and cast the result. The constructor only
 * copies the views it receives into final fields.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.widget.view.RoundImageView;

public abstract class FragmentJoinGroupBinding extends ViewDataBinding {
    /**
     * As in the constructor, fields are listed alphabetically, so a new field must sit at the
     * matching position in the parameter list.
     */
    @NonNull
    public final TextView btnAdd;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final RoundImageView ivAvatar;
    @NonNull
    public final ConstraintLayout layoutName;
    @NonNull
    public final ConstraintLayout layoutPhone;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvGroupName;
    @NonNull
    public final TextView tvInviter;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final View viewBg;

    /**
     * ViewDataBinding is initialised first with the component, root and observed-field count. The
     * views are then assigned in parameter order without checks.
     */
    public FragmentJoinGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAdd, View divider, EditText etName, EditText etPhoneNumber, RoundImageView ivAvatar, ConstraintLayout layoutName, ConstraintLayout layoutPhone, TextView title, Toolbar toolbar, TextView tvGroupName, TextView tvInviter, TextView tvName, TextView tvPhone, View viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.divider = divider;
        this.etName = etName;
        this.etPhoneNumber = etPhoneNumber;
        this.ivAvatar = ivAvatar;
        this.layoutName = layoutName;
        this.layoutPhone = layoutPhone;
        this.title = title;
        this.toolbar = toolbar;
        this.tvGroupName = tvGroupName;
        this.tvInviter = tvInviter;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.viewBg = viewBg;
    }

    /**
     * This calls the overload at the end of the class, which passes a null parent and false for
     * attaching.
     */
    @NonNull
    public static FragmentJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is non-null and attachToRoot is false, the inflated root receives LayoutParams
     * built by root but stays detached.
     */
    @NonNull
    public static FragmentJoinGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path with a parent argument funnels here. The layout id decides which binding
     * ViewDataBinding creates, which makes the cast valid.
     */
    @Deprecated
    @NonNull
    public static FragmentJoinGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentJoinGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_join_group, root, attachToRoot, component);
    }

    /**
     * This is the parentless path: null root and attachToRoot false are fixed, so only the
     * component differs from the one-argument call.
     */
    @Deprecated
    @NonNull
    public static FragmentJoinGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentJoinGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_join_group, null, false, component);
    }

    /**
     * Binds a view that was inflated elsewhere, with the default component.
     */
    public static FragmentJoinGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentJoinGroupBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentJoinGroupBinding) ViewDataBinding.bind(component, view, R.layout.fragment_join_group);
    }
}
