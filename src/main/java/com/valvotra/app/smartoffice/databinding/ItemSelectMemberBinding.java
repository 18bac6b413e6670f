/*
 * Gives typed access to the six bound views of the item_select_member row, a check box, a round
 * avatar, a status text, a manager tag, a name text and an active tag, plus the MemberInfo shown
 * in them. Each static inflate or bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the item_select_member layout id and casts the result, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. setMember is left to the
 * subclass, which stores the member in mMember and schedules the rebind that updates every view
 * from it.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.MemberInfo;
import com.valvotra.app.smartoffice.ui.widget.view.RoundImageView;

public abstract class ItemSelectMemberBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final RoundImageView avatarView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView managerTag;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView activeTag;

    /**
     * Member last passed to setMember, null until set; getMember returns this field and the
     * subclass reads it during each rebind.
     */
    @Bindable
    public MemberInfo mMember;

    public ItemSelectMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox checkBox, RoundImageView avatarView, TextView statusText,
        TextView managerTag, TextView nameText, TextView activeTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.avatarView = avatarView;
        this.statusText = statusText;
        this.managerTag = managerTag;
        this.nameText = nameText;
        this.activeTag = activeTag;
    }

    public abstract void setMember(@Nullable MemberInfo member);

    @Nullable
    public MemberInfo getMember() {
        return mMember;
    }

    @NonNull
    public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, which the one-argument form relies on to
        // return a detached row.
        return (ItemSelectMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_member, null, false, component);
    }

    @NonNull
    public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Root supplies layout parameters and, when attachToRoot is true, also receives the
        // inflated row; the binding is returned in both cases.
        return (ItemSelectMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_member, root, attachToRoot, component);
    }

    public static ItemSelectMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectMemberBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the library which binding class to create for the given view before
        // the cast.
        return (ItemSelectMemberBinding) ViewDataBinding.bind(component, view, R.layout.item_select_member);
    }
}
