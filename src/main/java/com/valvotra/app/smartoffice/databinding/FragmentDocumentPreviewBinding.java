/*
 * Holds typed references to the document preview layout's FrameLayout container and page-count
 * TextView, and supplies static factories that inflate fragment_document_preview or bind an
 * existing view of it. The non-deprecated factories supply the default DataBindingComponent and
 * forward to deprecated overloads that accept it explicitly, and both inflate paths end in
 * ViewDataBinding.inflateInternal.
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
 * Data-binding base for R.layout.fragment_document_preview. The document view area and the page counter.
 */
public abstract class FragmentDocumentPreviewBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView tvPageCount;

  /**
   * Protected, so only subclasses create it; both views are assigned once and cannot be replaced
   * later.
   */
  protected FragmentDocumentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootView,
      android.widget.TextView tvPageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvPageCount = tvPageCount;
  }

  /**
   * Forwards with the default component to the four-argument overload.
   */
  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentPreviewBinding>inflateInternal(inflater, R.layout.fragment_document_preview, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, so the caller must add the root
   * view.
   */
  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentPreviewBinding>inflateInternal(inflater, R.layout.fragment_document_preview, null, false, component);
  }

  public static FragmentDocumentPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base-class bind result to this type; the component may be null.
   */
  @Deprecated
  public static FragmentDocumentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDocumentPreviewBinding) bind(component, view, R.layout.fragment_document_preview);
  }
}
