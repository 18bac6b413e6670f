/*
 * Builds the login binding from an inflated tree and turns the LoginActions variable into click
 * listeners. A static table assigns slots 1 to 15 to the view ids, and mapBindings fills a 16-slot
 * array with the root in slot 0. The private constructor passes slots to the base and also keeps
 * the login-type view privately. setView stores the actions and sets dirty bit 0x1, invalidateAll
 * sets 0x2, and executeBindings, when either bit is set, attaches five listeners that each call
 * one LoginActions method, or removes them all when the actions are null.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.BR;
import com.valvotra.app.smartoffice.R;

/**
 * Binding of R.layout.fragment_login. The views are found by their ids.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers give each id its index in the array built by mapBindings; tv_login_mode
        // gets 11, which the constructor keeps as mboundView11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.cb_agree, 2);
        sViewsWithIds.put(R.id.cb_show_password, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.layout_code, 7);
        sViewsWithIds.put(R.id.layout_password, 8);
        sViewsWithIds.put(R.id.tv_agreement, 9);
        sViewsWithIds.put(R.id.tv_forgot_password, 10);
        sViewsWithIds.put(R.id.tv_login_mode, 11);
        sViewsWithIds.put(R.id.tv_register, 12);
        sViewsWithIds.put(R.id.tv_send_code, 13);
        sViewsWithIds.put(R.id.tv_switch_mode, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** The login-type menu (tv_login_mode). LoginFragment reads the field tvLoginMode as the SMS
     *  code button (its 60 s countdown) and tvTitle as the login button: they hold those views. */
    @NonNull
    private final android.widget.TextView mboundView11;

    /** One bit per variable and one for invalidateAll. */
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: fifteen mapped ids plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means mView is a plain variable, not an observed field, so its
        // changes reach the views only through setView and onFieldChange returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 11 is held here as well so that executeBindings can attach the login-type menu
        // listener to it.
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView0.setTag(null);
        // The root's layout tag is cleared, then setRootTag records this binding on it so lookups
        // of that root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate-all bit, separate from the 0x1 that setView sets;
            // executeBindings checks both with the mask 0x3. Called from the constructor, it
            // replaces the initial -1, so the first rebind installs listeners from a null mView,
            // which means none.
            mDirtyFlags = 0x2L;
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
        // Only the id BR.click is accepted, and it is routed to setView; every other id returns
        // false and leaves the binding unchanged.
        if (BR.click == variableId) {
            setView((com.valvotra.app.smartoffice.ui.fragment.login.LoginFragment.LoginActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable com.valvotra.app.smartoffice.ui.fragment.login.LoginFragment.LoginActions view) {
        this.mView = view;
        synchronized (this) {
            // ORs in rather than assigning, so a pending 0x2 from invalidateAll is kept when
            // setView runs before the rebind.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the BR.click property changed, then schedules
        // executeBindings to refresh the listeners.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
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
            // Flags are read and cleared under the lock so a setView arriving during this rebind
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Copied into a final local so every listener calls the LoginActions current at this
        // rebind; a later setView changes them only after the next rebind.
        final com.valvotra.app.smartoffice.ui.fragment.login.LoginFragment.LoginActions view = mView;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the block
        // runs. After setView they include 0x1, and 0x1 & 0x3 = 1, so it runs again. Only a pass
        // with flags 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view sets a null listener on each of the five views, so clicks stop reaching
            // the old actions.
            this.btnLogin.setOnClickListener(view == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    view.onSubmitClick();
                }
            });
            this.tvSendCode.setOnClickListener(view == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    view.onShowCaptchaDialog();
                }
            });
            this.tvRegister.setOnClickListener(view == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    view.onRegisterClick();
                }
            });
            this.tvForgotPassword.setOnClickListener(view == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    view.onForgotPasswordClick();
                }
            });
            this.mboundView11.setOnClickListener(view == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    view.showLoginTypeMenu();
                }
            });
        }
    }
}
