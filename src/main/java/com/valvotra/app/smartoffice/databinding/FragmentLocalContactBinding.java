/*
 * Exposes typed handles for the fragment_local_contact layout together with the inflate and bind
 * factories. The layoutToolbar member is itself a nested binding, so toolbar views are reached
 * through it rather than directly. The component-less overloads supply DataBindingUtil's default
 * component and defer to the deprecated overloads, and those call ViewDataBinding with
 * R.layout.fragment_local_contact and cast the result.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentLocalContactBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final FrameLayout layoutSearch;
    /**
     * This member is a LayoutWhiteToolbarBinding rather than a View; its own fields give access to
     * the views inside the toolbar layout.
     */
    @NonNull
    public final LayoutWhiteToolbarBinding layoutToolbar;
    @NonNull
    public final RecyclerView ryLocalContacts;
    @NonNull
    public final TextView tvSelect;

    /**
     * After ViewDataBinding is initialised, each argument, including the nested toolbar binding,
     * is stored unchanged.
     */
    public FragmentLocalContactBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnConfirm, ConstraintLayout layoutBottom, FrameLayout layoutSearch, LayoutWhiteToolbarBinding layoutToolbar, RecyclerView ryLocalContacts, TextView tvSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.layoutBottom = layoutBottom;
        this.layoutSearch = layoutSearch;
        this.layoutToolbar = layoutToolbar;
        this.ryLocalContacts = ryLocalContacts;
        this.tvSelect = tvSelect;
    }

    /**
     * Passes through the parentless overload, so nothing is attached and the root gets no
     * LayoutParams from a parent.
     */
    @NonNull
    public static FragmentLocalContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The default component is supplied here; root and attachToRoot are forwarded unchanged.
     */
    @NonNull
    public static FragmentLocalContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLocalContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLocalContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_contact, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLocalContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentLocalContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_contact, null, false, component);
    }

    /**
     * Binds an existing view tree instead of inflating one.
     */
    public static FragmentLocalContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocalContactBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLocalContactBinding) ViewDataBinding.bind(component, view, R.layout.fragment_local_contact);
    }
}
