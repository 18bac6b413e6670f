/*
 * Concrete binding for fragment_print_home, whose view ids cover device status, single-black and
 * CMYK ink, printer messages, upgrade state, print tasks, print entry points and an app list. It
 * resolves 45 slots once with mapBindings, passes 44 of them to the superclass in that
 * constructor's parameter order and keeps slot 0 as rootLayout. There are no variables or
 * observables. A dirty-flag word is set by invalidateAll and cleared by executeBindings, and
 * nothing is written to the views.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentPrintHomeBindingImpl extends FragmentPrintHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each of slots 1 to 44 comes from exactly one id here, listed in slot order. Slot 0 has
        // no entry and is read as the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the root of an include, which the constructor turns into a nested
        // LayoutHomeMaintenanceBinding instead of casting it to a view.
        sViewsWithIds.put(R.id.layout_maintenance, 1);
        sViewsWithIds.put(R.id.layout_scroll, 2);
        sViewsWithIds.put(R.id.layout_device_info, 3);
        sViewsWithIds.put(R.id.iv_device, 4);
        sViewsWithIds.put(R.id.tv_device_name, 5);
        sViewsWithIds.put(R.id.tv_device_network_status, 6);
        sViewsWithIds.put(R.id.iv_device_work_status, 7);
        sViewsWithIds.put(R.id.tv_device_work_status, 8);
        sViewsWithIds.put(R.id.iv_device_switch, 9);
        sViewsWithIds.put(R.id.layout_printer_ink_info, 10);
        sViewsWithIds.put(R.id.iv_single_black, 11);
        sViewsWithIds.put(R.id.progress_single_black, 12);
        sViewsWithIds.put(R.id.tv_single_black_progress, 13);
        // Slots 14 and 19 are ConstraintLayout Groups, and the constructor passes them first, with
        // slot 19 before slot 14.
        sViewsWithIds.put(R.id.group_single_black_ink, 14);
        sViewsWithIds.put(R.id.tv_ink_black, 15);
        sViewsWithIds.put(R.id.tv_ink_blue, 16);
        sViewsWithIds.put(R.id.tv_ink_red, 17);
        sViewsWithIds.put(R.id.tv_ink_yellow, 18);
        sViewsWithIds.put(R.id.group_cmyk_ink, 19);
        sViewsWithIds.put(R.id.layout_printer_message, 20);
        sViewsWithIds.put(R.id.iv_warning, 21);
        sViewsWithIds.put(R.id.tv_warn_text, 22);
        sViewsWithIds.put(R.id.tv_warn_operate, 23);
        sViewsWithIds.put(R.id.tv_printer_manager, 24);
        sViewsWithIds.put(R.id.tv_has_upgrade, 25);
        sViewsWithIds.put(R.id.tv_energize_hint, 26);
        sViewsWithIds.put(R.id.layout_upgrade, 27);
        sViewsWithIds.put(R.id.iv_upgrade, 28);
        sViewsWithIds.put(R.id.tv_upgrade_title, 29);
        sViewsWithIds.put(R.id.tv_upgrade_desc, 30);
        sViewsWithIds.put(R.id.tv_upgrade_fail_reason, 31);
        sViewsWithIds.put(R.id.layout_print_task, 32);
        sViewsWithIds.put(R.id.tv_task_title, 33);
        sViewsWithIds.put(R.id.tv_task_number, 34);
        sViewsWithIds.put(R.id.tv_task_not_print_hint, 35);
        sViewsWithIds.put(R.id.tv_file_name, 36);
        sViewsWithIds.put(R.id.tv_file_status, 37);
        sViewsWithIds.put(R.id.layout_file_print, 38);
        sViewsWithIds.put(R.id.layout_img_print, 39);
        sViewsWithIds.put(R.id.layout_scan_print, 40);
        sViewsWithIds.put(R.id.iv_scan_print, 41);
        sViewsWithIds.put(R.id.layout_all_app, 42);
        sViewsWithIds.put(R.id.tv_app_title, 43);
        sViewsWithIds.put(R.id.recycler_all_app, 44);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentPrintHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 45 slots because the highest listed slot is 44 and slot 0 is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    public FragmentPrintHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the superclass parameter order, which is not the slot order. The list
        // opens with slot 19 and then slot 14, and the TextView run jumps from 43 to 5, 6, 8, 26
        // and on. Of the 44 arguments, 22 are TextViews, so moving one line still compiles but
        // wires the wrong text view. A cast to the wrong view type throws ClassCastException when
        // the binding is built. Slot 1 becomes null if the include is missing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (bindings[1] != null) ? com.valvotra.app.smartoffice.databinding.LayoutHomeMaintenanceBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Only slot 0 is untracked by id, so it is the only view whose plain tag is cleared here.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags changes from all bits set to 0x1
        // and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Any non-zero value means a rebind is pending until
                // executeBindings resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass of executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use, so
            // the answer matches the last completed write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything, because the class keeps no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so no observable is registered that
        // could report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
