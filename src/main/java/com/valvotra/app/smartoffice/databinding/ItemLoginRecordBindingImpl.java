/*
 * Fills the login record item with two inputs. A caption String goes to textView, and the record's
 * timestamp is parsed as a long, formatted and shown in a second TextView. Each setter owns one
 * bit of mDirtyFlags (record 0x1, text 0x2), and invalidateAll owns 0x4. executeBindings snapshots
 * and clears the bits under the lock and updates only the views whose mask matches, so setting one
 * input does not rewrite the other view.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dateutil.DateFormatter;

public class ItemLoginRecordBindingImpl extends ItemLoginRecordBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null, because each mapped view is reached through a binding tag.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  @NonNull
  public final TextView mboundView2;

  public ItemLoginRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has three slots: 0 holds the root LinearLayout, 1 textView and 2 the time view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemLoginRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The time view has no public field in the parent class, so it is kept here as mboundView2.
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is in both the 0x5 and 0x6 masks, so the first pass writes both views.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 7 goes to the record and id 9 to the text; any other id returns false.
      if (7 == variableId) {
          setLoginRecord((com.valvotra.app.smartoffice.data.bean.LoginRecord) variable);
      }
      else if (9 == variableId) {
          setText((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setLoginRecord(@Nullable com.valvotra.app.smartoffice.data.bean.LoginRecord LoginRecord) {
    this.mLoginRecord = LoginRecord;
    synchronized(this) {
        // Marks bit 0x1, which only the 0x5 mask covers, so just the time view is rebound.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable java.lang.String Text) {
    this.mText = Text;
    synchronized(this) {
        // Marks bit 0x2, which only the 0x6 mask covers, so just textView is rebound.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under one lock lets a setter that runs during a pass queue a
    // pass of its own instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String loginRecordTimestamp = null;
    com.valvotra.app.smartoffice.data.bean.LoginRecord loginRecord = mLoginRecord;
    java.lang.String text = mText;

    // Example: after only setText the flags are 0x2. Since 0x2 & 0x5 is zero, the timestamp is
    // neither read nor reformatted, while 0x2 & 0x6 is nonzero, so textView is updated.
    if ((dirtyFlags & 0x5L) != 0) {

        if (loginRecord != null) {
            // read loginRecord.timestamp
            loginRecordTimestamp = loginRecord.getTimestamp();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // A timestamp string that does not hold a decimal long, including null, leaves the view
        // empty. The pattern gives a four-digit
        // year, month, day, 24-hour hour and minute.
        java.lang.String loginRecordTimeText = null;
        try {
            loginRecordTimeText = DateFormatter.INSTANCE.format(java.lang.Long.parseLong(loginRecordTimestamp), "yyyy/MM/dd HH:mm");
        } catch (java.lang.NumberFormatException e) {
            loginRecordTimeText = null;
        }
        // The null from a failed parse is still passed on, so a bad timestamp clears any time
        // shown for an earlier record.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, loginRecordTimeText);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): loginRecord
      flag 1 (0x2L): text
      flag 2 (0x4L): null
  flag mapping end*/
}
