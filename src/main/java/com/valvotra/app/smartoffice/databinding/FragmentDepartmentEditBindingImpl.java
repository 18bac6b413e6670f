/*
 * Binds the department edit layout's nine slots to typed views: slot 0 is the LinearLayout root,
 * and slots 1 to 8 are found by view ID through sViewsWithIds. The toolbar in slot 1 is wrapped in
 * its own binding. No variables or observable fields exist, so the dirty flag goes from all ones
 * to 1 in the constructor and to 0 after the single binding pass.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentDepartmentEditBindingImpl extends FragmentDepartmentEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 8 in layout order, with layout_toolbar first; the top slot, 8 for
        // btn_delete, sets the array size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.et_dept_name, 3);
        sViewsWithIds.put(R.id.layout_dept_manager, 4);
        sViewsWithIds.put(R.id.tv_department_hint, 5);
        sViewsWithIds.put(R.id.tv_department_manager, 6);
        sViewsWithIds.put(R.id.iv_department_arrow, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentDepartmentEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentDepartmentEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 1 is empty the toolbar argument is null; otherwise that view is wrapped by
        // LayoutWhiteToolbarBinding.bind. The other slots are cast in the parent's parameter
        // order, starting with slot 8, btn_delete, and each cast must match the layout's view
        // type.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (EditText) bindings[3]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (bindings[1] != null) ? LayoutWhiteToolbarBinding.bind((View) bindings[1]) : null
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the first pass as pending, so hasPendingBindings stays true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Reports any variable as accepted; there is nothing to store.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
