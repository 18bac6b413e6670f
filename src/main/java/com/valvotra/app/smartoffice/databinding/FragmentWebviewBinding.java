/*
 * Declares the view handles of fragment_webview, plus static inflate and bind entry points. The
 * handles include a nested binding for an included debug layout and two BridgeWebView fields.
 * Overloads without a component forward to those taking one with DataBindingUtil's default
 * component, and those call ViewDataBinding with R.layout.fragment_webview. The protected
 * constructor stores its eight arguments as final fields exactly as given. So when the concrete
 * subclass passes one view for two parameters, both fields refer to that single view.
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
 * Data-binding base for R.layout.fragment_webview. webView and webview are the same view: callers of both versions name it so.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {

  /**
   * Nested binding of the included debug layout; its widgets are reached through its fields, not
   * through this class.
   */
  @NonNull
  public final LayoutWebviewDebugBinding includeDebug;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.FrameLayout webContainer;

  /**
   * webView and webview differ only in letter case; Java treats them as two separate fields, each
   * set from its own parameter.
   */
  @NonNull
  public final com.valvotra.app.jsbridge.BridgeWebView webView;

  @NonNull
  public final com.valvotra.app.jsbridge.BridgeWebView webview;

  /**
   * Arguments must follow the field order; swapping webView with webview, or title with tvTitle,
   * would still compile because each pair shares a type.
   */
  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutWebviewDebugBinding includeDebug,
      android.widget.ImageView ivClose,
      android.widget.TextView title,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvTitle,
      android.widget.FrameLayout webContainer,
      com.valvotra.app.jsbridge.BridgeWebView webView,
      com.valvotra.app.jsbridge.BridgeWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeDebug = includeDebug;
    this.ivClose = ivClose;
    this.title = title;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
    this.webView = webView;
    this.webview = webview;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
  }

  public static FragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_webview; its layout id is
    // passed so ViewDataBinding can pick the binding class.
    return (FragmentWebviewBinding) bind(component, view, R.layout.fragment_webview);
  }
}
