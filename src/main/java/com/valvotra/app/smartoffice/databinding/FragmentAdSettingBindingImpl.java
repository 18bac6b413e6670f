/*
 * Binds the ad-setting screen by capturing its views only, with no expressions or listeners. The
 * constructor collects 10 slots with mapBindings, hands slots 1 to 9 to the superclass, keeps slot
 * 0 as rootLayout, then calls invalidateAll. That sets the single flag 0x1 and requests a rebind,
 * and executeBindings only clears it, so hasPendingBindings is true just until that pass runs.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

public class FragmentAdSettingBindingImpl extends FragmentAdSettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 hold every view besides the root; slot 0 is left for the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.layout_close_personal, 2);
        sViewsWithIds.put(R.id.tv_close_personal, 3);
        sViewsWithIds.put(R.id.tv_close_personal_hint, 4);
        sViewsWithIds.put(R.id.switch_close_personal, 5);
        sViewsWithIds.put(R.id.layout_close_rock, 6);
        sViewsWithIds.put(R.id.tv_close_rock, 7);
        sViewsWithIds.put(R.id.tv_close_rock_hint, 8);
        sViewsWithIds.put(R.id.switch_close_rock, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentAdSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size, indices 0 through 9, matching the highest slot (9) for
        // R.id.switch_close_rock.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentAdSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 6 feed layoutRoot and layoutContent; the toolbar is wrapped only when slot 1
        // holds a view, else null. The 0 local fields mean nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , bindings[1] != null ? LayoutWhiteToolbarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is not in sViewsWithIds; the root is captured here and its tag cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with 0x1, the only flag in use.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id; the result is true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so false is returned.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions to evaluate; clearing the flags is the whole pass and turns
        // hasPendingBindings false.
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
