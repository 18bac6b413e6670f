/*
 * Binds a Wi-Fi scan result to a list row: the network name goes into a text view, and a signal
 * icon is chosen from four drawables by the absolute value of the reported level. setScanResult
 * and invalidateAll set bits in simpleDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object's lock, then sets bits 0x4 to 0x80 in its local copy to
 * record which threshold tests ran. The constructor maps the three views out of the root and calls
 * invalidateAll, so the first pass fills every view.
 */
package com.valvotra.app.smartoffice.databinding;

import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvotra.app.smartoffice.R;

public class ItemWifiBindingImpl extends ItemWifiBinding  {

    /**
     * Both tables are null because this layout includes no other layouts and no view is located
     * through an id table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView2;

    public ItemWifiBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 3 is the size of the bindings array; the other constructor reads indices 0 to 2 from it.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so a setScanResult that arrives
        // during a pass sets fresh bits and triggers another rebind.
        synchronized(this) {
            dirtyFlags = simpleDirtyFlags;
            simpleDirtyFlags = 0L;
        }
        ScanResult scanResult = mScanResult;
        int tvSignalLevel;
        int absLevel;
        String scanResultSSIDReplaceQuotationTvSignalResolveRange;
        boolean tvSignalResolveRange;

        // Bit 0x1 or 0x2 means the row must be recomputed. A null scan result is treated as level
        // 0 with no name, which falls in the strongest band.
        if ((dirtyFlags & 0x3L) != 0) {
            String scanResultSSID;
            if (scanResult != null) {
                tvSignalLevel = scanResult.level;
                scanResultSSID = scanResult.SSID;
            } else {
                tvSignalLevel = 0;
                scanResultSSID = null;
            }
            absLevel = Math.abs(tvSignalLevel);
            // Strips every double quote, so an SSID reported as "Office" with surrounding quotes
            // shows as Office. A null SSID stays null.
            scanResultSSIDReplaceQuotationTvSignalResolveRange = scanResultSSID != null ? scanResultSSID.replace("\"", "") : null;
            // Thresholds cascade on the absolute level: under 50 gives ic_network_four, under 75
            // ic_network_three, under 90 ic_network_two, and anything else ic_network_one. For
            // example, level -60 gives 60, which fails this test and sets 0x4.
            tvSignalResolveRange = absLevel < 50;
            if((dirtyFlags & 0x3L) != 0) {
                if(tvSignalResolveRange) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            tvSignalLevel = 0;
            scanResultSSIDReplaceQuotationTvSignalResolveRange = null;
            absLevel = 0;
            tvSignalResolveRange = false;
        }

        boolean tvSignalResolveRange2;
        // Reached only when the first test failed, so this test sees only levels of 50 or more.
        if ((dirtyFlags & 0x4L) != 0) {
            absLevel = Math.abs(scanResult != null ? scanResult.level : tvSignalLevel);
            tvSignalResolveRange2 = absLevel < 75;
            if((dirtyFlags & 0x4L) != 0) {
                if(tvSignalResolveRange2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        } else {
            tvSignalResolveRange2 = false;
        }

        Drawable tvSignalResolveRangeGroup5;
        // 0x10 means the level was 75 or more. For example, -85 gives 85, which is under 90 and
        // picks ic_network_two, while -95 picks ic_network_one.
        if ((dirtyFlags & 0x10L) != 0) {
            boolean tvSignalResolveRange3 = absLevel < 90;
            if((dirtyFlags & 0x10L) != 0) {
                dirtyFlags |= tvSignalResolveRange3 ? 0x80L : 0x40L;
            }
            tvSignalResolveRangeGroup5 = AppCompatResources.getDrawable(mboundView2.getContext(),
                    tvSignalResolveRange3 ? R.drawable.ic_network_two : R.drawable.ic_network_one);
        } else {
            tvSignalResolveRangeGroup5 = null;
        }

        // Replaces the weaker icon when the level is 50 to 74. When 0x4 is clear the strongest
        // icon is used below, so the null set here is never shown.
        if ((dirtyFlags & 0x4L) != 0) {
            if (tvSignalResolveRange2) {
                tvSignalResolveRangeGroup5 = AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_network_three);
            }
        } else {
            tvSignalResolveRangeGroup5 = null;
        }

        // The final drawable is ic_network_four when the level is under 50; otherwise it is
        // whatever the later tests left.
        Drawable tvSignalResolveRangeGroup2 = (dirtyFlags & 0x3L) != 0
                ? tvSignalResolveRange ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_network_four) : tvSignalResolveRangeGroup5
                : null;

        // Views are written only when the scan result changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, tvSignalResolveRangeGroup2);
            TextViewBindingAdapter.setText(this.textView, scanResultSSIDReplaceQuotationTvSignalResolveRange);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (simpleDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setScanResult(@Nullable ScanResult scanResult) {
        this.mScanResult = scanResult;
        synchronized(this) {
            simpleDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than OR-ed, because 0x2 alone makes executeBindings
            // recompute both views.
            simpleDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 7 is accepted, and the cast throws ClassCastException for a
        // non-ScanResult object. Any other id returns false and leaves the row unchanged.
        if (7 == variableId) {
            setScanResult((ScanResult) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public ItemWifiBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 0 local fields means no observable objects are watched, which is why onFieldChange
        // returns false. Index 1 of the array is the text view held by the base class.
        super(component, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value is replaced by 0x2
        // before any pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long simpleDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scanResult
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): |scanResult.level| < 50 is false
        flag 3 (0x8L): |scanResult.level| < 50 is true
        flag 4 (0x10L): |scanResult.level| < 75 is false
        flag 5 (0x20L): |scanResult.level| < 75 is true
        flag 6 (0x40L): |scanResult.level| < 90 is false
        flag 7 (0x80L): |scanResult.level| < 90 is true
    flag mapping end*/
}
