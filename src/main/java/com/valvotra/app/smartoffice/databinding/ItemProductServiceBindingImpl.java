/*
 * Fills a product row: the icon through AvatarBindingAdapter.loadIcon and the text view with the
 * product name. setProduct, or setVariable with id 7, stores the product, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears
 * those flags under the object lock and, if either bit is set, reads name and icon and writes both
 * views, so a null product writes null to each.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvotra.app.smartoffice.data.bean.ProductService;

import binding.AvatarBindingAdapter;

public class ItemProductServiceBindingImpl extends ItemProductServiceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings finds every view by its binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView2;

    public ItemProductServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 3-slot array: slot 0 is the root layout, slot
        // 1 the icon, slot 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemProductServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // The tags only served to locate the views during mapping, so they are cleared afterwards.
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2 and schedules the first bind, so the
        // views are written even if no product is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the only variable id this layout accepts; any other id changes nothing and returns
        // false.
        if (7 == variableId) {
            setProduct((com.valvotra.app.smartoffice.data.bean.ProductService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.valvotra.app.smartoffice.data.bean.ProductService Product) {
        this.mProduct = Product;
        synchronized(this) {
            // ORed in rather than assigned, so a pending 0x2 from invalidateAll is kept until the
            // next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags under the lock means a setProduct that arrives during
        // this pass sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvotra.app.smartoffice.data.bean.ProductService product = mProduct;
        java.lang.String productName = null;
        java.lang.String productIcon = null;

        // 0x3 covers the product bit and the invalidate bit; e.g. after setProduct alone the flags
        // are 0x1, which passes, while a pass with neither bit writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.icon
                    productIcon = product.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AvatarBindingAdapter.loadIcon(this.icon, productIcon);
            TextViewBindingAdapter.setText(this.mboundView2, productName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
    flag mapping end*/
}
