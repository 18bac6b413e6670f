/*
 * Binds the views of the password-completion layout to typed fields, with no data variables or
 * expressions behind them. The two-argument constructor has mapBindings fill a 30-slot array from
 * the inflated root, and the three-argument constructor casts those slots and hands them to the
 * parent. A dirty flag, read and written under the instance lock, records whether a binding pass
 * is pending, and executeBindings only clears it.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentCompletePasswordBindingImpl extends FragmentCompletePasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each layout ID maps to its slot in the bindings array. Slot 0 belongs to the root, so
        // numbering starts at 1, and the top slot, 29, is why the array size below is 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_skip, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_account_security_level, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.layout_password, 8);
        sViewsWithIds.put(R.id.iv_password, 9);
        sViewsWithIds.put(R.id.divider_input_password, 10);
        sViewsWithIds.put(R.id.et_password, 11);
        sViewsWithIds.put(R.id.cb_show, 12);
        sViewsWithIds.put(R.id.divider_password, 13);
        sViewsWithIds.put(R.id.layout_re_password, 14);
        sViewsWithIds.put(R.id.iv_re_password, 15);
        sViewsWithIds.put(R.id.divider_input_re_password, 16);
        sViewsWithIds.put(R.id.et_re_password, 17);
        sViewsWithIds.put(R.id.cb_re_show, 18);
        sViewsWithIds.put(R.id.divider_re_password, 19);
        sViewsWithIds.put(R.id.layout_rule_one, 20);
        sViewsWithIds.put(R.id.cb_rule_one, 21);
        sViewsWithIds.put(R.id.tv_rule_one, 22);
        sViewsWithIds.put(R.id.layout_rule_two, 23);
        sViewsWithIds.put(R.id.cb_rule_two, 24);
        sViewsWithIds.put(R.id.tv_rule_two, 25);
        sViewsWithIds.put(R.id.layout_rule_three, 26);
        sViewsWithIds.put(R.id.cb_rule_three, 27);
        sViewsWithIds.put(R.id.tv_rule_three, 28);
        sViewsWithIds.put(R.id.btn_confirm, 29);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentCompletePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size must cover every slot in sViewsWithIds; anything below 30 leaves no index for
        // btn_confirm at slot 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public FragmentCompletePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the first is
        // slot 29, which the ID map gives to btn_confirm, then slot 18, cb_re_show. Every cast
        // must match the view's type in the layout, or construction fails with ClassCastException.
        // The 0 means no observable local fields, so onFieldChange never has one to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[29]
                , (AppCompatCheckBox) bindings[18]
                , (AppCompatCheckBox) bindings[21]
                , (AppCompatCheckBox) bindings[27]
                , (AppCompatCheckBox) bindings[24]
                , (AppCompatCheckBox) bindings[12]
                , (View) bindings[10]
                , (View) bindings[16]
                , (View) bindings[13]
                , (View) bindings[19]
                , (EditText) bindings[11]
                , (EditText) bindings[17]
                , (ImageView) bindings[5]
                , (ImageView) bindings[9]
                , (ImageView) bindings[15]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[14]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[23]
                , (ProgressBar) bindings[6]
                , (Toolbar) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[22]
                , (TextView) bindings[28]
                , (TextView) bindings[25]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // After the root's tag is cleared, setRootTag records this binding on root so the binding
        // can later be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Once super returns, the field initializer has set all 64 bits of mDirtyFlags; this call
        // replaces that with 1 and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind never holds it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending: the 1 left right after construction gives true, and the 0
            // left by executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Every variableId is reported as set, yet nothing is kept, since the layout declares
            // no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass amounts to clearing the flag under
            // the same lock invalidateAll takes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
