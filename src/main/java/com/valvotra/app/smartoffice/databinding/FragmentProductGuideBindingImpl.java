/*
 * Concrete binding for fragment_product_guide that finds its views once and evaluates no
 * expressions. mapBindings fills a ten-slot array from the id table. The array constructor casts
 * nine slots straight to the superclass fields, with no include to wrap, and keeps slot 0 as
 * rootLayout. A dirty-flag word, guarded by the instance lock, is set by invalidateAll and cleared
 * by executeBindings.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentProductGuideBindingImpl extends FragmentProductGuideBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Nine ids fill slots 1 to 9, and slot 0 has no entry and is read as the root
        // ConstraintLayout. The ids and field names differ, because R.id.title fills titleText and
        // R.id.view_bg fills viewBackground.
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.webview, 4);
        sViewsWithIds.put(R.id.iv_error, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
        sViewsWithIds.put(R.id.tv_see_detail, 7);
        sViewsWithIds.put(R.id.group_error, 8);
        sViewsWithIds.put(R.id.layout_scan, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentProductGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots because the indices run from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentProductGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass field order and every slot is a direct cast. Slot 1
        // is passed as a plain View to match viewBackground.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slot 0 is the only view without an id entry, so its plain tag is cleared before the
        // binding is stored on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the flag changes from all bits set to 0x1 and
        // the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit used, and it stays set until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock that its writers use, so a pending invalidate is seen once
        // it has completed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set and stores nothing, because the class keeps no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0, so there are no observables to report
        // changes.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A binding pass has no view updates to make, so it only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
