/*
 * Implements the item_product_group binding. setProductGroup stores the group, sets bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the flags, reads the group's name and
 * icon, and hands the icon to AvatarBindingAdapter.loadImage and the name to nameView.
 * invalidateAll sets bit 0x2 to force the same work, and the constructor calls it so the first
 * pass fills both views.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bindingadapter.AvatarBindingAdapter;

public class ItemProductGroupBindingImpl extends ItemProductGroupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null since no view in this layout is referenced by id without also being bound.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView nameView;

    public ItemProductGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the icon at 1 and the name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemProductGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone suffices because the single mask checked, 0x3, contains it.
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
        // Id 7 matches the id setProductGroup reports through notifyPropertyChanged; other ids
        // return false and a wrong type fails the cast.
        if (7 == variableId) {
            setProductGroup((com.valvotra.app.smartoffice.data.bean.ProductGroup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProductGroup(@Nullable com.valvotra.app.smartoffice.data.bean.ProductGroup ProductGroup) {
        this.mProductGroup = ProductGroup;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the constructor registers 0 local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a setter running mid-binding raise 0x1 again
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.valvotra.app.smartoffice.data.bean.ProductGroup productGroup = mProductGroup;
        java.lang.String productGroupName = null;
        java.lang.String productGroupIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null group, name and icon stay null and are still pushed to both views.
                if (productGroup != null) {
                    // read productGroup.name
                    productGroupName = productGroup.getName();
                    // read productGroup.icon
                    productGroupIcon = productGroup.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Name and icon always refresh together whenever either bit is set.
            AvatarBindingAdapter.loadImage(this.iconView, productGroupIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, productGroupName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
