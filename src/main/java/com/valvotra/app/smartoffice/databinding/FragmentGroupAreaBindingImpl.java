/*
 * Concrete binding for fragment_group_area with a LinearLayout root. It asks mapBindings for nine
 * slots, one for the root and one for each of the eight mapped ids, and passes the cast slots up
 * in the parent's field order. The toolbar slot becomes a LayoutWhiteToolbarBinding, or null if
 * the slot is empty. The dirty flag goes from all bits set, to 1 through invalidateAll in the
 * constructor, to 0 in executeBindings. No view values are ever written.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentGroupAreaBindingImpl extends FragmentGroupAreaBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
      // These values are slots 1 to 8 in the array, because slot 0 is the root; that gives the
      // count of 9 passed below.
      sViewIdMap.put(R.id.layout_toolbar, 1);
      sViewIdMap.put(R.id.layout_area, 2);
      sViewIdMap.put(R.id.tv_area_hint, 3);
      sViewIdMap.put(R.id.tv_area, 4);
      sViewIdMap.put(R.id.iv_area_arrow, 5);
      sViewIdMap.put(R.id.tv_address_hint, 6);
      sViewIdMap.put(R.id.et_address, 7);
      sViewIdMap.put(R.id.iv_location, 8);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public FragmentGroupAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewIdMap));
  }
  public FragmentGroupAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts are taken from the slot map; for example, et_address is slot 7, so bindings[7]
    // becomes etAddress, and iv_location is slot 8, so bindings[8] becomes ivLocation.
    super(bindingComponent, root, 0
        , (EditText) bindings[7]
        , (ImageView) bindings[5]
        , (ImageView) bindings[8]
        , (ConstraintLayout) bindings[2]
        , bindings[1] != null ? LayoutWhiteToolbarBinding.bind((View) bindings[1]) : null
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // The root at slot 0 is a LinearLayout.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a rebind, so hasPendingBindings returns true right after
    // construction.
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
      // Accepts any id and value without storing them, and returns true.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, because the local field count passed up is 0.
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
