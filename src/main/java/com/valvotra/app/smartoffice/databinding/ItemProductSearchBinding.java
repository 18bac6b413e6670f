/*
 * Declares the binding type for the item_product_search layout. It holds the bindable
 * ProductBasicInfo plus both the icon and name views, and its static inflate and bind methods
 * create or attach that layout through data binding and cast the result to this type. Unlike the
 * item_product binding, the name view lives here rather than in the subclass.
 * ItemProductSearchBindingImpl provides setProductInfo.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.ProductBasicInfo;

public abstract class ItemProductSearchBinding extends ViewDataBinding {

    // variables
    @Bindable
    public ProductBasicInfo mProductInfo;
    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;

    /**
     * Both views come already resolved by the subclass from its bindings array; the local field
     * count is passed through.
     */
    public ItemProductSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView
            , TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
    }

    @NonNull
    public static ItemProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // The component-free overloads supply DataBindingUtil's default component and forward to
        // the explicit variants.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProductSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item_product_search and returns its binding, cast here
        // to this type.
        return (ItemProductSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_search, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemProductSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemProductSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_search, null, false, bindingComponent);
    }

    public static ItemProductSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root inflated from item_product_search for this to yield this
        // binding type.
        return (ItemProductSearchBinding)bind(bindingComponent, view, R.layout.item_product_search);
    }

    /**
     * ItemProductSearchBindingImpl stores the product, marks it dirty and schedules a rebind
     * rather than setting views immediately.
     */
    public abstract void setProductInfo(@Nullable com.valvotra.app.smartoffice.data.bean.ProductBasicInfo ProductInfo);
    @Nullable
    public com.valvotra.app.smartoffice.data.bean.ProductBasicInfo getProductInfo() {
        return mProductInfo;
    }
}
