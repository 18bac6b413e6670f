/*
 * Concrete binding for fragment_group_admin, whose root view is a LinearLayout. The two-argument
 * constructor has mapBindings fill a twelve-slot array: slot 0 for the root plus eleven mapped
 * ids. That array goes to the three-argument constructor, which casts each slot to its field type
 * and wraps the toolbar slot in LayoutWhiteToolbarBinding. The dirty flag starts with every bit
 * set. It becomes 1 once invalidateAll runs in the constructor and drops to 0 in executeBindings,
 * which updates no views.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.widget.view.RoundImageView;

public class FragmentGroupAdminBindingImpl extends FragmentGroupAdminBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
      // Slot numbers run 1 to 11 because mapBindings keeps slot 0 for the root, which makes the
      // size passed below 12.
      sViewIdMap.put(R.id.layout_toolbar, 1);
      sViewIdMap.put(R.id.layout_hint, 2);
      sViewIdMap.put(R.id.iv_su_avatar, 3);
      sViewIdMap.put(R.id.tv_su_name, 4);
      sViewIdMap.put(R.id.tv_su, 5);
      sViewIdMap.put(R.id.tv_change, 6);
      sViewIdMap.put(R.id.tv_child_admin_count, 7);
      sViewIdMap.put(R.id.layout_add_child_admin, 8);
      sViewIdMap.put(R.id.iv_batch, 9);
      sViewIdMap.put(R.id.tv_batch, 10);
      sViewIdMap.put(R.id.rv_member_list, 11);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public FragmentGroupAdminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewIdMap));
  }
  public FragmentGroupAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first argument, 0, means no observable fields are watched. The casts follow the slot
    // map; for example, rv_member_list was given 11, so bindings[11] becomes rvMemberList. If slot
    // 1 holds nothing, layoutToolbar is set to null.
    super(bindingComponent, root, 0
        , (ImageView) bindings[9]
        , (RoundImageView) bindings[3]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[2]
        , bindings[1] != null ? LayoutWhiteToolbarBinding.bind((View) bindings[1]) : null
        , (RecyclerView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    // Slot 0 is the root, which is cast to LinearLayout here.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view, so the binding can later be looked up from that view.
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
      // Keeps nothing and returns true whatever id is passed.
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
        // Only the flag is reset here; no view is changed, so after this call hasPendingBindings
        // returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
