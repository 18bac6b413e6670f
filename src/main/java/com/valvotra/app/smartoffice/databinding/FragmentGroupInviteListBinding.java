/*
 * Exposes the views of the invitation-list layout, a RecyclerView and a toolbar include, and
 * provides the static inflate and bind entry points that return a binding for that layout.
 * FragmentGroupInviteListBindingImpl locates the views and passes them to the protected
 * constructor, and callers then read the public final fields directly.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Data-binding base for R.layout.fragment_group_invite_list. The invitations list.
 */
public abstract class FragmentGroupInviteListBinding extends ViewDataBinding {

  /**
   * The included toolbar is held as its own LayoutWhiteToolbarBinding, so its inner views are
   * reached through this object rather than as a plain View.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding includeTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvInviteList;

  /**
   * Parameters arrive in field order, filled positionally by the subclass from its slot array, so
   * reordering them needs the matching change in FragmentGroupInviteListBindingImpl.
   */
  protected FragmentGroupInviteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutWhiteToolbarBinding includeTitle,
      androidx.recyclerview.widget.RecyclerView rvInviteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rvInviteList = rvInviteList;
  }

  @NonNull
  public static FragmentGroupInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot behaves as in LayoutInflater, so when it is true
    // the inflated tree is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupInviteListBinding>inflateInternal(inflater, R.layout.fragment_group_invite_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated detached, so parent layout params are not applied until
    // the caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupInviteListBinding>inflateInternal(inflater, R.layout.fragment_group_invite_list, null, false, component);
  }

  public static FragmentGroupInviteListBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout; the layout id tells the library which binding
    // to build for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupInviteListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupInviteListBinding) bind(component, view, R.layout.fragment_group_invite_list);
  }
}
