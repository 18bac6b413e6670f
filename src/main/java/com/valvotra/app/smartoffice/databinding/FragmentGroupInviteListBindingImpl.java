/*
 * Builds the invitation-list binding from an inflated tree. The static table maps each view id to
 * an array slot, mapBindings fills the array with the root in slot 0, and the private constructor
 * passes slots 1 and 2 to the base. The layout has no variables or expressions, so the dirty flags
 * only record that a rebind was requested, and executeBindings only clears them.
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
 * Binding of R.layout.fragment_group_invite_list. The views are found by their ids.
 */
public class FragmentGroupInviteListBindingImpl extends FragmentGroupInviteListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 1 because slot 0 holds the root LinearLayout, which is why mapBindings
        // below is asked for 3 slots: two ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.rv_invite_list, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /** One bit per variable and one for invalidateAll. */
    private long mDirtyFlags = -1L;

    public FragmentGroupInviteListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentGroupInviteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is watched, which is why onFieldChange returns
        // false. The toolbar slot is null-checked so that a slot left empty gives a null binding
        // instead of a bind call on null.
        super(bindingComponent, root, 0
                , (bindings[1] != null) ? LayoutWhiteToolbarBinding.bind((View) bindings[1]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root so a
        // later lookup of that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set and schedules a rebind, so hasPendingBindings is true from
        // construction until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id is handled here, so every call returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags to 0 under the lock is the whole rebind; with no expressions, no
            // view is touched.
            mDirtyFlags = 0;
        }
    }
}
