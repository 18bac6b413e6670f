/*
 * Declares the binding type for the item_child_admin layout: an avatar image, a delete text and a
 * name text, plus one bindable AdminInfo variable. The subclass implements the abstract setter so
 * that it stores the value and schedules a rebind. The getter returns the stored value. Every
 * static factory passes the layout id to ViewDataBinding.inflateInternal or bind and casts the
 * result to this type; the non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.AdminInfo;
import com.valvotra.app.smartoffice.ui.widget.view.RoundImageView;

public abstract class ItemChildAdminBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView avatarView;
    @NonNull
    public final TextView deleteView;
    @NonNull
    public final TextView nameView;
    /**
     * Holds whatever the setter last received, so the getter returns null until a value has been
     * set.
     */
    @Bindable
    public AdminInfo mAdminInfo;

    public ItemChildAdminBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView avatarView
        , TextView deleteView
        , TextView nameView
    ) {
        // The view fields are final and are assigned once here from views the subclass has already
        // located.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.deleteView = deleteView;
        this.nameView = nameView;
    }
    public abstract void setAdminInfo(@Nullable com.valvotra.app.smartoffice.data.bean.AdminInfo AdminInfo);
    @Nullable
    public com.valvotra.app.smartoffice.data.bean.AdminInfo getAdminInfo() {
        return mAdminInfo;
    }
    @NonNull
    public static ItemChildAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflated root is added to parent straight away; otherwise
        // parent is used only for layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChildAdminBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChildAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast assumes this layout id resolves to a binding of this type.
        return (ItemChildAdminBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_child_admin, parent, attachToParent, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemChildAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // container.
        return (ItemChildAdminBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_child_admin, null, false, bindingComponent);
    }
    public static ItemChildAdminBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChildAdminBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated instead of inflating a new one.
        return (ItemChildAdminBinding)bind(bindingComponent, view, R.layout.item_child_admin);
    }
}
