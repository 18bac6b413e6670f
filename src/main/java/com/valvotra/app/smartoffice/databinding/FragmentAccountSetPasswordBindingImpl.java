/*
 * Binds the set-password screen by capturing its views only: it evaluates no expressions and wires
 * no listeners. The constructor collects 28 slots with mapBindings, passes 27 of them to the
 * superclass, keeps slot 0 as rootLayout, and calls invalidateAll. That sets the single dirty flag
 * 0x1 and requests a rebind, after which executeBindings just clears it. hasPendingBindings
 * therefore reports true only between an invalidation and the next binding pass.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

public class FragmentAccountSetPasswordBindingImpl extends FragmentAccountSetPasswordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view but the root has a fixed slot from 1 to 27; slot 0 is left for the root
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_account_security_level, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.layout_password, 6);
        sViewsWithIds.put(R.id.iv_password, 7);
        sViewsWithIds.put(R.id.divider_input_password, 8);
        sViewsWithIds.put(R.id.et_password, 9);
        sViewsWithIds.put(R.id.cb_show, 10);
        sViewsWithIds.put(R.id.divider_password, 11);
        sViewsWithIds.put(R.id.layout_re_password, 12);
        sViewsWithIds.put(R.id.iv_re_password, 13);
        sViewsWithIds.put(R.id.divider_input_re_password, 14);
        sViewsWithIds.put(R.id.et_re_password, 15);
        sViewsWithIds.put(R.id.cb_re_show, 16);
        sViewsWithIds.put(R.id.divider_re_password, 17);
        sViewsWithIds.put(R.id.layout_rule_one, 18);
        sViewsWithIds.put(R.id.cb_rule_one, 19);
        sViewsWithIds.put(R.id.tv_rule_one, 20);
        sViewsWithIds.put(R.id.layout_rule_two, 21);
        sViewsWithIds.put(R.id.cb_rule_two, 22);
        sViewsWithIds.put(R.id.tv_rule_two, 23);
        sViewsWithIds.put(R.id.layout_rule_three, 24);
        sViewsWithIds.put(R.id.cb_rule_three, 25);
        sViewsWithIds.put(R.id.tv_rule_three, 26);
        sViewsWithIds.put(R.id.btn_confirm, 27);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentAccountSetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the bindings array size, indices 0 through 27, matching the highest slot (27) for
        // R.id.btn_confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public FragmentAccountSetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches the superclass field type; the toolbar is wrapped in
        // LayoutWhiteToolbarBinding only when slot 1 holds a view, else null is passed. The 0
        // local fields mean nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[25]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[22]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , bindings[1] != null ? LayoutWhiteToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is not in sViewsWithIds; the root is captured here and its tag cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Runs after all views are captured and before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with 0x1, the only flag this
                // binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id; the result is true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no observed field whose change could need a rebind, so
        // false is returned.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate; the pass only clears the flags so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
