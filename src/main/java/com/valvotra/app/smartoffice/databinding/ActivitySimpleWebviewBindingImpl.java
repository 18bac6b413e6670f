/*
 * The concrete webview binding. mapBindings fills a three-slot array from the inflated tree using
 * sViewsWithIds, with the root in slot 0. The constructor wraps the toolbar slot in its own
 * binding and passes it and the WebView to the parent. With no variables, one dirty bit is the
 * only state: the constructor sets it through invalidateAll and executeBindings clears it.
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

public class ActivitySimpleWebviewBindingImpl extends ActivitySimpleWebviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slots are root 0, toolbar 1 and WebView 2, which is why mapBindings is asked for 3
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    @NonNull
    public final LinearLayout root;
    public long mDirtyFlags = -1L;

    public ActivitySimpleWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivitySimpleWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar view becomes a LayoutWhiteToolbarBinding. If the view was not found, null is
        // passed instead.
        super(bindingComponent, root, 0
                , bindings[1] != null ? LayoutWhiteToolbarBinding.bind((android.view.View) bindings[1]) : null
                , (android.webkit.WebView) bindings[2]);
        // Slot 0 must be a LinearLayout, or the cast throws.
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the framework used while mapping the tree, before setRootTag links this
        // binding to the root.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending bind, and this single bit is the only one used.
            mDirtyFlags = 1L;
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
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because the layout has no bound expressions.
            mDirtyFlags = 0;
        }
    }
}
