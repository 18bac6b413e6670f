/*
 * Builds the fingerprint-setting binding from the eight-slot array that mapBindings fills for the
 * root and seven mapped ids. The toolbar slot is wrapped in its own LayoutWhiteToolbarBinding
 * before the parent constructor stores it. The remaining slots are cast straight to their view
 * types. The dirty flag moves from all bits set, to 1 on invalidateAll, to 0 on executeBindings,
 * and no views are updated along the way.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentFingerprintSettingBindingImpl extends FragmentFingerprintSettingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
      // Slot 0 stays for the root view, so these ids take slots 1 to 7 and the total passed to
      // mapBindings is 8.
      sViewIdMap.put(R.id.layout_toolbar, 1);
      sViewIdMap.put(R.id.iv_fingerprint, 2);
      sViewIdMap.put(R.id.iv_fingerprint_background, 3);
      sViewIdMap.put(R.id.tv_title, 4);
      sViewIdMap.put(R.id.tv_desc, 5);
      sViewIdMap.put(R.id.btn_open, 6);
      sViewIdMap.put(R.id.tv_agree, 7);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public FragmentFingerprintSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIdMap));
  }
  public FragmentFingerprintSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // When slot 1 holds a view, it is bound as a LayoutWhiteToolbarBinding; when the slot is
    // empty, layoutToolbar receives null. The other casts follow the slot map; for example,
    // tv_agree at 7 becomes tvAgree.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , bindings[1] != null ? LayoutWhiteToolbarBinding.bind((View) bindings[1]) : null
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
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
      // Takes no variables but returns true for any id and value.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The count of 0 passed to the parent means no observable is registered, so no change is ever
    // reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
