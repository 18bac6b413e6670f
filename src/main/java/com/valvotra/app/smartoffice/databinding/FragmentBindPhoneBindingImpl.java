/*
 * Fills the fragment_bind_phone binding from a single pass over the inflated tree, then casts each
 * slot into the matching field of the parent class. No variables or observed fields exist for this
 * layout. invalidateAll, hasPendingBindings and executeBindings only set, test and clear a flag
 * under the instance lock.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentBindPhoneBindingImpl extends FragmentBindPhoneBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot index. Slot 0 holds the root and the nineteen ids fill 1 to 19,
   * which is why the array size passed below is 20.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.layout_phone, 5);
        sViewsWithIds.put(R.id.tv_phone_area_number, 6);
        sViewsWithIds.put(R.id.divider_input_phone, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.divider_phone, 9);
        sViewsWithIds.put(R.id.layout_code, 10);
        sViewsWithIds.put(R.id.iv_code, 11);
        sViewsWithIds.put(R.id.divider_input_code, 12);
        sViewsWithIds.put(R.id.et_code, 13);
        sViewsWithIds.put(R.id.tv_send_code, 14);
        sViewsWithIds.put(R.id.divider_password, 15);
        sViewsWithIds.put(R.id.layout_agree, 16);
        sViewsWithIds.put(R.id.cb_agree, 17);
        sViewsWithIds.put(R.id.tv_agreement, 18);
        sViewsWithIds.put(R.id.btn_login, 19);
    }

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Example: the view with id R.id.et_phone is stored in bindings[8] and later cast to the
    // etPhone EditText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  public FragmentBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, not slot order. So bindings[19]
    // (btn_login) comes first and bindings[1] (view_bg) comes last. A wrong slot number either
    // throws at the cast or binds a neighbouring view of the same type.
    super(bindingComponent, root, 0
        , (TextView) bindings[19]
        , (CheckBox) bindings[17]
        , (View) bindings[12]
        , (View) bindings[7]
        , (View) bindings[15]
        , (View) bindings[9]
        , (EditText) bindings[13]
        , (EditText) bindings[8]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[16]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[5]
        , (Toolbar) bindings[2]
        , (TextView) bindings[18]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[14]
        , (TextView) bindings[3]
        , (View) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root, so the binding can
    // be recovered from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves one rebind pending, so a binding pass is scheduled as soon as construction ends.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field starts as all ones and the constructor's call replaces it with 0x1; any
        // nonzero value means a pass is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag is read under the lock that guards every write to it, so the answer reflects the
      // last invalidateAll or executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, because no expressions feed these views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
