/*
 * Implements the item_product_search binding. setProductInfo stores the product, sets bit 0x1 and
 * requests a rebind, and executeBindings later takes and clears the bits. It then reads name and
 * icon, loading the icon through AvatarBindingAdapter.loadImage and setting the name on nameView.
 * invalidateAll sets 0x2 to force the same refresh, and the constructor calls it so the first pass
 * fills both views.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bindingadapter.AvatarBindingAdapter;

public class ItemProductSearchBindingImpl extends ItemProductSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both child views carry bindings, so no id-only slot is needed.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemProductSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the icon at 1 and the name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemProductSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // nameView was assigned by the base constructor from bindings[2], so only its tag is
        // cleared here.
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting just 0x2 is enough because the only mask tested, 0x3, includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 is the id setProductInfo passes to notifyPropertyChanged; any other id returns
        // false.
        if (7 == variableId) {
            setProductInfo((com.valvotra.app.smartoffice.data.bean.ProductBasicInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProductInfo(@Nullable com.valvotra.app.smartoffice.data.bean.ProductBasicInfo ProductInfo) {
        this.mProductInfo = ProductInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, since 0 local fields were passed to the base
        // constructor.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock keeps a concurrent setProductInfo from
            // being lost; its bit is picked up by the next pass.
            mDirtyFlags = 0;
        }
        com.valvotra.app.smartoffice.data.bean.ProductBasicInfo productInfo = mProductInfo;
        java.lang.String productInfoName = null;
        java.lang.String productInfoIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null product leaves name and icon null, and both nulls are still passed on to
                // the views.
                if (productInfo != null) {
                    // read productInfo.name
                    productInfoName = productInfo.getName();
                    // read productInfo.icon
                    productInfoIcon = productInfo.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icon and name always refresh together on either bit.
            AvatarBindingAdapter.loadImage(this.iconView, productInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, productInfoName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
