/*
 * Concrete binding for the change-password layout. It finds the root and 22 identified views in
 * one pass over the inflated tree and hands them to the parent constructor. sViewsWithIds maps
 * each view id to its slot in the bindings array, and mapBindings fills 23 slots, with slot 0
 * holding the root ConstraintLayout. No layout variables or expressions are bound, so the dirty
 * flag only records whether a rebind was requested: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reads it.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding  {

    /**
     * Null because the toolbar include is found by its id in sViewsWithIds, not through an
     * included-layout entry.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is kept for the root and the ids take 1 to 22. The highest index, 22, makes the
        // array size 23 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.layout_password, 4);
        sViewsWithIds.put(R.id.iv_password, 5);
        sViewsWithIds.put(R.id.divider_input_password, 6);
        sViewsWithIds.put(R.id.et_old_password, 7);
        sViewsWithIds.put(R.id.cb_show, 8);
        sViewsWithIds.put(R.id.divider_password, 9);
        sViewsWithIds.put(R.id.layout_re_password, 10);
        sViewsWithIds.put(R.id.iv_re_password, 11);
        sViewsWithIds.put(R.id.divider_input_re_password, 12);
        sViewsWithIds.put(R.id.et_new_password, 13);
        sViewsWithIds.put(R.id.cb_re_show, 14);
        sViewsWithIds.put(R.id.divider_re_password, 15);
        sViewsWithIds.put(R.id.layout_rule_one, 16);
        sViewsWithIds.put(R.id.cb_rule_one, 17);
        sViewsWithIds.put(R.id.tv_rule_one, 18);
        sViewsWithIds.put(R.id.layout_rule_two, 19);
        sViewsWithIds.put(R.id.cb_rule_two, 20);
        sViewsWithIds.put(R.id.tv_rule_two, 21);
        sViewsWithIds.put(R.id.btn_register, 22);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and puts each view at the index its id maps to. For
        // example, btn_register goes to 22, which the next constructor passes on as btnRegister.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , bindings[1] != null ? LayoutWhiteToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the layout root, which mapBindings fills without an entry in sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag that mapBindings read from the root view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from -1 to 1 and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because there are no variables, and any nonzero value
                // means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a concurrent invalidateAll or
            // executeBindings is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so executing only clears the pending flag.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
