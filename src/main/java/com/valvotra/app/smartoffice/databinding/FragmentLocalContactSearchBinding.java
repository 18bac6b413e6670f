/*
 * Declares the view handles and factories for the fragment_local_contact_search layout. The
 * constructor stores each view once and also aliases the RecyclerView under a second field name.
 * The component-less overloads fetch DataBindingUtil's default component and delegate, and the
 * deprecated overloads call ViewDataBinding with R.layout.fragment_local_contact_search and cast
 * the result.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentLocalContactSearchBinding extends ViewDataBinding {
    /**
     * Unlike the sibling bindings, these fields are not alphabetical, and the constructor
     * parameters follow the same order as the declarations.
     */
    @NonNull
    public final AppCompatButton searchButton;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ConstraintLayout layoutSearch;
    @NonNull
    public final ConstraintLayout layoutList;
    @NonNull
    public final RecyclerView recyclerView;

    /** The name that callers of another version use for {@link #recyclerView}. */
    public final RecyclerView ryLocalContacts;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView emptyText;

    /**
     * The constructor takes eight views but fills nine fields, since recyclerView is stored twice.
     */
    public FragmentLocalContactSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton searchButton, EditText searchInput, ImageView clearIcon, ConstraintLayout layoutSearch, ConstraintLayout layoutList, RecyclerView recyclerView, TextView titleText, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.layoutSearch = layoutSearch;
        this.layoutList = layoutList;
        this.recyclerView = recyclerView;
        // Both fields hold the same instance, so an adapter or layout manager set through either
        // name applies to that one view.
        this.ryLocalContacts = recyclerView;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    /**
     * Goes through the parentless overload: no parent, no attachment, default component.
     */
    @NonNull
    public static FragmentLocalContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The default component is added and root and attachToRoot are passed on unchanged.
     */
    @NonNull
    public static FragmentLocalContactSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLocalContactSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentLocalContactSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_contact_search, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLocalContactSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentLocalContactSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_contact_search, null, false, component);
    }

    /**
     * Binds an already inflated view with the default component.
     */
    public static FragmentLocalContactSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocalContactSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLocalContactSearchBinding) ViewDataBinding.bind(component, view, R.layout.fragment_local_contact_search);
    }
}
