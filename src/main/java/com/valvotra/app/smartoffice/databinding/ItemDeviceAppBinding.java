/*
 * Declares the binding type for the item_device_app layout: one icon image plus one bindable
 * DeviceApp variable. The subclass implements the abstract setter and the getter returns the
 * stored value. Each static inflate or bind overload passes the item_device_app layout id to
 * ViewDataBinding and casts the result; the non-deprecated ones supply DataBindingUtil's default
 * component.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.DeviceApp;

public abstract class ItemDeviceAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @Bindable
    public DeviceApp mDeviceApp;

    public ItemDeviceAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
    ) {
        // The icon field is final and is set once from the view the subclass has located.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
    public abstract void setDeviceApp(@Nullable com.valvotra.app.smartoffice.data.bean.DeviceApp DeviceApp);
    @Nullable
    public com.valvotra.app.smartoffice.data.bean.DeviceApp getDeviceApp() {
        return mDeviceApp;
    }
    @NonNull
    public static ItemDeviceAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the root is added to parent at once; otherwise parent only
        // supplies layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDeviceAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast relies on this layout id resolving to a binding of this type.
        return (ItemDeviceAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device_app, parent, attachToParent, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemDeviceAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemDeviceAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_device_app, null, false, bindingComponent);
    }
    public static ItemDeviceAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDeviceAppBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that has already been inflated.
        return (ItemDeviceAppBinding)bind(bindingComponent, view, R.layout.item_device_app);
    }
}
