/*
 * Shows a PrinterWifiInfo as its SSID text and a four-level signal icon chosen from the absolute
 * value of its quality. Setting the info or invalidating only marks mDirtyFlags and requests a
 * rebind. executeBindings later takes the bits under the lock and, if 0x1 or 0x2 is pending, walks
 * a chain of thresholds. Each further comparison runs only when the previous one failed, which is
 * signalled through the local bits 0x10 and 0x40.
 */
package com.valvotra.app.smartoffice.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.PrinterWifiInfo;

public class ItemDeviceWifiBindingImpl extends ItemDeviceWifiBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final android.widget.ImageView mboundView2;

  public ItemDeviceWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: slot 0 is the root ConstraintLayout, slot 1 the SSID text and slot 2 the signal
    // ImageView. None are found by id, since sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemDeviceWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.ssidText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with 0x2; both 0x1 and 0x2 lead to the same full recompute.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id other than 7 returns false without touching state.
    boolean variableSet = true;
    // 7 is the id of the wifiInfo variable
    if (7 == variableId) {
      setWifiInfo((com.valvotra.app.smartoffice.data.bean.PrinterWifiInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWifiInfo(@Nullable com.valvotra.app.smartoffice.data.bean.PrinterWifiInfo WifiInfo) {
    this.mWifiInfo = WifiInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PrinterWifiInfo wifiInfo = mWifiInfo;
    String wifiInfoSsid = null;
    int wifiInfoQuality = 0;
    int qualityAbs = 0;
    boolean qualityAbs50 = false;
    boolean qualityAbs70 = false;
    boolean qualityAbs80 = false;
    Drawable networkLevelDrawable = null;
    Drawable networkThreeOrLowerDrawable = null;
    Drawable networkTwoOrOneDrawable = null;

    // signal icon by |quality|: below 50 four bars, below 70 three, below 80 two, otherwise one
    if ((dirtyFlags & 0x3L) != 0) {



                // With wifiInfo null, the SSID stays null and quality stays 0, so |0| < 50 picks
                // the four-bar icon.
                if (wifiInfo != null) {
                    // read wifiInfo.ssid
                    wifiInfoSsid = wifiInfo.getSsid();
                    // read wifiInfo.quality
                    wifiInfoQuality = wifiInfo.getQuality();
                }


                // read Math.abs(wifiInfo.quality)
                qualityAbs = Math.abs(wifiInfoQuality);
                // read (Math.abs(wifiInfo.quality)) < (50)
                qualityAbs50 = (qualityAbs) < (50);
        if((dirtyFlags & 0x3L) != 0) {
            if(qualityAbs50) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
    // Reached only when |quality| is at least 50, because 0x10 is set only by the else branch
    // above. The quality is read from the getter again, or taken as 0 when wifiInfo is null.
    if ((dirtyFlags & 0x10L) != 0) {
                // read Math.abs(wifiInfo.quality)
                qualityAbs = Math.abs(((wifiInfo != null) ? (wifiInfo.getQuality()) : (wifiInfoQuality)));
                // read (Math.abs(wifiInfo.quality)) < (70)
                qualityAbs70 = (qualityAbs) < (70);
        if((dirtyFlags & 0x10L) != 0) {
            if(qualityAbs70) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
    }
    // Reached only when |quality| is at least 70. Trace for quality -75: 75 fails < 50 so 0x10 is
    // set, fails < 70 so 0x40 is set, and passes < 80, so ic_network_two is loaded here and passed
    // up unchanged through the two outer choices.
    if ((dirtyFlags & 0x40L) != 0) {
                // read (Math.abs(wifiInfo.quality)) < (80)
                qualityAbs80 = (qualityAbs) < (80);
        if((dirtyFlags & 0x40L) != 0) {
            if(qualityAbs80) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


                // read (qualityAbs80) ? @drawable/ic_network_two : @drawable/ic_network_one
                networkTwoOrOneDrawable = ((qualityAbs80) ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_network_two)) : (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_network_one)));
    }
    // When 0x10 is unset, this block is skipped and networkThreeOrLowerDrawable stays null. The
    // outer choice then takes the four-bar icon, so the null is never shown.
    if ((dirtyFlags & 0x10L) != 0) {
                // read (qualityAbs70) ? @drawable/ic_network_three : the lower level
                networkThreeOrLowerDrawable = ((qualityAbs70) ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_network_three)) : (networkTwoOrOneDrawable));
    }
    // Math.abs of Integer.MIN_VALUE stays negative, so that quality also counts as below 50 and
    // gets four bars.
    if ((dirtyFlags & 0x3L) != 0) {
                // read (qualityAbs50) ? @drawable/ic_network_four : the lower level
                networkLevelDrawable = ((qualityAbs50) ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_network_four)) : (networkThreeOrLowerDrawable));
    }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written only when 0x1 or 0x2 was pending; a pass without either bit
            // changes nothing.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, networkLevelDrawable);
            TextViewBindingAdapter.setText(this.ssidText, wifiInfoSsid);
        }
    }
}
