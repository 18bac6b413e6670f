/*
 * Concrete binding for the phone-and-code layout; in one pass it finds the root and its nineteen
 * id-bearing views and hands them to the abstract parent. The static table gives each view id a
 * slot in the array that mapBindings fills, and the three-argument constructor reads those slots
 * by number for each parent field. The layout has no variables or observed fields. The dirty-flag
 * methods therefore only record whether a rebind was requested, and executeBindings clears that
 * record without touching any view.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentInputPhoneAndCodeBindingImpl extends FragmentInputPhoneAndCodeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending. After construction only the value 1 is set, and the
     * methods below read and write it inside synchronized(this).
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Slot 0 is reserved for the root, so ids start at 1. These slot numbers must match the
        // indexes read in the three-argument constructor: R.id.btn_register maps to 19, and
        // bindings[19] becomes btnRegister.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_bg, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.tv_title, 3);
        sparseIntArray.put(R.id.tv_desc, 4);
        sparseIntArray.put(R.id.layout_phone, 5);
        sparseIntArray.put(R.id.tv_phone_area_number, 6);
        sparseIntArray.put(R.id.divider_input_phone, 7);
        sparseIntArray.put(R.id.et_phone, 8);
        sparseIntArray.put(R.id.divider_phone, 9);
        sparseIntArray.put(R.id.layout_code, 10);
        sparseIntArray.put(R.id.iv_code, 11);
        sparseIntArray.put(R.id.divider_input_code, 12);
        sparseIntArray.put(R.id.et_code, 13);
        sparseIntArray.put(R.id.tv_send_code, 14);
        sparseIntArray.put(R.id.divider_password, 15);
        sparseIntArray.put(R.id.layout_agree, 16);
        sparseIntArray.put(R.id.cb_agree, 17);
        sparseIntArray.put(R.id.tv_agreement, 18);
        sparseIntArray.put(R.id.btn_register, 19);
    }

    public FragmentInputPhoneAndCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 20: slot 0 for the root plus the 19 mapped ids. sIncludes is null
        // because nothing is bound as an included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public FragmentInputPhoneAndCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order, which is why
        // the indexes jump. Each cast assumes the view under that id has the named type; otherwise
        // a ClassCastException is thrown here.
        super(bindingComponent, root, 0, (TextView) bindings[19], (CheckBox) bindings[17], (View) bindings[12], (View) bindings[7], (View) bindings[15], (View) bindings[9], (EditText) bindings[13], (EditText) bindings[8], (ImageView) bindings[11], (LinearLayout) bindings[16], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[5], (Toolbar) bindings[2], (TextView) bindings[18], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[3], (View) bindings[1]);
        // Every bit is set first. invalidateAll below replaces this with 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then records this binding on the root. A
        // later lookup of the binding from that view then finds this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // The lock is the same one executeBindings holds while clearing the flag, so this read
        // does not interleave with the clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so the scheduled executeBindings sees work
            // pending. requestRebind itself runs outside the lock.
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
