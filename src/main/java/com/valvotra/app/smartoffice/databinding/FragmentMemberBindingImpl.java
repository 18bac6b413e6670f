/*
 * Concrete binding for fragment_member: it locates the layout's views by id, places them in the
 * parent's fields, and keeps a dirty-flag word that marks whether a rebind is pending. Creation
 * runs mapBindings over the root to fill a 12-slot array. The second constructor then casts each
 * slot into place and wraps the toolbar slot in a LayoutWhiteToolbarBinding. invalidateAll
 * schedules the first rebind, and executeBindings only clears the flag, since setVariable keeps no
 * value.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

public class FragmentMemberBindingImpl extends FragmentMemberBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
        // 1 to 11. For example, R.id.bread_crumbs goes to slot 3, which the constructor casts to
        // BreadCrumbsView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.layout_search, 2);
        sViewsWithIds.put(R.id.bread_crumbs, 3);
        sViewsWithIds.put(R.id.layout_add_member, 4);
        sViewsWithIds.put(R.id.iv_add_member, 5);
        sViewsWithIds.put(R.id.tv_add_member, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.layout_manager, 8);
        sViewsWithIds.put(R.id.tv_manager_add_member, 9);
        sViewsWithIds.put(R.id.tv_manager_add_department, 10);
        sViewsWithIds.put(R.id.tv_manager_more, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * The count 12 is one root slot plus the 11 mapped ids. sIncludes is null, so no included
     * layout is mapped as an include.
     */
    public FragmentMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the parent constructor, not slot order: tvManagerAddDepartment takes
     * slot 10 while tvManagerAddMember takes slot 9. The toolbar slot is wrapped by
     * LayoutWhiteToolbarBinding.bind when present and passed as null otherwise. Passing 0 means no
     * observable local fields are tracked.
     */
    public FragmentMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valvotra.app.smartoffice.ui.widget.view.BreadCrumbsView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (bindings[1] != null) ? com.valvotra.app.smartoffice.databinding.LayoutWhiteToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used it. setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with the single bit 1 and asks for a rebind. The lock
     * keeps this write consistent with the reads in hasPendingBindings and executeBindings.
     */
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

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Returning false means no field change ever requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0, which makes hasPendingBindings return false until the next
     * invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
