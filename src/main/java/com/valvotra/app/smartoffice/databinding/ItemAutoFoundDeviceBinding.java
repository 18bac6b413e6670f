/*
 * Declares the view handles and one bindable variable of item_auto_found_device, plus static
 * inflate and bind entry points. The ProductDetailInfo held in mProductDetail is read back through
 * getProductDetail. It is written by the concrete subclass's setProductDetail, which also marks
 * the binding dirty so that the device name and model texts are refreshed. Overloads without a
 * component forward to those taking one with DataBindingUtil's default component, and those call
 * ViewDataBinding with R.layout.item_auto_found_device.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Data-binding base for R.layout.item_auto_found_device. A device found nearby.
 */
public abstract class ItemAutoFoundDeviceBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ivDevice;

  @NonNull
  public final android.widget.TextView tvDeviceModel;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  /**
   * Protected so the concrete subclass can store it; when null, the subclass binds null to both
   * text views.
   */
  @Bindable
  protected com.valvotra.app.smartoffice.data.bean.ProductDetailInfo mProductDetail;

  protected ItemAutoFoundDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDevice,
      android.widget.TextView tvDeviceModel,
      android.widget.TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; a null argument is
   * allowed.
   */
  public abstract void setProductDetail(@Nullable com.valvotra.app.smartoffice.data.bean.ProductDetailInfo productDetail);

  @Nullable
  public com.valvotra.app.smartoffice.data.bean.ProductDetailInfo getProductDetail() {
    // Returns the last value set, or null before any setProductDetail call.
    return mProductDetail;
  }

  @NonNull
  public static ItemAutoFoundDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutoFoundDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAutoFoundDeviceBinding>inflateInternal(inflater, R.layout.item_auto_found_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAutoFoundDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutoFoundDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ItemAutoFoundDeviceBinding>inflateInternal(inflater, R.layout.item_auto_found_device, null, false, component);
  }

  public static ItemAutoFoundDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAutoFoundDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_auto_found_device; its layout id
    // is passed so ViewDataBinding can pick the binding class.
    return (ItemAutoFoundDeviceBinding) bind(component, view, R.layout.item_auto_found_device);
  }
}
