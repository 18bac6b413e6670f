/*
 * Keeps a department row in step with its DepartmentInfo: the check box mirrors isChecked and
 * nameView shows getName. setDepartment, or setVariable with id 7, stores the object, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings swaps the flags
 * out under the lock and, when either bit is present, writes both values. The divider and the
 * second text view are located by id and never written here.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo;

public class ItemSelectDeptBindingImpl extends ItemSelectDeptBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views carry ids but no binding tags, so mapBindings places them by id in slots
        // 3 and 4 of its array.
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.tv_next, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemSelectDeptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root, 1 the check box, 2 the name text, then the id-only divider and
        // next text at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSelectDeptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Only the tagged views have their tags cleared; the divider and next text were found by
        // id and are left untouched.
        this.checkBox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and requests the first bind, so the row
        // is filled even before any department is set.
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
        // Id 7 is the only variable accepted; anything else returns false and changes nothing.
        if (7 == variableId) {
            setDepartment((com.valvotra.app.smartoffice.data.bean.DepartmentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDepartment(@Nullable com.valvotra.app.smartoffice.data.bean.DepartmentInfo Department) {
        this.mDepartment = Department;
        synchronized(this) {
            // ORed in so a pending invalidate bit 0x2 survives until executeBindings clears both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvotra.app.smartoffice.data.bean.DepartmentInfo department = mDepartment;
        // Defaults used when department is null: an unchecked box and a null name.
        boolean departmentChecked = false;
        java.lang.String departmentName = null;

        // 0x3 joins the department bit and the invalidate bit; e.g. after only setDepartment the
        // flags are 0x1, which passes, and both views are then written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (department != null) {
                    // read department.name
                    departmentName = department.getName();
                    // read department.checked
                    departmentChecked = department.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, departmentChecked);
            TextViewBindingAdapter.setText(this.nameView, departmentName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): department
    flag mapping end*/
}
