/*
 * An abstract data-binding class for a layout made of an included toolbar and a WebView. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to the overloads
 * that take one. Those call the framework with the activity_simple_webview layout id. The
 * framework builds the concrete binding, whose constructor call fills the two fields here.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class ActivitySimpleWebviewBinding extends ViewDataBinding {

  /**
   * A nested binding for the included toolbar layout. webView below is the view itself.
   */
  @NonNull
  public final LayoutWhiteToolbarBinding layoutToolbar;

  @NonNull
  public final WebView webView;

  public ActivitySimpleWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutWhiteToolbarBinding layoutToolbar, WebView webView) {
    // _localFieldCount is the number of observable fields the parent tracks.
    // ActivitySimpleWebviewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. The WebView is only referenced here and is not configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_simple_webview and returns the framework-built binding,
    // attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySimpleWebviewBinding>inflateInternal(inflater, R.layout.activity_simple_webview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<ActivitySimpleWebviewBinding>inflateInternal(inflater, R.layout.activity_simple_webview, null, false, component);
  }

  public static ActivitySimpleWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_simple_webview. The cast narrows the base type
    // that the framework's bind returns.
    return (ActivitySimpleWebviewBinding)bind(component, view, R.layout.activity_simple_webview);
  }
}
