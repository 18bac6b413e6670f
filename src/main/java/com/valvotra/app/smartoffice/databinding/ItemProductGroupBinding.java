/*
 * Declares the binding type for the item_product_group layout. It holds the bindable ProductGroup
 * and the icon view. Its static inflate and bind methods build or attach that layout through data
 * binding and cast the result to this type. ItemProductGroupBindingImpl implements setProductGroup
 * and the view updates, and getProductGroup simply returns the stored field.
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
import com.valvotra.app.smartoffice.data.bean.ProductGroup;

public abstract class ItemProductGroupBinding extends ViewDataBinding {

    // variables
    @Bindable
    public ProductGroup mProductGroup;
    // views
    @NonNull
    public final ImageView iconView;

    /**
     * The icon view arrives already resolved by the subclass from its bindings array; the field
     * count is passed on unchanged.
     */
    public ItemProductGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    @NonNull
    public static ItemProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // The overloads without a component use DataBindingUtil's default one and forward to the
        // explicit variants.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProductGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item_product_group and returns its binding, which the
        // cast expects to be a subclass of this type.
        return (ItemProductGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_group, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemProductGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemProductGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_group, null, false, bindingComponent);
    }

    public static ItemProductGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductGroupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root inflated from item_product_group for this to produce this
        // binding type.
        return (ItemProductGroupBinding)bind(bindingComponent, view, R.layout.item_product_group);
    }

    /**
     * ItemProductGroupBindingImpl stores the group, marks it dirty and schedules a rebind instead
     * of updating views directly.
     */
    public abstract void setProductGroup(@Nullable com.valvotra.app.smartoffice.data.bean.ProductGroup ProductGroup);
    @Nullable
    public com.valvotra.app.smartoffice.data.bean.ProductGroup getProductGroup() {
        return mProductGroup;
    }
}
