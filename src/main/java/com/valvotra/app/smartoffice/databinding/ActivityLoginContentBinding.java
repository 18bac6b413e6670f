/*
 * Exposes the FragmentContainerView of activity_login_content as a typed field and offers inflate
 * and bind entry points. Each one resolves through ViewDataBinding with this layout id and the
 * default binding component, which return the concrete subclass.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Data-binding base for activity_login_content.xml: the container of the login navigation graph.
 */
public abstract class ActivityLoginContentBinding extends ViewDataBinding {

  /**
   * Hosts the fragment container view of the login screens.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Receives the container view once the concrete binding has located it.
   */
  public ActivityLoginContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityLoginContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated views to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityLoginContentBinding>inflateInternal(inflater, R.layout.activity_login_content, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityLoginContentBinding bind(@NonNull View view) {
    return (ActivityLoginContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login_content);
  }
}
