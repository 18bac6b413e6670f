/*
 * Fills an admin row from one AdminInfo variable: its avatar goes to the round image view through
 * AvatarBindingAdapter and its name goes to the name text. The setter stores the object, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets the full rebind bit 0x2.
 * executeBindings reads both bits through one mask. The delete text is located by its view id and
 * is never bound.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

import bindingadapter.AvatarBindingAdapter;

public class ItemChildAdminBindingImpl extends ItemChildAdminBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The delete text is found by its id at index 3; the other views are found through markers
        // in the layout.
        sViewsWithIds.put(R.id.tv_delete, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChildAdminBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots: root, avatar, name and delete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemChildAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valvotra.app.smartoffice.ui.widget.view.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the views found through markers, so the delete view's tag is
        // not touched.
        this.avatarView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 alone is enough because every mask in executeBindings includes it.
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
            // A value that is not an AdminInfo throws on this cast; null is accepted and clears
            // the row.
            setAdminInfo((com.valvotra.app.smartoffice.data.bean.AdminInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdminInfo(@Nullable com.valvotra.app.smartoffice.data.bean.AdminInfo AdminInfo) {
        this.mAdminInfo = AdminInfo;
        synchronized(this) {
            // A changed admin always refreshes both the avatar and the name, since they share one
            // bit.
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
            // Clearing under the lock lets a setter that runs during binding schedule another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String adminInfoName = null;
        com.valvotra.app.smartoffice.data.bean.AdminInfo adminInfo = mAdminInfo;
        java.lang.String adminInfoAvatar = null;

        // Mask 0x3 covers both the admin bit and the full rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // For a null admin both strings stay null, and null is what goes to the avatar
                // adapter and the name text.
                if (adminInfo != null) {
                    // read adminInfo.name
                    adminInfoName = adminInfo.getName();
                    // read adminInfo.avatar
                    adminInfoAvatar = adminInfo.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are updated together on every pass that reaches this point.
            AvatarBindingAdapter.setAvatar(this.avatarView, adminInfoAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, adminInfoName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
