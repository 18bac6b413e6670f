/*
 * Concrete binding for item_auto_found_device that shows a ProductDetailInfo's name and model in
 * two text views. setProductDetail, reached directly or through setVariable with BR.item, stores
 * the object and sets dirty bit 0x1. It then notifies BR.item and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and zeroes the flags and, if either bit was
 * set, writes the name and model through TextViewBindingAdapter.setText.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.BR;
import com.valvotra.app.smartoffice.R;

/**
 * Binding of R.layout.item_auto_found_device. The views are found by their ids.
 */
public class ItemAutoFoundDeviceBindingImpl extends ItemAutoFoundDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // iv_device gets a slot and a field, but executeBindings writes nothing to it; only the
        // two text views are bound.
        sViewsWithIds.put(R.id.iv_device, 1);
        sViewsWithIds.put(R.id.tv_device_model, 2);
        sViewsWithIds.put(R.id.tv_device_name, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /** One bit per variable and one for invalidateAll. */
    private long mDirtyFlags = -1L;

    public ItemAutoFoundDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemAutoFoundDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing it in, which drops a pending 0x1; the texts still
            // refresh because executeBindings tests 0x3, covering both bits.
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
        // BR.item is the id routed to setProductDetail; any other id returns false and changes
        // nothing, and a value of another type makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setProductDetail((com.valvotra.app.smartoffice.data.bean.ProductDetailInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProductDetail(@Nullable com.valvotra.app.smartoffice.data.bean.ProductDetailInfo productDetail) {
        // The value is stored before the dirty bit is set and the rebind requested, so the
        // scheduled executeBindings reads the new object.
        this.mProductDetail = productDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the BR.item property changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and zeroes the flags under one lock, so a set arriving during the bind marks
            // a fresh pass instead of being lost.
            mDirtyFlags = 0;
        }
        final com.valvotra.app.smartoffice.data.bean.ProductDetailInfo productDetail = mProductDetail;
        // Example: after construction the flags are 0x2, and setProductDetail ORs in 0x1 to give
        // 0x3. Since 0x3 & 0x3 is non-zero, both texts are set, and a later pass with flags 0
        // skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null productDetail writes null to both views rather than leaving their old text in
            // place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, productDetail == null ? null : productDetail.getName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceModel, productDetail == null ? null : productDetail.getModel());
        }
    }
}
