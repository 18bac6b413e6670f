/*
 * Declares the binding type for the item_product layout. It holds the bindable ProductBasicInfo
 * and the icon view. Its static inflate and bind methods create or attach that layout through data
 * binding and cast the result to this type. ItemProductBindingImpl supplies setProductInfo and the
 * view updates, while getProductInfo only returns the stored field.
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
import com.valvotra.app.smartoffice.data.bean.ProductBasicInfo;

public abstract class ItemProductBinding extends ViewDataBinding {

    // variables
    @Bindable
    public ProductBasicInfo mProductInfo;
    // views
    @NonNull
    public final ImageView iconView;

    /**
     * Receives the icon view already resolved by the subclass from its bindings array; the local
     * field count goes straight to ViewDataBinding.
     */
    public ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        // The short overloads fill in DataBindingUtil's default component and forward to the
        // variants that take one explicitly.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item_product and returns its binding; the cast holds
        // as long as that layout yields a subclass of this type.
        return (ItemProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product, null, false, bindingComponent);
    }

    public static ItemProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a layout inflated from item_product for this lookup to
        // produce this binding type.
        return (ItemProductBinding)bind(bindingComponent, view, R.layout.item_product);
    }

    /**
     * ItemProductBindingImpl stores the value, marks it dirty and schedules a rebind rather than
     * touching the views at once.
     */
    public abstract void setProductInfo(@Nullable com.valvotra.app.smartoffice.data.bean.ProductBasicInfo ProductInfo);
    @Nullable
    public com.valvotra.app.smartoffice.data.bean.ProductBasicInfo getProductInfo() {
        return mProductInfo;
    }
}
