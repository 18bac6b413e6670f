package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.widget.view.RoundImageView;

/**
 * Concrete join-group binding. It maps the root and fourteen id-bearing views into a fifteen-slot
 * array and passes them to the parent by slot number. With no variables or observed fields, the
 * dirty flag only tracks whether a rebind has been requested. executeBindings clears it and
 * changes no view.
 */
public class FragmentJoinGroupBindingImpl extends FragmentJoinGroupBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero when nothing is pending. The overriding methods touch it only while holding this
     * object's lock.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // The ids are numbered from 1 because mapBindings puts the root in slot 0. For example,
        // R.id.btn_add is given slot 14, and the constructor reads bindings[14] as btnAdd.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_bg, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(R.id.iv_avatar, 4);
        sparseIntArray.put(R.id.tv_inviter, 5);
        sparseIntArray.put(R.id.tv_group_name, 6);
        sparseIntArray.put(R.id.layout_phone, 7);
        sparseIntArray.put(R.id.tv_phone, 8);
        sparseIntArray.put(R.id.et_phone_number, 9);
        sparseIntArray.put(R.id.divider, 10);
        sparseIntArray.put(R.id.layout_name, 11);
        sparseIntArray.put(R.id.tv_name, 12);
        sparseIntArray.put(R.id.et_name, 13);
        sparseIntArray.put(R.id.btn_add, 14);
    }

    public FragmentJoinGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 15 covers the root plus the 14 ids in the table. With sIncludes null, no
        // included layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentJoinGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's alphabetical parameters, so the slots are read out of
        // sequence. A view whose type does not match its cast fails here with ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[14], (View) bindings[10], (EditText) bindings[13], (EditText) bindings[9], (RoundImageView) bindings[4], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[7], (TextView) bindings[3], (Toolbar) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[8], (View) bindings[1]);
        // The flag is set to all ones and then reduced to 1 by invalidateAll, which also schedules
        // the rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so the binding
        // can later be found from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // The flag is checked under the lock shared with invalidateAll and executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // The flag is raised before requestRebind runs, so a rebind that fires immediately still
        // sees pending work.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
