/*
 * Copies four fields of a HomeAppHelpData into the icon, title, content and operate-text views of
 * the help item layout. setHelpData and invalidateAll raise bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings takes and clears the bits, reads each field once and
 * writes all four views together. No view is found by id, so the bindings array is filled from the
 * layout's binding tags alone.
 */
package com.valvotra.app.smartoffice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.AvatarBindingAdapter;

public class ItemHomeAppHelpBindingImpl extends ItemHomeAppHelpBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null, because every mapped view is reached through a binding tag.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  public final TextView mboundView4;

  public ItemHomeAppHelpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has five slots: 0 holds the root, 1 the icon, 2 the title, 3 the content and 4 the
    // operate-text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemHomeAppHelpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.iconView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The operate-text view has no public field in the parent class, so it is kept here as
    // mboundView4.
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.contentView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, which the 0x3 mask matches, so the first pass writes all four views
        // even when no help data has been set.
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
      // Only id 7 is consumed; any other id returns false and changes nothing.
      if (7 == variableId) {
          setHelpData((com.valvotra.app.smartoffice.data.bean.HomeAppHelpData) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setHelpData(@Nullable com.valvotra.app.smartoffice.data.bean.HomeAppHelpData HelpData) {
    this.mHelpData = HelpData;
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
    // The flags are snapshotted and cleared together under the lock, so bits raised while binding
    // are kept for a later pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String helpDataOperateText = null;
    java.lang.String helpDataTitle = null;
    // Stays 0 when helpData is null, and that 0 is the value passed to setImageResource.
    int helpDataIcon = 0;
    com.valvotra.app.smartoffice.data.bean.HomeAppHelpData helpData = mHelpData;
    java.lang.String helpDataContent = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (helpData != null) {
            // read helpData.operateText
            helpDataOperateText = helpData.getOperateText();
            // read helpData.title
            helpDataTitle = helpData.getTitle();
            // read helpData.icon
            helpDataIcon = helpData.getIcon();
            // read helpData.content
            helpDataContent = helpData.getContent();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // All four views share one mask, so each setHelpData call rewrites all of them. With null
        // help data the texts are set to null and the icon receives resource 0.
        AvatarBindingAdapter.setImageResource(this.iconView, helpDataIcon);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, helpDataOperateText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, helpDataContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, helpDataTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): helpData
      flag 1 (0x2L): null
  flag mapping end*/
}
