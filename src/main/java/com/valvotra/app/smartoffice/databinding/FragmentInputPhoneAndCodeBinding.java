/*
 * Declares the typed view handles for the fragment_input_phone_and_code layout and the static
 * entry points that produce them. Each overload that takes no component fetches DataBindingUtil's
 * default component and passes it to a sibling overload. Only the component-taking overloads reach
 * ViewDataBinding, which builds the binding for R.layout.fragment_input_phone_and_code; the result
 * is returned through a cast to this type. The constructor only stores the nineteen views it is
 * handed; locating them in the inflated tree is done by the Impl subclass before it calls this
 * constructor.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentInputPhoneAndCodeBinding extends ViewDataBinding {
    /**
     * Fields are in alphabetical order of name, and the constructor takes its views in that same
     * order, not in layout order. Callers pass them by position, so adding a field shifts every
     * later argument.
     */
    @NonNull
    public final TextView btnRegister;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final View dividerInputCode;
    @NonNull
    public final View dividerInputPhone;
    @NonNull
    public final View dividerPassword;
    @NonNull
    public final View dividerPhone;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivCode;
    @NonNull
    public final LinearLayout layoutAgree;
    @NonNull
    public final ConstraintLayout layoutCode;
    @NonNull
    public final ConstraintLayout layoutPhone;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPhoneAreaNumber;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewBg;

    /**
     * The super call comes first because Java requires it. It hands the component, root and
     * observed-field count to ViewDataBinding; each view argument is then stored exactly as given.
     */
    public FragmentInputPhoneAndCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRegister, CheckBox cbAgree, View dividerInputCode, View dividerInputPhone, View dividerPassword, View dividerPhone, EditText etCode, EditText etPhone, ImageView ivCode, LinearLayout layoutAgree, ConstraintLayout layoutCode, ConstraintLayout layoutPhone, Toolbar toolbar, TextView tvAgreement, TextView tvDesc, TextView tvPhoneAreaNumber, TextView tvSendCode, TextView tvTitle, View viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.cbAgree = cbAgree;
        this.dividerInputCode = dividerInputCode;
        this.dividerInputPhone = dividerInputPhone;
        this.dividerPassword = dividerPassword;
        this.dividerPhone = dividerPhone;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivCode = ivCode;
        this.layoutAgree = layoutAgree;
        this.layoutCode = layoutCode;
        this.layoutPhone = layoutPhone;
        this.toolbar = toolbar;
        this.tvAgreement = tvAgreement;
        this.tvDesc = tvDesc;
        this.tvPhoneAreaNumber = tvPhoneAreaNumber;
        this.tvSendCode = tvSendCode;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    /**
     * Inflates with no parent and without attaching. LayoutInflater therefore builds no
     * LayoutParams for the root element's layout attributes.
     */
    @NonNull
    public static FragmentInputPhoneAndCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the work for the one-argument overload. The null parent and false attach flag are fixed
     * here; only the component varies.
     */
    @Deprecated
    @NonNull
    public static FragmentInputPhoneAndCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentInputPhoneAndCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_phone_and_code, null, false, component);
    }

    /**
     * With a non-null root and attachToRoot false, the root view gets LayoutParams generated from
     * root but is not added to it.
     */
    @NonNull
    public static FragmentInputPhoneAndCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both three- and four-argument paths end here. The cast holds because ViewDataBinding selects
     * the binding class from the layout id passed in.
     */
    @Deprecated
    @NonNull
    public static FragmentInputPhoneAndCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentInputPhoneAndCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_phone_and_code, root, attachToRoot, component);
    }

    /**
     * Wraps a view tree that is already inflated instead of creating one, using the default
     * component.
     */
    public static FragmentInputPhoneAndCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is expected to be the root of a fragment_input_phone_and_code tree, since
     * ViewDataBinding.bind looks up the binding by that layout id before the cast.
     */
    @Deprecated
    public static FragmentInputPhoneAndCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInputPhoneAndCodeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_input_phone_and_code);
    }
}
