/*
 * Creates the Me tab binding from an inflated root view. It maps the root and eight ids into a
 * nine-entry array in one tree walk and passes slots 1 to 8 to the base constructor with the casts
 * matching the field types. The layout declares no variables and observes no fields. Because of
 * that, the dirty flag only records that a rebind is pending, and executeBindings clears it
 * without touching any view.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Binding of R.layout.fragment_mine. The views are found by their ids.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The eight ids occupy slots 1 to 8 in alphabetical order, matching the order of the base
        // constructor's view parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_device_material, 2);
        sViewsWithIds.put(R.id.tv_my_group, 3);
        sViewsWithIds.put(R.id.tv_my_order, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_setting, 7);
        sViewsWithIds.put(R.id.tv_suggestion, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /** One bit per variable and one for invalidateAll. */
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus eight id slots; the constructor reads up to index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the app's RoundImageView and slots 2 to 8 to TextView; a view type
        // that differs in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
                , (com.valvotra.app.smartoffice.ui.widget.view.RoundImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        // The root element is expected to be a LinearLayout; slot 0 always holds the root view
        // itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the inflation marker before setRootTag lets the root's tag hold this binding
        // instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with a single bit, which is enough because no variables
            // exist to flag separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // From construction until the first executeBindings the flags are non-zero, so this
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id is recognized, so the result is false for every call.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because no observable field was registered with a local field
        // count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and clearing them inside the lock keeps them consistent with
            // invalidateAll on other threads.
            mDirtyFlags = 0;
        }
    }
}
