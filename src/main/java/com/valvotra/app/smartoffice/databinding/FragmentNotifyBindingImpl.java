/*
 * Concrete binding for fragment_notify that finds its views once, when it is built, and has no
 * variables or expressions to evaluate. The view-taking constructor collects views into a six-slot
 * array through mapBindings. The array constructor passes those slots to the superclass and clears
 * view tags. A dirty-flag word records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentNotifyBindingImpl extends FragmentNotifyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, while slots 0 and 1 have no entry
        // and are read below as the root swipe layout and linearRoot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 2);
        sViewsWithIds.put(R.id.layout_open_notify, 3);
        sViewsWithIds.put(R.id.tv_notify_type, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearRoot;

    public FragmentNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is one past the highest slot listed in sViewsWithIds, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the root of the included toolbar and is wrapped with
        // LayoutWhiteToolbarBinding.bind. If mapBindings left that slot empty, toolbarBinding
        // receives null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (bindings[2] != null) ? com.valvotra.app.smartoffice.databinding.LayoutWhiteToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.valvotra.app.smartoffice.ui.widget.swiperRefreshLayout.MySwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.linearRoot = (android.widget.LinearLayout) bindings[1];
        // Both untracked views have their plain tags cleared, and then setRootTag stores this
        // binding on the root view.
        this.linearRoot.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags changes from all bits set to 0x1
        // and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps reads and writes of the flag consistent with hasPendingBindings and
        // executeBindings on other threads.
        synchronized(this) {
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
        boolean variableSet = true;
        // Reports every variable id as set while storing nothing, because the class holds no
        // variable fields.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, since the local field count is 0, so there is no change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so running the bindings only clears the flag
            // that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
