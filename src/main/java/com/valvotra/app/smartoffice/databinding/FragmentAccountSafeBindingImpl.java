/*
 * Binds the account-safety screen: it captures its views from the inflated hierarchy, wires four
 * clickable layouts to Runnables, and forwards each click to the AccountSafeActions listener held
 * in mListener. The constructor collects views through mapBindings, builds four ClickDispatcher
 * callbacks with source ids 1 to 4, and calls invalidateAll, which sets flag 0x2 and requests a
 * rebind; executeBindings then attaches the callbacks. The listener is read only when a click
 * arrives, so replacing it with setListener needs no re-wiring. Each method that touches
 * mDirtyFlags does so inside synchronized(this).
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

import callback.ClickDispatcher;
import bindingadapter.AvatarBindingAdapter;

public class FragmentAccountSafeBindingImpl extends FragmentAccountSafeBinding implements ClickDispatcher.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding logic get fixed slots 5 to 11 of the bindings array; slots 0 to 4
        // are kept for the views the constructor captures and clears tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_password_hint, 7);
        sViewsWithIds.put(R.id.tv_password, 8);
        sViewsWithIds.put(R.id.tv_login_function, 9);
        sViewsWithIds.put(R.id.tv_fingerprint, 10);
        sViewsWithIds.put(R.id.iv_arrow, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutLoginFunction;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPassword;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPhone;
    // listeners
    @Nullable
    public final java.lang.Runnable mCallback5;
    @Nullable
    public final java.lang.Runnable mCallback3;
    @Nullable
    public final java.lang.Runnable mCallback4;
    @Nullable
    public final java.lang.Runnable mCallback2;

    public FragmentAccountSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size, indices 0 through 11, matching the highest slot (11) in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentAccountSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing observable is tracked, which is why onFieldChange
        // returns false. The toolbar slot is wrapped in LayoutWhiteToolbarBinding only when a view
        // was found there; otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , bindings[5] != null ? LayoutWhiteToolbarBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The tags of the captured views at indices 0 to 4 are cleared; layoutContent is index 3,
        // so it is part of that group although its field lives in the superclass.
        this.layoutContent.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutLoginFunction = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutLoginFunction.setTag(null);
        this.layoutPassword = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.layoutPassword.setTag(null);
        this.layoutPhone = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.layoutPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickDispatcher(this, 4);
        mCallback3 = new ClickDispatcher(this, 2);
        mCallback4 = new ClickDispatcher(this, 3);
        mCallback2 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the all-ones start value and any pending
                // 0x1, leaving only 0x2, the bit executeBindings checks before attaching click
                // callbacks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the listener variable; any other id returns false and changes nothing. A value
        // that is not an AccountSafeActions fails the cast with ClassCastException.
        if (1 == variableId) {
            setListener((com.valvotra.app.smartoffice.ui.fragment.setting.AccountSafeFragment.AccountSafeActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.valvotra.app.smartoffice.ui.fragment.setting.AccountSafeFragment.AccountSafeActions Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings acts only on 0x2, so this rebind
            // attaches nothing new; later clicks simply read the new mListener.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for the listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means flags set while this pass runs are kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reaches this block. Example: after setListener alone dirtyFlags
        // is 0x1, and 0x1 & 0x2 is 0, so no callbacks are reattached; after invalidateAll it is
        // 0x2 and all four layouts get their Runnables.
        if ((dirtyFlags & 0x2L) != 0) {

            // layoutContent is bindings[3] and receives mCallback4, so its clicks arrive as source
            // id 3.
            AvatarBindingAdapter.setOnClick(this.layoutContent, mCallback4);
            AvatarBindingAdapter.setOnClick(this.layoutLoginFunction, mCallback2);
            AvatarBindingAdapter.setOnClick(this.layoutPassword, mCallback3);
            AvatarBindingAdapter.setOnClick(this.layoutPhone, mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.valvotra.app.smartoffice.ui.fragment.setting.AccountSafeFragment.AccountSafeActions listener = mListener;



        // mListener is copied to a local first so the null test and the call use the same
        // reference even if setListener runs meanwhile; with a null listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // Ids outside 1 to 4 match no case and do nothing.
            switch(sourceId) {
                case 1: {
                    listener.toChangePhone();
                    break;
                }
                case 2: {
                    listener.toChangePassword();
                    break;
                }
                case 3: {
                    listener.toFingerprintSetting();
                    break;
                }
                case 4: {
                    listener.toUnregister();
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
