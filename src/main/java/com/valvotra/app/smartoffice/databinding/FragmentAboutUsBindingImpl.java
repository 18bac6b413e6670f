/*
 * Implements the about-us binding. It maps the layout's views into a nine-slot array, tracks
 * changes in a dirty-flag scheme, and routes clicks on three text views to the ClickHandler.
 * setListener and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * clears the bits under the lock and, only for the invalidateAll bit, wires each text view to its
 * callback. onClick reads mListener at click time, so replacing the listener later needs no
 * rewiring.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

import bindingadapter.AvatarBindingAdapter;
import callback.ClickDispatcher;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding implements ClickDispatcher.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with IDs take slots 4 to 8. Slots 0 to 3 go to the root and the three text views,
    // which are not in this map, giving nine slots in all as passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_toolbar, 4);
    sViewsWithIds.put(R.id.iv_logo, 5);
    sViewsWithIds.put(R.id.iv_app_name, 6);
    sViewsWithIds.put(R.id.tv_app_version, 7);
    sViewsWithIds.put(R.id.tv_record_number, 8);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.TextView firstText;
  @NonNull
  public final android.widget.TextView secondText;
  @NonNull
  public final android.widget.TextView thirdText;
  // listeners
  @Nullable
  public final Runnable callback3;
  @Nullable
  public final Runnable callback1;
  @Nullable
  public final Runnable callback2;

  // dirty flag
  public long dirtyFlags = -1L;
  public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 is null when the toolbar include is absent, and LayoutWhiteToolbarBinding.bind is
    // then skipped. localFieldCount is 0 because no observable fields are tracked.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[5]
      , (bindings[4] != null) ? LayoutWhiteToolbarBinding.bind((android.view.View) bindings[4]) : null
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstText = (android.widget.TextView) bindings[1];
    this.firstText.setTag(null);
    this.secondText = (android.widget.TextView) bindings[2];
    this.secondText.setTag(null);
    this.thirdText = (android.widget.TextView) bindings[3];
    this.thirdText.setTag(null);
    setRootTag(root);
    // listeners
    callback3 = new ClickDispatcher(this, 3);
    callback1 = new ClickDispatcher(this, 1);
    callback2 = new ClickDispatcher(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ID 1 is the listener, and a value of another type throws ClassCastException. Any
    // other ID returns false so callers can tell the variable was not set.
    if (1 == variableId) {
      setListener((com.valvotra.app.smartoffice.ui.fragment.setting.AboutUsFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setListener(@Nullable com.valvotra.app.smartoffice.ui.fragment.setting.AboutUsFragment.ClickHandler Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x1 marks the listener as changed. executeBindings acts only on 0x2, so this bit alone
      // rewires nothing.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than OR-ing drops any pending listener bit. Because the constructor calls
      // this method, it also replaces the initial -1L.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a flag set during binding is kept for the next
      // pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      AvatarBindingAdapter.setOnClick(this.firstText, callback1);
      AvatarBindingAdapter.setOnClick(this.secondText, callback2);
      AvatarBindingAdapter.setOnClick(this.thirdText, callback3);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId) {
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // listener
    com.valvotra.app.smartoffice.ui.fragment.setting.AboutUsFragment.ClickHandler listener = mListener;

    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      // With a null listener, clicks are ignored. Source 1 (firstText) calls openAppStore, 2
      // (secondText) calls openPrivacyPolicy, and 3 (thirdText) calls openServiceTerms. Any other
      // number does nothing.
      switch(sourceId) {
        case 1: {
          listener.openAppStore();
          break;
        }
        case 2: {
          listener.openPrivacyPolicy();
          break;
        }
        case 3: {
          listener.openServiceTerms();
          break;
        }
      }
    }
  }
  /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): invalidateAll
      flag mapping end*/
}
