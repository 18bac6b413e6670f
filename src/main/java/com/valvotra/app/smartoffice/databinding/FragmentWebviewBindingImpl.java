/*
 * Concrete binding for fragment_webview. mapBindings builds an eight-slot array from the root
 * LinearLayout and the id-mapped views, and the private constructor hands those slots to the base
 * fields. Slot 5 feeds both title and tvTitle, and slot 6 feeds both webView and webview, so each
 * pair refers to one view object. Slot 1 is wrapped in a LayoutWebviewDebugBinding. setVariable
 * and onFieldChange always return false, and the other overrides only set, test or clear the
 * single dirty bit.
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
 * Binding of R.layout.fragment_webview. The views are found by their ids. title and tvTitle are
 * the toolbar's one heading: the page's title, the title a page sets and its colours all go there.
 */
public class FragmentWebviewBindingImpl extends FragmentWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must agree with the indices read in the private constructor, where
        // R.id.tv_title at 5 and R.id.web_view at 6 are each read twice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_debug, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.web_view, 6);
        sViewsWithIds.put(R.id.web_container, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /** One bit per variable and one for invalidateAll. */
    private long mDirtyFlags = -1L;

    public FragmentWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, one more than the highest slot, 7, used for web_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The debug include is bound only when mapBindings found its view in slot 1; otherwise
        // includeDebug is null.
        super(bindingComponent, root, 0
                , (bindings[1] != null) ? LayoutWebviewDebugBinding.bind((View) bindings[1]) : null
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[7]
                , (com.valvotra.app.jsbridge.BridgeWebView) bindings[6]
                , (com.valvotra.app.jsbridge.BridgeWebView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings.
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
            // Any non-zero value counts as pending; besides the initial -1L, only invalidateAll
            // sets one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every variable id is rejected with false, since the layout declares none.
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
            // Copies and zeroes the flags under one lock, so hasPendingBindings turns false once
            // this runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
