/*
 * Concrete binding for the add-by-phone form, whose layout declares no variables or expressions.
 * The static table gives each of the 16 views that have an id a slot from 1 to 16, and slot 0 is
 * the root LinearLayout. mapBindings fills an array of that size from the view tree, and the
 * second constructor casts each slot into the base fields. Rebind state is a single flag word
 * under the instance lock: invalidateAll sets it, hasPendingBindings tests it and executeBindings
 * clears it without touching any view.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentAddMemberByPhoneBindingImpl extends FragmentAddMemberByPhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.btn_add maps to 16. mapBindings stores that view in bindings[16], and the
        // constructor casts it to TextView for btnAdd.
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.et_phone_number, 5);
        sViewsWithIds.put(R.id.layout_group, 6);
        sViewsWithIds.put(R.id.tv_position, 7);
        sViewsWithIds.put(R.id.et_position, 8);
        sViewsWithIds.put(R.id.tv_job_number, 9);
        sViewsWithIds.put(R.id.et_job_number, 10);
        sViewsWithIds.put(R.id.layout_department, 11);
        sViewsWithIds.put(R.id.tv_department_hint, 12);
        sViewsWithIds.put(R.id.tv_department, 13);
        sViewsWithIds.put(R.id.iv_department_arrow, 14);
        sViewsWithIds.put(R.id.tv_desc, 15);
        sViewsWithIds.put(R.id.btn_add, 16);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentAddMemberByPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 must be greater than the highest slot, which is 16 for btn_add.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentAddMemberByPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException. The slots are listed in the base constructor's parameter order, not
        // in index order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , bindings[1] != null ? LayoutWhiteToolbarBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root, which is not in the id table, so it is read separately here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's marker tag once it has been mapped, so it is not taken for binding
        // data later.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup on that view returns this instance.
        setRootTag(root);
        // Schedules the first pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, so any nonzero value means one pending pass.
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
        // Every id is accepted and every value ignored, because no variables are declared for this
        // layout.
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
            // There are no expressions to apply, so the pass only resets the flag, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
