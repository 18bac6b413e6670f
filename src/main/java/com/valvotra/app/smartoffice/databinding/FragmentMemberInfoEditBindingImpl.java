/*
 * Builds the binding for the member information edit layout, which has nineteen identified views:
 * labels, EditTexts, row layouts, an image, dividers and an included toolbar. The public
 * constructor runs mapBindings over root once. The private constructor then casts each slot and
 * passes it to the base class in the order that class expects. There are no variables or observed
 * fields, so executeBindings does no view work and only clears the dirty flags set by the
 * constructor and invalidateAll.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Binding of R.layout.fragment_member_info_edit. The views are found by their ids.
 */
public class FragmentMemberInfoEditBindingImpl extends FragmentMemberInfoEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // tv_label_dept takes slot 1 and the other 18 ids follow in alphabetical order from slot 2
        // to slot 19. Each slot must line up with the cast at the same index in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label_dept, 1);
        sViewsWithIds.put(R.id.divider_first, 2);
        sViewsWithIds.put(R.id.divider_second, 3);
        sViewsWithIds.put(R.id.et_employee_number, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.et_position, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
        sViewsWithIds.put(R.id.layout_name, 9);
        sViewsWithIds.put(R.id.layout_phone, 10);
        sViewsWithIds.put(R.id.layout_position, 11);
        sViewsWithIds.put(R.id.toolbar_binding, 12);
        sViewsWithIds.put(R.id.tv_label_employee_number, 13);
        sViewsWithIds.put(R.id.tv_label_group, 14);
        sViewsWithIds.put(R.id.tv_label_name, 15);
        sViewsWithIds.put(R.id.tv_label_phone, 16);
        sViewsWithIds.put(R.id.tv_label_position, 17);
        sViewsWithIds.put(R.id.tv_save, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /** One bit per variable and one for invalidateAll. */
    private long mDirtyFlags = -1L;

    public FragmentMemberInfoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the 19 ids above; a smaller count would make the constructor
        // index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentMemberInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in slot order 1 to 19. Slot 12 is the included toolbar, wrapped by
        // LayoutWhiteToolbarBinding.bind when present and null otherwise; the rest are cast to
        // their widget types, and a mismatch with the layout throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (bindings[12] != null) ? LayoutWhiteToolbarBinding.bind((View) bindings[12]) : null
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
        );
        // The root is a ConstraintLayout here, unlike the LinearLayout roots of the other layouts;
        // the cast must follow the layout's root element.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag must be cleared before setRootTag stores this binding on root, so the layout
        // marker left by inflation is replaced.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the rebind request sees a fully built object; it sets the single pending
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever set, because the layout has no variables that would need their
            // own bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, which starts with the -1 initial value and ends when
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every variableId is rejected because the layout declares no binding variables.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count given to the base constructor is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock pairs with invalidateAll, so an
            // invalidate made while this runs is kept for the next pass.
            mDirtyFlags = 0;
        }
    }
}
