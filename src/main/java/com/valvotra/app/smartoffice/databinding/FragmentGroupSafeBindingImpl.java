/*
 * Concrete binding for the group safe screen: it collects the inflated layout's views into an
 * 18-slot array, passes them to the base constructor in its parameter order, and builds four click
 * dispatchers. A dirty-flag word guarded by the instance lock records pending work; invalidateAll
 * and setListener set bits and request a rebind, and executeBindings consumes the bits on the
 * binding pass. When the full-rebind bit is set, that pass hands each value row its dispatcher,
 * and clicks return through onClick with the dispatcher's source id and are passed to the current
 * listener.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.fragment.group.GroupSafeFragment;

import adapter.AvatarBindingAdapter;
import callback.ClickDispatcher;

public class FragmentGroupSafeBindingImpl extends FragmentGroupSafeBinding implements ClickDispatcher.ClickListener {

  /**
   * Null because no layouts are included through the include table; the toolbar is found through
   * the id table and bound in the constructor instead.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to array slots 5 to 17; slot 0 (the root) and slots 1 to 4 (the four value
    // rows) have no entry here and are located by their layout tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_toolbar, 5);
    sViewsWithIds.put(R.id.tv_encrypt_phone, 6);
    sViewsWithIds.put(R.id.tv_encrypt_phone_hint, 7);
    sViewsWithIds.put(R.id.switch_encrypt, 8);
    sViewsWithIds.put(R.id.tv_other_safe, 9);
    sViewsWithIds.put(R.id.tv_other_safe_hint, 10);
    sViewsWithIds.put(R.id.tv_name_encrypt, 11);
    sViewsWithIds.put(R.id.divider_name_encrypt, 12);
    sViewsWithIds.put(R.id.tv_department_encrypt, 13);
    sViewsWithIds.put(R.id.divider_department_encrypt, 14);
    sViewsWithIds.put(R.id.tv_position_encrypt, 15);
    sViewsWithIds.put(R.id.divider_position_encrypt, 16);
    sViewsWithIds.put(R.id.tv_number_encrypt, 17);
  }
  // 0x1: listener changed, 0x2: full rebind requested
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  // listeners
  @Nullable
  public final Runnable mCallback3;
  /**
   * Created once in the constructor and only read afterwards, by executeBindings when it hands
   * them to the value rows.
   */
  @Nullable
  public final Runnable mCallback1;
  @Nullable
  public final Runnable mCallback2;
  @Nullable
  public final Runnable mCallback5;

  /**
   * 18 slots cover indexes 0 through 17, the highest slot used by the id table.
   */
  public FragmentGroupSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments follow the base constructor's parameter order, not slot order:
   * dividerDepartmentEncrypt comes from slot 14 and tvNameValue from slot 1; the toolbar slot
   * becomes its own binding, or null if that slot is empty.
   */
  public FragmentGroupSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[16]
        , bindings[5] != null ? LayoutWhiteToolbarBinding.bind((android.view.View) bindings[5]) : null
        , (android.widget.Switch) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tags on the root and the four value rows once they have been located.
    this.rootLayout.setTag(null);
    this.tvDepartmentValue.setTag(null);
    this.tvNameValue.setTag(null);
    this.tvNumberValue.setTag(null);
    this.tvPositionValue.setTag(null);
    // Records this binding on the root view, so a later lookup from that view returns this
    // instance.
    setRootTag(root);
    // listeners
    mCallback3 = new ClickDispatcher(this, 3);
    // Source ids by field: mCallback3 is 3, mCallback1 is 4, mCallback2 is 1, mCallback5 is 2;
    // onClick switches on these numbers, not on the field names.
    mCallback1 = new ClickDispatcher(this, 4);
    mCallback2 = new ClickDispatcher(this, 1);
    mCallback5 = new ClickDispatcher(this, 2);
    // Sets the full-rebind bit, so the first binding pass hands out the click dispatchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x2 triggers everything executeBindings does, so a pending 0x1
        // needs no separate handling.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including the initial -1 before the constructor's invalidateAll
      // replaces it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the only id handled; any other returns false so the caller knows nothing was
    // applied, and a value of the wrong type throws ClassCastException.
    if (1 == variableId) {
      setListener((GroupSafeFragment.NotifySuccessHelper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable GroupSafeFragment.NotifySuccessHelper Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Sets 0x1 and notifies property 1, the same id setVariable accepts; executeBindings does
      // not act on 0x1 alone, and the dispatchers already in place read mListener only when a
      // click arrives.
      mDirtyFlags |= 0x1L;
    }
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
      // Snapshot and clear under the lock, so bits set by another thread during this pass survive
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-rebind bit hands out dispatchers: after construction the flags are 0x2 and
    // this runs, while a later setListener leaves just 0x1 and the existing dispatchers stay.
    if ((dirtyFlags & 0x2L) != 0) {
            // Pairing by source id: department row 2, name row 1, number row 4, position row 3.
            AvatarBindingAdapter.setOnClick(this.tvDepartmentValue, mCallback5);
            AvatarBindingAdapter.setOnClick(this.tvNameValue, mCallback2);
            AvatarBindingAdapter.setOnClick(this.tvNumberValue, mCallback1);
            AvatarBindingAdapter.setOnClick(this.tvPositionValue, mCallback3);
    }
  }
  // callback impls: every clickable row notifies the same listener
  @Override
  public final void onClick(int sourceId) {
    // Each case copies mListener to a local before checking it, so a listener cleared by another
    // thread between check and call cannot cause a NullPointerException; a source id outside 1 to
    // 4 does nothing.
    switch (sourceId) {
      case 1: {
        GroupSafeFragment.NotifySuccessHelper listener = mListener;
        if (listener != null) {
          listener.notifySuccess();
        }
        break;
      }
      case 2: {
        GroupSafeFragment.NotifySuccessHelper listener = mListener;
        if (listener != null) {
          listener.notifySuccess();
        }
        break;
      }
      case 3: {
        GroupSafeFragment.NotifySuccessHelper listener = mListener;
        if (listener != null) {
          listener.notifySuccess();
        }
        break;
      }
      case 4: {
        GroupSafeFragment.NotifySuccessHelper listener = mListener;
        if (listener != null) {
          listener.notifySuccess();
        }
        break;
      }
    }
  }
}
