/*
 * Builds the my-group-info binding from an inflated tree. A static table gives each view with an
 * id a slot index. mapBindings walks the tree from the root and fills an array of 58 slots, and
 * the constructor casts each slot to the type its parameter expects before passing it to the
 * parent constructor. It then clears the root's tag, stores this binding on the root and
 * invalidates. The first rebind therefore runs executeBindings, which only resets the dirty flag.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

public class FragmentMyGroupInfoBindingImpl extends FragmentMyGroupInfoBinding  {

    /**
     * Null because no include is registered here; the toolbar at index 1 is found by id like any
     * other view and bound separately in the constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so numbering starts at 1. The slot order differs from
        // the field order, so the constructor picks slots by id rather than by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.layout_group_name, 2);
        sViewsWithIds.put(R.id.tv_group_name_hint, 3);
        sViewsWithIds.put(R.id.tv_group_name, 4);
        sViewsWithIds.put(R.id.divider_group_name, 5);
        sViewsWithIds.put(R.id.layout_group_scene, 6);
        sViewsWithIds.put(R.id.tv_group_scene_hint, 7);
        sViewsWithIds.put(R.id.tv_group_scene, 8);
        sViewsWithIds.put(R.id.divider_group_scene, 9);
        sViewsWithIds.put(R.id.layout_group_address, 10);
        sViewsWithIds.put(R.id.tv_group_address_hint, 11);
        sViewsWithIds.put(R.id.tv_group_address, 12);
        sViewsWithIds.put(R.id.divider_group_address, 13);
        sViewsWithIds.put(R.id.layout_group_industry, 14);
        sViewsWithIds.put(R.id.tv_group_industry_hint, 15);
        sViewsWithIds.put(R.id.tv_group_industry, 16);
        sViewsWithIds.put(R.id.divider_group_industry, 17);
        sViewsWithIds.put(R.id.layout_group_size, 18);
        sViewsWithIds.put(R.id.tv_group_size_hint, 19);
        sViewsWithIds.put(R.id.tv_group_size, 20);
        sViewsWithIds.put(R.id.layout_member_count, 21);
        sViewsWithIds.put(R.id.tv_member_count_hint, 22);
        sViewsWithIds.put(R.id.tv_member_count, 23);
        sViewsWithIds.put(R.id.divider_member_count, 24);
        sViewsWithIds.put(R.id.layout_device_count, 25);
        sViewsWithIds.put(R.id.tv_device_count_hint, 26);
        sViewsWithIds.put(R.id.tv_device_count, 27);
        sViewsWithIds.put(R.id.group_enterprise, 28);
        sViewsWithIds.put(R.id.group_user, 29);
        sViewsWithIds.put(R.id.layout_name, 30);
        sViewsWithIds.put(R.id.tv_my_name_hint, 31);
        sViewsWithIds.put(R.id.tv_my_name, 32);
        sViewsWithIds.put(R.id.divider_name, 33);
        sViewsWithIds.put(R.id.layout_my_phone, 34);
        sViewsWithIds.put(R.id.tv_my_phone_hint, 35);
        sViewsWithIds.put(R.id.tv_my_phone, 36);
        sViewsWithIds.put(R.id.divider_phone, 37);
        sViewsWithIds.put(R.id.layout_position, 38);
        sViewsWithIds.put(R.id.tv_my_position_hint, 39);
        sViewsWithIds.put(R.id.tv_my_position, 40);
        sViewsWithIds.put(R.id.divider_position, 41);
        sViewsWithIds.put(R.id.layout_job_number, 42);
        sViewsWithIds.put(R.id.tv_my_number_hint, 43);
        sViewsWithIds.put(R.id.tv_my_number, 44);
        sViewsWithIds.put(R.id.divider_job_number, 45);
        sViewsWithIds.put(R.id.layout_dept, 46);
        sViewsWithIds.put(R.id.tv_my_department_hint, 47);
        sViewsWithIds.put(R.id.tv_my_department, 48);
        sViewsWithIds.put(R.id.group_my_group_info, 49);
        sViewsWithIds.put(R.id.btn_exit, 50);
        sViewsWithIds.put(R.id.btn_dismiss, 51);
        sViewsWithIds.put(R.id.tv_admin_exit_desc, 52);
        sViewsWithIds.put(R.id.tv_accept_fail, 53);
        sViewsWithIds.put(R.id.tv_admin_exit_help, 54);
        sViewsWithIds.put(R.id.layout_invite, 55);
        sViewsWithIds.put(R.id.tv_reject, 56);
        // tv_accept has the highest index, 57; adding the root slot gives the 58 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_accept, 57);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Entry point for a freshly inflated root. The fixed 58 must cover every index in the table
     * above, or a slot would fall outside the array.
     */
    public FragmentMyGroupInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[51] is btn_dismiss and goes into btnDismiss, the parent's first view parameter.
     * Every later argument is chosen the same way by id, so the slot numbers here and in the table
     * must change together.
     */
    public FragmentMyGroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no objects are observed, which matches onFieldChange always returning false.
        // The toolbar slot is wrapped with LayoutWhiteToolbarBinding.bind, and null passes through
        // when no view was found there.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (bindings[1] != null) ? com.valvotra.app.smartoffice.databinding.LayoutWhiteToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[56]
            );
        // The root sits in slot 0 and is cast to LinearLayout, so the layout's root element must
        // be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root, leaving the view's tag free.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up later from the view alone.
        setRootTag(root);
        // Sets the dirty flag to 1, replacing the all-ones start value, and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling never runs while this monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Claims every variable id and keeps nothing, since executeBindings reads no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock ends the pending state that hasPendingBindings reports; no
            // expressions are evaluated afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
