/*
 * Builds the QR-code binding from an inflated tree. A static table gives each of the nineteen ids
 * a slot from 1 to 19, mapBindings fills a 20-slot array with the root in slot 0, and the private
 * constructor casts and passes the slots to the base in order. The layout declares no variables,
 * so the dirty flags only mark that a rebind was requested, and executeBindings only resets them.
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
 * Binding of R.layout.fragment_group_invite_qr_code. The views are found by their ids.
 */
public class FragmentGroupInviteQrCodeBindingImpl extends FragmentGroupInviteQrCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number here must equal the position of the matching argument in the
        // constructor below; for example, iv_qr_code is slot 4 and is cast to ImageView as the
        // fourth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_save_content, 1);
        sViewsWithIds.put(R.id.cl_share, 2);
        sViewsWithIds.put(R.id.include_toolbar, 3);
        sViewsWithIds.put(R.id.iv_qr_code, 4);
        sViewsWithIds.put(R.id.iv_save_qr_code, 5);
        sViewsWithIds.put(R.id.ll_dept, 6);
        sViewsWithIds.put(R.id.tv_create_time, 7);
        sViewsWithIds.put(R.id.tv_dept, 8);
        sViewsWithIds.put(R.id.tv_hint, 9);
        sViewsWithIds.put(R.id.tv_org_name, 10);
        sViewsWithIds.put(R.id.tv_refresh, 11);
        sViewsWithIds.put(R.id.tv_save, 12);
        sViewsWithIds.put(R.id.tv_save_create_time, 13);
        sViewsWithIds.put(R.id.tv_save_dept, 14);
        sViewsWithIds.put(R.id.tv_save_org_name, 15);
        sViewsWithIds.put(R.id.tv_save_valid_day, 16);
        sViewsWithIds.put(R.id.tv_select_dept, 17);
        sViewsWithIds.put(R.id.tv_select_valid_day, 18);
        sViewsWithIds.put(R.id.tv_valid_day, 19);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /** One bit per variable and one for invalidateAll. */
    private long mDirtyFlags = -1L;

    public FragmentGroupInviteQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: nineteen mapped ids plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentGroupInviteQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange returns false. Slot 3,
        // the toolbar include, is null-checked so an empty slot yields a null binding instead of
        // binding null.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (bindings[3] != null) ? LayoutWhiteToolbarBinding.bind((View) bindings[3]) : null
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag stores this binding on the root so a later
        // lookup of the view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial -1 flags are replaced by 0x1 and a rebind is scheduled, so
        // hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending; here that can only be the 0x1 written by invalidateAll.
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
        // Every variable id is rejected with false, since the layout binds no variables.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Resetting the flags under the lock is all a rebind does, since no expression updates any
        // view.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
