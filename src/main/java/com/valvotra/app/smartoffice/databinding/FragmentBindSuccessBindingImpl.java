/*
 * Builds the fragment_bind_success binding by mapping the inflated tree into a slot array once,
 * then casting each slot into the parent's fields. No variables are declared and nothing is
 * observed. The dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, all under the instance lock.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class FragmentBindSuccessBindingImpl extends FragmentBindSuccessBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to a slot. The root takes slot 0 and the twelve ids take 1 to 12, hence the
   * array size 13 below.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.iv_device_icon, 5);
        sViewsWithIds.put(R.id.layout_device_name, 6);
        sViewsWithIds.put(R.id.tv_device_name_hint, 7);
        sViewsWithIds.put(R.id.tv_device_name, 8);
        sViewsWithIds.put(R.id.layout_device_sn, 9);
        sViewsWithIds.put(R.id.tv_device_sn_hint, 10);
        sViewsWithIds.put(R.id.tv_device_sn, 11);
        sViewsWithIds.put(R.id.btn_next, 12);
    }

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentBindSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Example: the view with id R.id.tv_device_sn ends up in bindings[11] and is then cast to
    // tvDeviceSn.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public FragmentBindSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical order, so bindings[12] (btn_next) is first and
    // bindings[1] (view_bg) is last. A slot number that does not match its parameter throws at the
    // cast or binds the wrong view.
    super(bindingComponent, root, 0
        , (TextView) bindings[12]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[9]
        , (Toolbar) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (View) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Removes the root's existing tag before setRootTag stores this binding there.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending, so the first scheduled pass runs right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a pass outside the lock, so the scheduler does not run while the lock is held.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock that guards its writes.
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
      // Nothing is bound to these views, so the pass only marks itself done.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
