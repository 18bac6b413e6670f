/*
 * Binds a layout with three id-mapped views and a FrameLayout root to its parent's fields. It
 * holds no variables or observed fields, so its only state is a dirty flag that a rebind clears.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

public class FragmentSplashAdBindingImpl extends FragmentSplashAdBinding  {


    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
	static {
        VIEW_IDS.put(R.id.layout_ad, 1);
        VIEW_IDS.put(R.id.splash_container, 2);
        VIEW_IDS.put(R.id.layout_splash, 3);
	}
	// views
    @NonNull
	public final android.widget.FrameLayout rootLayout;

    public FragmentSplashAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 covers the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
	public FragmentSplashAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
		// Starts dirty with a rebind scheduled, so hasPendingBindings is true until
		// executeBindings runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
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
            // Accepts any id and stores nothing.
            return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// There is nothing to evaluate; clearing the flag ends the pending state.
			mDirtyFlags = 0;
		}
	}
	// dirty flag; 0x1L requests a full rebind
	public  long mDirtyFlags = -1L;
}
