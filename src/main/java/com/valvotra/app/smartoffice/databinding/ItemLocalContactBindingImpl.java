/*
 * Shows a LocalContactData in the contact item: the name and mobile go to two TextViews, and the
 * checked state goes to the checkbox. setContact and invalidateAll raise bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings then clears those bits and writes the
 * views. The avatar ImageView is found by id and passed to the parent class, but no contact field
 * is written to it.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class ItemLocalContactBindingImpl extends ItemLocalContactBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The avatar has an id instead of a binding tag, so this table places it in slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_contact_avatar, 4);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemLocalContactBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has five slots: 0 holds the root, 1 the name, 2 the mobile, 3 the checkbox and 4
    // the avatar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemLocalContactBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Only the tagged views have their tags cleared; the avatar, found by id, is not touched here.
    this.checkBox.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameView.setTag(null);
    this.mobileView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the lone bit 0x2 so the first pass writes all three views even when no contact has
        // been set.
        mDirtyFlags = 0x2L;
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
      // Id 7 is the only one consumed; any other id returns false without changing anything.
      if (7 == variableId) {
          setContact((com.valvotra.app.smartoffice.data.bean.LocalContactData) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setContact(@Nullable com.valvotra.app.smartoffice.data.bean.LocalContactData Contact) {
    this.mContact = Contact;
    synchronized(this) {
        // Marks bit 0x1 so that the next executeBindings rereads the contact.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared in one locked step, so a setContact call made while binding
    // queues its own pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String contactName = null;
    // With a null contact these defaults are used, giving an unchecked box and null texts.
    boolean contactChecked = false;
    java.lang.String contactMobile = null;
    com.valvotra.app.smartoffice.data.bean.LocalContactData contact = mContact;

    if ((dirtyFlags & 0x3L) != 0) {

        if (contact != null) {
            // read contact.name
            contactName = contact.getName();
            // read contact.checked
            contactChecked = contact.isChecked();
            // read contact.mobile
            contactMobile = contact.getMobile();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The checkbox state comes from the snapshot; nothing in this class writes the box's state
        // back to the contact.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, contactChecked);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, contactName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileView, contactMobile);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): contact
      flag 1 (0x2L): null
  flag mapping end*/
}
