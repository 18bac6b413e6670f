/*
 * Fills a device app tile from one DeviceApp variable: its icon string goes to the image through
 * AvatarBindingAdapter.setIcon and its button name goes to the text view. The setter sets dirty
 * bit 0x1 and invalidateAll sets the full rebind bit 0x2; executeBindings tests both with one mask
 * and updates both views together.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.AvatarBindingAdapter;

public class ItemDeviceAppBindingImpl extends ItemDeviceAppBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the root, icon and text are all found through markers in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemDeviceAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, icon and the button name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemDeviceAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Each view's tag is cleared after it has been located.
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Since every mask includes 0x2, assigning it alone refreshes everything.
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
        boolean variableSet = true;
        if (7 == variableId) {
            // A value of another type throws on this cast; null clears the tile.
            setDeviceApp((com.valvotra.app.smartoffice.data.bean.DeviceApp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceApp(@Nullable com.valvotra.app.smartoffice.data.bean.DeviceApp DeviceApp) {
        this.mDeviceApp = DeviceApp;
        synchronized(this) {
            // The icon and the button name share this bit.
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
            // Taking and clearing the bits under the lock keeps changes made during binding for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String deviceAppIcon = null;
        com.valvotra.app.smartoffice.data.bean.DeviceApp deviceApp = mDeviceApp;
        java.lang.String deviceAppButtonName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null DeviceApp, both the icon string and the button name stay null and
                // are passed on as null.
                if (deviceApp != null) {
                    // read deviceApp.icon
                    deviceAppIcon = deviceApp.getIcon();
                    // read deviceApp.buttonName
                    deviceAppButtonName = deviceApp.getButtonName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon string is handed to the adapter unchanged; the button name is written to
            // the text view right after it.
            AvatarBindingAdapter.setIcon(this.iconView, deviceAppIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceAppButtonName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
