/*
 * Binds CommunityFragment's four error-screen views by looking each id up in the given root view
 * and writing it into the fragment's package-visible fields. A missing view or one of the wrong
 * type makes the constructor fail with a message naming the field. Calling unbind sets those
 * fields to null and drops the fragment reference. A second unbind throws.
 */
package com.valvotra.app.smartoffice.mvp.ui.homepage.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.valvotra.app.smartoffice.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    // The string argument names the field, so a failure points to the exact binding that could not
    // be resolved.
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mErrorLayout'", ConstraintLayout.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error_shopping, "field 'mTvError'", TextView.class);
    target.mIvError = Utils.findRequiredViewAsType(source, R.id.iv_error_shopping, "field 'mIvError'", ImageView.class);
    target.mReload = Utils.findRequiredViewAsType(source, R.id.tv_error_reload, "field 'mReload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // The reference is cleared before the fields are, so unbinding twice throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorLayout = null;
    target.mTvError = null;
    target.mIvError = null;
    target.mReload = null;
  }
}
