/*
 * Binds a GroupInviteInfo to the invite card, writing only its organisation name into orgNameText;
 * every other view is just looked up and handed to the parent. setInviteInfo and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes the bits under the lock
 * and writes the text when 0x1 or 0x2 was set.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public class ItemGroupInviteBindingImpl extends ItemGroupInviteBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views without binding expressions are located by id into fixed slots 2 to 6. Slot 0 is the
    // root card and slot 1, orgNameText, is found through its binding tag, which is why only those
    // two have their tags cleared below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_detail, 2);
    sViewsWithIds.put(R.id.iv_bg, 3);
    sViewsWithIds.put(R.id.tv_detail, 4);
    sViewsWithIds.put(R.id.tv_reject, 5);
    sViewsWithIds.put(R.id.tv_accept, 6);
  }
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.cardview.widget.CardView mboundView0;

  public ItemGroupInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ItemGroupInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are handed over in the parent's parameter order, not slot order: 3 bgImage, 2
    // detailLayout, 6 acceptText, 4 detailText, 1 orgNameText, 5 rejectText.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.orgNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // 7 is the id of the inviteInfo variable
    if (7 == variableId) {
      setInviteInfo((com.valvotra.app.smartoffice.data.bean.GroupInviteInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInviteInfo(@Nullable com.valvotra.app.smartoffice.data.bean.GroupInviteInfo InviteInfo) {
    this.mInviteInfo = InviteInfo;
    synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valvotra.app.smartoffice.data.bean.GroupInviteInfo inviteInfo = mInviteInfo;
    java.lang.String inviteInfoOrgName = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null inviteInfo leaves the name null, so the org name text is cleared rather
                // than keeping an earlier value.
                if (inviteInfo != null) {
                    // read inviteInfo.orgName
                    inviteInfoOrgName = inviteInfo.getOrgName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orgNameText, inviteInfoOrgName);
        }
    }
}
