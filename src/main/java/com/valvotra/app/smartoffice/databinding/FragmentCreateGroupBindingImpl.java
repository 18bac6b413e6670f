/*
 * Binds the group-creation layout's 22 slots to typed view fields: slot 0 is the LinearLayout
 * root, and slots 1 to 21 come from matching view IDs against sViewsWithIds. The toolbar found in
 * slot 1 is wrapped in its own binding before it reaches the parent. With no variables, the dirty
 * flag only marks that one empty binding pass is due, and executeBindings resets it to 0.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentCreateGroupBindingImpl extends FragmentCreateGroupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Because sIncludes is null, layout_toolbar is collected in slot 1 as a plain view, and
        // the constructor binds it afterwards.
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.tv_group_name, 2);
        sViewsWithIds.put(R.id.et_group_name, 3);
        sViewsWithIds.put(R.id.layout_group_scene, 4);
        sViewsWithIds.put(R.id.tv_group_scene_hint, 5);
        sViewsWithIds.put(R.id.tv_group_scene_desc, 6);
        sViewsWithIds.put(R.id.tv_group_scene, 7);
        sViewsWithIds.put(R.id.layout_group_address, 8);
        sViewsWithIds.put(R.id.tv_group_address_hint, 9);
        sViewsWithIds.put(R.id.tv_group_address, 10);
        sViewsWithIds.put(R.id.layout_group_industry, 11);
        sViewsWithIds.put(R.id.tv_group_industry_hint, 12);
        sViewsWithIds.put(R.id.tv_group_industry, 13);
        sViewsWithIds.put(R.id.layout_group_size, 14);
        sViewsWithIds.put(R.id.tv_group_size_hint, 15);
        sViewsWithIds.put(R.id.tv_group_size, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.et_name, 18);
        sViewsWithIds.put(R.id.tv_position, 19);
        sViewsWithIds.put(R.id.et_position, 20);
        sViewsWithIds.put(R.id.btn_confirm, 21);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentCreateGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the top slot, 21, held by btn_confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public FragmentCreateGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ninth argument is null when slot 1 came back empty, and otherwise a
        // LayoutWhiteToolbarBinding built from that view. The rest follow the parent's parameter
        // order, so slot 3 (et_group_name) precedes slot 18 (et_name) and slot 20 (et_position). A
        // cast that disagrees with the layout throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[21]
                , (EditText) bindings[3]
                , (EditText) bindings[18]
                , (EditText) bindings[20]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[14]
                , (bindings[1] != null) ? LayoutWhiteToolbarBinding.bind((View) bindings[1]) : null
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value the field starts with; bit 0 is the only flag this
                // layout needs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for both the starting value and 1, and false only after executeBindings has
            // stored 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so returning false never requests a rebind.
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
