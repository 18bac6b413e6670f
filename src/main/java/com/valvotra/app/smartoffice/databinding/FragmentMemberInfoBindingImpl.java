/*
 * Concrete binding for fragment_member_info. mapBindings fills a 14-slot array, with slot 0 for
 * the root LinearLayout and slots 1 to 13 for the ids listed in sViewsWithIds. The second
 * constructor casts those slots into the parent's fields. Construction ends with invalidateAll,
 * which sets the dirty flag and requests a rebind; executeBindings then just clears it, since
 * setVariable and onFieldChange hold or observe nothing.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

public class FragmentMemberInfoBindingImpl extends FragmentMemberInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of this list. For example, R.id.tv_dept_hint maps to 10, and slot
        // 10 becomes tvDeptHint.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.layout_phone, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.layout_group_info, 6);
        sViewsWithIds.put(R.id.layout_position, 7);
        sViewsWithIds.put(R.id.tv_position, 8);
        sViewsWithIds.put(R.id.layout_dept, 9);
        sViewsWithIds.put(R.id.tv_dept_hint, 10);
        sViewsWithIds.put(R.id.tv_dept, 11);
        sViewsWithIds.put(R.id.layout_employee_number, 12);
        sViewsWithIds.put(R.id.tv_employee_number, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * The count 14 covers the root plus the 13 mapped ids. No included layouts are declared,
     * because sIncludes is null.
     */
    public FragmentMemberInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are reordered to match the parent's parameter list. For example, slot 2 is passed
     * first as ivAvatar, and slot 1 is passed seventh as toolbar.
     */
    public FragmentMemberInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valvotra.app.smartoffice.ui.widget.view.RoundImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapping left on the root, then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flag word to the single bit 1 under the lock, and requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use, so a concurrent set or clear is seen
     * whole.
     */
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
        return true;
    }

    /**
     * Always returns false, so no observable change triggers a rebind.
     */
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
