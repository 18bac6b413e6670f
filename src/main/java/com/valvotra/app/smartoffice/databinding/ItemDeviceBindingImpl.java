/*
 * Turns a GroupBoundDevice into the look of one device row: its icon, name, serial line, online or
 * offline status, and selected state. Setters and invalidateAll only set bits in mDirtyFlags and
 * call requestRebind. The view writes happen later in executeBindings, which takes and clears the
 * bits under the object lock and recomputes every view value whenever bit 0x1 (device set) or 0x2
 * (full invalidate) was pending. The constructor ends with invalidateAll, so the first pass writes
 * all views.
 */
package com.valvotra.app.smartoffice.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice;

import bindingadapter.AvatarBindingAdapter;

public class ItemDeviceBindingImpl extends ItemDeviceBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Starts with all bits set, so hasPendingBindings reports true even before the constructor
   * reaches invalidateAll, which then narrows the value to 0x2.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final android.widget.ImageView mboundView5;

  /**
   * mapBindings fills six slots from the inflated tree: slot 0 is the root ConstraintLayout, slots
   * 1 to 4 are the icon and the three texts, and slot 5 is the selection marker image. With
   * sViewsWithIds null, every slot is located through the layout's binding tags.
   */
  public ItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // The binding tags have served their purpose in mapBindings, so each mapped view has its tag
    // cleared.
    this.icon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.nameText.setTag(null);
    this.snText.setTag(null);
    this.statusText.setTag(null);
    // Links the root view back to this binding, so a later bind on the same view finds this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with the full-invalidate bit.
        // Because executeBindings treats 0x1 and 0x2 alike, no pending work is lost.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Any id other than 7 returns false and leaves state untouched. A non-null value of another type
   * under id 7 fails the cast with a ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the id of the device variable
    if (7 == variableId) {
      setDevice((com.valvotra.app.smartoffice.data.bean.GroupBoundDevice) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDevice(@Nullable com.valvotra.app.smartoffice.data.bean.GroupBoundDevice Device) {
    this.mDevice = Device;
    synchronized(this) {
      // Set under the same lock that executeBindings uses to take and clear the bits, so a call
      // racing a pass is either seen by that pass or left for the next one.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 7 before scheduling the view update.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so there is never a field
    // change to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then zeroing under the lock lets setters run during this pass; anything they
    // mark waits for the next rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The local copy keeps every read in this pass on the same device, even if setDevice runs
    // meanwhile.
    GroupBoundDevice device = mDevice;
    String snDeviceundefinednullSnSnDeviceSn = null;
    boolean deviceOnline = false;
    String snDeviceSn = null;
    boolean snDeviceundefinednullSnDeviceundefinednullIdDeviceSelected = false;
    int textViewAndroidColorDeepgreenTextViewAndroidColorDisableText = 0;
    String statusTextAndroidStringOfflineStatusTextAndroidStringOnline = null;
    boolean deviceconnectTypeEquals0 = false;
    String snDeviceIcon = null;
    String deviceconnectType = null;
    Drawable statusTextAndroidDrawableOfflineStatusTextAndroidDrawableIcGreenCheck = null;
    String deviceName = null;
    int deviceSelectedViewGONEViewVISIBLE = 0;
    Drawable constraintLayoutAndroidDrawableDeviceSelectedConstraintLayoutAndroidDrawableBgColorWhiteCorners8 = null;
    int deviceconnectTypeEquals0ViewVISIBLEViewGONE = 0;

    // With device null, every read is skipped and the defaults below produce an offline,
    // unselected row showing "SN: null", no name, and a hidden status.
    if ((dirtyFlags & 0x3L) != 0) {



                if (device != null) {
                    // read device.online
                    deviceOnline = device.isOnline();
                    // read device.connectType
                    deviceconnectType = device.getConnectType();
                    // read device.selected
                    snDeviceundefinednullSnDeviceundefinednullIdDeviceSelected = device.isSelected();
                    // read device.name
                    deviceName = device.getName();
                    // read device.sn
                    snDeviceSn = device.getSn();
                    // read device.icon
                    snDeviceIcon = device.getIcon();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceOnline) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(snDeviceundefinednullSnDeviceundefinednullIdDeviceSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read (device.online) ? @string/online : @string/offline
                statusTextAndroidStringOfflineStatusTextAndroidStringOnline = ((deviceOnline) ? (statusText.getResources().getString(R.string.online)) : (statusText.getResources().getString(R.string.offline)));
                // read (device.online) ? @color/deep_green : @color/disable_text_color
                textViewAndroidColorDeepgreenTextViewAndroidColorDisableText = ((deviceOnline) ? (ViewDataBinding.getColorFromResource(statusText, R.color.deep_green)) : (ViewDataBinding.getColorFromResource(statusText, R.color.disable_text_color)));
                // read (device.online) ? @drawable/ic_green_check : @drawable/ic_offline
                statusTextAndroidDrawableOfflineStatusTextAndroidDrawableIcGreenCheck = ((deviceOnline) ? (AppCompatResources.getDrawable(statusText.getContext(), R.drawable.ic_green_check)) : (AppCompatResources.getDrawable(statusText.getContext(), R.drawable.ic_offline)));
                // read (device.selected) ? View.VISIBLE : View.GONE
                deviceSelectedViewGONEViewVISIBLE = ((snDeviceundefinednullSnDeviceundefinednullIdDeviceSelected) ? (View.VISIBLE) : (View.GONE));
                // read (device.selected) ? @drawable/bg_color_white_with_blue_stroke_corners_8 : @drawable/bg_color_white_corners_8
                constraintLayoutAndroidDrawableDeviceSelectedConstraintLayoutAndroidDrawableBgColorWhiteCorners8 = ((snDeviceundefinednullSnDeviceundefinednullIdDeviceSelected) ? (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_color_white_with_blue_stroke_corners_8)) : (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_color_white_corners_8)));
                // read ("SN: ") + (device.sn)
                snDeviceundefinednullSnSnDeviceSn = ("SN: ") + (snDeviceSn);
                // A null connectType leaves the flag false, so equals is never called on null and
                // the status text ends up GONE.
                if(deviceconnectType != null) {
                    // read (device.connectType).equals("0")
                    deviceconnectTypeEquals0 = (deviceconnectType).equals("0");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(deviceconnectTypeEquals0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (device.connectType.equals("0")) ? View.VISIBLE : View.GONE
                deviceconnectTypeEquals0ViewVISIBLEViewGONE = ((deviceconnectTypeEquals0) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: online true, selected false, connectType "0" and sn "A1" give "SN: A1"; a
        // visible status with the online string, deep_green colour and ic_green_check; the marker
        // GONE; and the bg_color_white_corners_8 background.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon string is passed as read, null included, to the project's
            // AvatarBindingAdapter.
            AvatarBindingAdapter.loadImage(this.icon, snDeviceIcon);
            ViewBindingAdapter.setBackground(this.mboundView0, constraintLayoutAndroidDrawableDeviceSelectedConstraintLayoutAndroidDrawableBgColorWhiteCorners8);
            this.mboundView5.setVisibility(deviceSelectedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.nameText, deviceName);
            TextViewBindingAdapter.setText(this.snText, snDeviceundefinednullSnSnDeviceSn);
            // Drawable, text and colour are written together, so the status always matches
            // device.online. Its visibility follows connectType instead, so for any connectType
            // other than "0" the status is hidden whatever the online state.
            TextViewBindingAdapter.setDrawableStart(this.statusText, statusTextAndroidDrawableOfflineStatusTextAndroidDrawableIcGreenCheck);
            TextViewBindingAdapter.setText(this.statusText, statusTextAndroidStringOfflineStatusTextAndroidStringOnline);
            this.statusText.setTextColor(textViewAndroidColorDeepgreenTextViewAndroidColorDisableText);
            this.statusText.setVisibility(deviceconnectTypeEquals0ViewVISIBLEViewGONE);
        }
    }
}
