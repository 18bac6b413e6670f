/*
 * Concrete binding for fragment_fingerprint_guide that builds its views from an array filled by
 * mapBindings. The two-argument constructor collects the root and seven id-mapped views into eight
 * slots. The three-argument constructor passes those slots to the parent in its field order. The
 * dirty flag starts with every bit set, invalidateAll narrows it to one bit and requests a rebind,
 * and executeBindings clears it without touching any view.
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

public class FragmentFingerprintGuideBindingImpl extends FragmentFingerprintGuideBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
      // Values are slots in the array mapBindings returns. Slot 0 is the root, so these run 1 to 7
      // and the size passed below is 8.
      sViewIdMap.put(R.id.toolbar, 1);
      sViewIdMap.put(R.id.tv_skip, 2);
      sViewIdMap.put(R.id.iv_fingerprint, 3);
      sViewIdMap.put(R.id.iv_fingerprint_background, 4);
      sViewIdMap.put(R.id.tv_title, 5);
      sViewIdMap.put(R.id.tv_desc_one, 6);
      sViewIdMap.put(R.id.btn_open, 7);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public FragmentFingerprintGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIdMap));
  }
  public FragmentFingerprintGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which fits onFieldChange always returning
    // false. Each cast follows the slot map; for example, btn_open was put at 7, so bindings[7]
    // becomes btnOpen.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (Toolbar) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links this binding to the root view, so a later lookup from that view finds it.
    setRootTag(root);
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
      // Stores nothing and reports true for every id.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing to 0 is the only effect, after which hasPendingBindings returns false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
