/*
 * Holds the views of the item_product_service layout and the ProductService shown in them, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id and casts the result to this type; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setProduct, which stores
 * the value in mProduct and schedules a refresh, so callers inflate first and set the product
 * afterwards.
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
import com.valvotra.app.smartoffice.data.bean.ProductService;

public abstract class ItemProductServiceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    /**
     * Product last stored by setProduct, null until one is set; getProduct returns this field and
     * the subclass reads it whenever it refreshes the views.
     */
    @Bindable
    public ProductService mProduct;

    public ItemProductServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setProduct(@Nullable ProductService product);

    @Nullable
    public ProductService getProduct() {
        return mProduct;
    }

    @NonNull
    public static ItemProductServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, which inflates with a null parent and attachToRoot
        // false, so the caller has to add the returned root to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProductServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemProductServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_service, null, false, component);
    }

    @NonNull
    public static ItemProductServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProductServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The root only supplies layout parameters unless attachToRoot is true, in which case the
        // inflated row is also added to it.
        return (ItemProductServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_service, root, attachToRoot, component);
    }

    public static ItemProductServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductServiceBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemProductServiceBinding) ViewDataBinding.bind(component, view, R.layout.item_product_service);
    }
}
