/*
 * Turns an inflated layout into the parent binding's fields. The constructor asks mapBindings for
 * a 27-slot array and casts slots 1 to 26 into the parent's constructor in that constructor's
 * argument order. It keeps slot 0 as the root. There are no variables or observed fields, so the
 * dirty flag only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

public class FragmentSetPasswordBindingImpl extends FragmentSetPasswordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.view_bg, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.tv_title, 3);
        VIEW_IDS.put(R.id.tv_desc, 4);
        VIEW_IDS.put(R.id.layout_password, 5);
        VIEW_IDS.put(R.id.iv_password, 6);
        VIEW_IDS.put(R.id.divider_input_password, 7);
        VIEW_IDS.put(R.id.et_password, 8);
        VIEW_IDS.put(R.id.cb_show, 9);
        VIEW_IDS.put(R.id.divider_password, 10);
        VIEW_IDS.put(R.id.layout_re_password, 11);
        VIEW_IDS.put(R.id.iv_re_password, 12);
        VIEW_IDS.put(R.id.divider_input_re_password, 13);
        VIEW_IDS.put(R.id.et_re_password, 14);
        VIEW_IDS.put(R.id.cb_re_show, 15);
        VIEW_IDS.put(R.id.divider_re_password, 16);
        VIEW_IDS.put(R.id.layout_rule_one, 17);
        VIEW_IDS.put(R.id.cb_rule_one, 18);
        VIEW_IDS.put(R.id.tv_rule_one, 19);
        VIEW_IDS.put(R.id.layout_rule_two, 20);
        VIEW_IDS.put(R.id.cb_rule_two, 21);
        VIEW_IDS.put(R.id.tv_rule_two, 22);
        VIEW_IDS.put(R.id.layout_rule_three, 23);
        VIEW_IDS.put(R.id.cb_rule_three, 24);
        VIEW_IDS.put(R.id.tv_rule_three, 25);
        VIEW_IDS.put(R.id.btn_register, 26);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count: the root plus the 26 ids above. An id added to the layout needs
        // both a new entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, INCLUDES, VIEW_IDS));
    }
    public FragmentSetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, so the slots jump around:
        // btnRegister reads slot 26, cbReShow reads 15 and cbRuleOne reads 18.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[24]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which keeps hasPendingBindings true
        // until executeBindings clears the flag.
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
        // Nothing can be stored; the call ignores its arguments and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the count passed up is 0), so there is never a change
        // to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x1L requests a full rebind
    public  long mDirtyFlags = -1L;
}
