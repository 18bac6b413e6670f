/*
 * Holds the views of the check-in home fragment layout and sets no data on them. The static table
 * gives each view id a slot in the array that mapBindings fills from the inflated root. The second
 * constructor hands those slots, cast to their view types, to the parent binding in its parameter
 * order. Slot 1 is turned into a nested LayoutHomeMaintenanceBinding. mDirtyFlags is the only
 * state that changes after construction: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it, each under this object's lock.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

/**
 * Layout with no binding variables and no observed fields, so its binding pass has nothing to
 * write into the views.
 */
public class FragmentCheckInHomeBindingImpl extends FragmentCheckInHomeBinding  {

    /**
     * Always null here: the static block sets no included-layout table, so mapBindings gets none.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Read by mapBindings to decide which array slot each found view goes into.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The maintenance include is still reached by the id table, through slot 1, and is wrapped
        // by hand in the second constructor.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is always the root and is
        // not listed, so the ids take slots 1 to 64.
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked example: R.id.layout_maintenance lands in bindings[1], which the constructor
        // passes to LayoutHomeMaintenanceBinding.bind; R.id.iv_check_in lands in bindings[15],
        // which becomes the first view argument, a RoundImageView.
        sViewsWithIds.put(R.id.layout_maintenance, 1);
        sViewsWithIds.put(R.id.layout_content, 2);
        sViewsWithIds.put(R.id.layout_device_info, 3);
        sViewsWithIds.put(R.id.iv_device, 4);
        sViewsWithIds.put(R.id.tv_device_name, 5);
        sViewsWithIds.put(R.id.tv_device_status, 6);
        sViewsWithIds.put(R.id.iv_device_switch, 7);
        sViewsWithIds.put(R.id.layout_today_check, 8);
        sViewsWithIds.put(R.id.tv_today_title, 9);
        sViewsWithIds.put(R.id.tv_check_in_refresh, 10);
        sViewsWithIds.put(R.id.layout_schedule, 11);
        sViewsWithIds.put(R.id.tv_today_checkin_rule, 12);
        sViewsWithIds.put(R.id.tv_check_in_switch_schedule, 13);
        sViewsWithIds.put(R.id.iv_check_in_out, 14);
        sViewsWithIds.put(R.id.iv_check_in, 15);
        sViewsWithIds.put(R.id.tv_check_in, 16);
        sViewsWithIds.put(R.id.tv_today_check_in_time, 17);
        sViewsWithIds.put(R.id.iv_check_in_status, 18);
        sViewsWithIds.put(R.id.tv_check_in_status, 19);
        sViewsWithIds.put(R.id.tv_check_in_operate, 20);
        sViewsWithIds.put(R.id.layout_scan_door, 21);
        sViewsWithIds.put(R.id.iv_scan, 22);
        sViewsWithIds.put(R.id.progress_bar, 23);
        sViewsWithIds.put(R.id.tv_scan, 24);
        sViewsWithIds.put(R.id.layout_week_record, 25);
        sViewsWithIds.put(R.id.tv_week_record_title, 26);
        sViewsWithIds.put(R.id.recycler_day, 27);
        sViewsWithIds.put(R.id.layout_today_record, 28);
        sViewsWithIds.put(R.id.tv_today_record, 29);
        sViewsWithIds.put(R.id.layout_month_record, 30);
        sViewsWithIds.put(R.id.tv_month_record_title, 31);
        sViewsWithIds.put(R.id.tv_month_record_today, 32);
        sViewsWithIds.put(R.id.tv_month_all_record, 33);
        sViewsWithIds.put(R.id.tv_month_all_record_hint, 34);
        sViewsWithIds.put(R.id.tv_month_later_number, 35);
        sViewsWithIds.put(R.id.tv_month_later_number_hint, 36);
        sViewsWithIds.put(R.id.tv_month_early_number, 37);
        sViewsWithIds.put(R.id.tv_month_early_number_hint, 38);
        sViewsWithIds.put(R.id.layout_all_app, 39);
        sViewsWithIds.put(R.id.tv_app_title, 40);
        sViewsWithIds.put(R.id.recycler_all_app, 41);
        sViewsWithIds.put(R.id.layout_check_in, 42);
        sViewsWithIds.put(R.id.tv_date, 43);
        sViewsWithIds.put(R.id.tv_time, 44);
        sViewsWithIds.put(R.id.tv_adjust, 45);
        sViewsWithIds.put(R.id.iv_help, 46);
        sViewsWithIds.put(R.id.iv_qr, 47);
        sViewsWithIds.put(R.id.tv_help, 48);
        sViewsWithIds.put(R.id.layout_locate, 49);
        sViewsWithIds.put(R.id.tv_check_content, 50);
        sViewsWithIds.put(R.id.tv_hint, 51);
        sViewsWithIds.put(R.id.layout_check_in_action, 52);
        sViewsWithIds.put(R.id.iv_punch, 53);
        sViewsWithIds.put(R.id.tv_status, 54);
        sViewsWithIds.put(R.id.iv_leave, 55);
        sViewsWithIds.put(R.id.ll_scan, 56);
        sViewsWithIds.put(R.id.iv_door, 57);
        sViewsWithIds.put(R.id.layout_record, 58);
        sViewsWithIds.put(R.id.tv_record, 59);
        sViewsWithIds.put(R.id.layout_check_in_detail, 60);
        sViewsWithIds.put(R.id.tv_check_in_count, 61);
        sViewsWithIds.put(R.id.tv_late, 62);
        sViewsWithIds.put(R.id.tv_miss_card, 63);
        sViewsWithIds.put(R.id.tv_look_detail, 64);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * Entry used when the binding is built from an already inflated root. It maps the view tree
     * into an array, then delegates to the array constructor.
     */
    public FragmentCheckInHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 65 is the highest slot, 64, plus one. If an id is added without raising this number, the
        // bindings[...] reads below will throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slot array filled by mapBindings; slot 0 holds the root FrameLayout.
     */
    public FragmentCheckInHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameter order, not the slot
        // order. For example, slot 15 comes before slot 14, and slot 39 comes before slot 2. Each
        // cast must match the view type in the layout or construction throws ClassCastException.
        // Slot 1 is only bound when present, so a layout without it yields a null nested binding.
        super(bindingComponent, root, 0
            , (com.valvotra.app.smartoffice.ui.widget.view.RoundImageView) bindings[15]
            , (com.valvotra.app.smartoffice.ui.widget.view.RoundImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (bindings[1] != null) ? com.valvotra.app.smartoffice.databinding.LayoutHomeMaintenanceBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            );
        // The root is kept separately because the parent class exposes only the id-tagged views.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried. setRootTag then stores this binding on the root so a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction, so hasPendingBindings reports true
        // until the first executeBindings runs.
        invalidateAll();
    }

    /**
     * A single bit, 0x1, is enough because the layout has no variables whose changes would need
     * their own flag bits.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under the same lock in all three methods that touch it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a binding pass; that pass ends in executeBindings.
        requestRebind();
    }

    /**
     * True from construction, or from any invalidateAll, until executeBindings resets the flags to
     * 0.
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

    /**
     * Returns true for any variableId and ignores the value, since the layout declares no
     * variables to store it in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * The layout observes no fields, and the local field count passed to super is 0, so no change
     * ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags; no view values are written because nothing is bound.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
