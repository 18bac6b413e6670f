/*
 * Gives typed access to the five identified views of the member search layout: an EditText, an
 * ImageView, a ConstraintLayout, a RecyclerView and a TextView. It also provides factory methods
 * that inflate R.layout.fragment_member_search or wrap a view already inflated from it. Overloads
 * without a component delegate to those with one, passing DataBindingUtil.getDefaultComponent().
 * Those overloads call ViewDataBinding, which builds the generated subclass and supplies the five
 * views to the constructor.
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
 * Data-binding base for R.layout.fragment_member_search. The member search box and results.
 */
public abstract class FragmentMemberSearchBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMemberList;

  @NonNull
  public final android.widget.TextView tvCancel;

  protected FragmentMemberSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch,
      android.widget.ImageView ivDelete,
      androidx.constraintlayout.widget.ConstraintLayout layoutSearch,
      androidx.recyclerview.widget.RecyclerView rvMemberList,
      android.widget.TextView tvCancel) {
    // ViewDataBinding keeps the root and the binding component and sizes its observer table from
    // _localFieldCount before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.layoutSearch = layoutSearch;
    this.rvMemberList = rvMemberList;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static FragmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil has been given as the application-wide
    // component, and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_member_search selects both the layout to inflate and the binding class the
    // mapper creates for it.
    return ViewDataBinding.<FragmentMemberSearchBinding>inflateInternal(inflater, R.layout.fragment_member_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as parent with attachToRoot false returns a detached tree that the caller must
    // add to a container.
    return ViewDataBinding.<FragmentMemberSearchBinding>inflateInternal(inflater, R.layout.fragment_member_search, null, false, component);
  }

  public static FragmentMemberSearchBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from the search layout, without
    // inflating anything new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the mapper to this layout's type.
    return (FragmentMemberSearchBinding) bind(component, view, R.layout.fragment_member_search);
  }
}
