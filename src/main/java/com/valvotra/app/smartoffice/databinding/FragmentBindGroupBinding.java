/*
 * Holds typed references to the six id-bearing views of the fragment_bind_group layout: a
 * background view, a toolbar, title and description texts, a RecyclerView and a next button.
 * Callers can reach them without looking each one up by id. Every static inflate and bind overload
 * ends in ViewDataBinding with the layout id R.layout.fragment_bind_group. The concrete subclass
 * finds the views in the inflated tree and hands them to the constructor.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentBindGroupBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Parameters run in alphabetical order of the field names, not layout order. The subclass must
   * pass views in exactly this sequence. The fields are final, so the references stay fixed for
   * the life of the binding.
   */
  public FragmentBindGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView btnNext, RecyclerView recycler, Toolbar toolbar, TextView tvDesc,
                                     TextView tvTitle, View viewBg) {
    // _localFieldCount is the number of observable fields the base class should track; the
    // subclass passes 0 because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @NonNull
  public static FragmentBindGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the overload with no parent. The root is then neither attached anywhere nor
    // given layout params from a container, so the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBindGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent the inflater can build layout params for the root; attachToRoot decides
    // whether the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindGroupBinding>inflateInternal(inflater, R.layout.fragment_bind_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBindGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindGroupBinding>inflateInternal(inflater, R.layout.fragment_bind_group, null, false, component);
  }

  public static FragmentBindGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fragment_bind_group instead of inflating a new one.
    return (FragmentBindGroupBinding)bind(component, view, R.layout.fragment_bind_group);
  }
}
