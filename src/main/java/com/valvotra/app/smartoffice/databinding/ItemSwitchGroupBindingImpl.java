/*
 * Puts a group entry and a selected flag onto a row with a constraint layout root, an arrow icon
 * and a group name. setGroup and setSelected store their value, set a bit in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits under the object lock and updates
 * only the views tied to the bits it found. Group data picks the name, the end circle and the
 * icon, while the selected flag picks the colours, the icon tint and the row background.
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
import androidx.databinding.adapters.ViewBindingAdapter;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo;

import bindingadapter.AvatarBindingAdapter;

public class ItemSwitchGroupBindingImpl extends ItemSwitchGroupBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id-only views and maps views
     * from their binding tags alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemSwitchGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is the root layout, 1 the arrow icon and 2 the group
        // name, matching the casts in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSwitchGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.arrowIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupName.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x4, so the first binding pass fills every view whether or not
        // any setter has been called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Bits are copied and reset inside the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvotra.app.smartoffice.data.bean.UserGroupInfo group = mGroup;
        boolean selected = mSelected;
        Drawable rootLayoutBackground = null;
        int arrowIconTint = 0;
        // Mask 0x5 covers the group bit 0x1 and the full-refresh bit 0x4; for example after only
        // setGroup the flags are 0x1, so 0x1 & 0x5 is 1 and this block runs, while 0x1 & 0x6 is 0
        // and the selection block below is skipped.
        long groupDirtyFlags = dirtyFlags & 0x5L;
        java.lang.String groupOrgName;
        Drawable groupNameDrawableEnd;
        Drawable arrowIconDrawable;

        if (groupDirtyFlags != 0) {
            int groupOrgType;
            boolean groupChecked;
            // A null group is treated as an unchecked group of type 0 with a null name, so the row
            // gets the group icon, the clear circle and no text.
            if (group != null) {
                groupOrgType = group.getOrgType();
                groupOrgName = group.getOrgName();
                groupChecked = group.isChecked();
            } else {
                groupOrgName = null;
                groupChecked = false;
                groupOrgType = 0;
            }
            if (groupDirtyFlags != 0) {
                // The bits ORed into the local copy here and below all lie outside 0x7, so they
                // never change the 0x5 and 0x6 checks that decide which views are written.
                dirtyFlags |= groupChecked ? 0x100L : 0x80L;
            }
            // org type 0 shows the group icon, any other the personal one
            boolean isGroup = groupOrgType == 0;
            // A checked group gets the red circle at the end of its name, and an unchecked one the
            // clear circle.
            groupNameDrawableEnd = AppCompatResources.getDrawable(this.groupName.getContext(),
                    groupChecked ? R.drawable.shape_red_circle : R.drawable.shape_trans_circle);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isGroup ? 0x400L : 0x200L;
            }
            arrowIconDrawable = AppCompatResources.getDrawable(this.arrowIcon.getContext(),
                    isGroup ? R.drawable.ic_group : R.drawable.ic_personal_group);
        } else {
            groupNameDrawableEnd = null;
            arrowIconDrawable = null;
            groupOrgName = null;
        }

        long selectedDirtyFlags = dirtyFlags & 0x6L;
        int groupNameTextColor;
        if (selectedDirtyFlags != 0) {
            if (selectedDirtyFlags != 0) {
                dirtyFlags |= selected ? 0x1050L : 0x828L;
            }
            // The background stays null when not selected, so the setter below clears an earlier
            // highlight instead of keeping it.
            if (selected) {
                rootLayoutBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(),
                        R.drawable.bg_color_light_blue_corners_4);
            }
            // Text colour and icon tint use the same colour: deep blue when selected, the
            // secondary text colour otherwise.
            groupNameTextColor = ViewDataBinding.getColorFromResource(this.groupName,
                    selected ? R.color.deep_blue : R.color.second_text_color);
            arrowIconTint = ViewDataBinding.getColorFromResource(this.arrowIcon,
                    selected ? R.color.deep_blue : R.color.second_text_color);
        } else {
            groupNameTextColor = 0;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, arrowIconDrawable);
            TextViewBindingAdapter.setDrawableEnd(this.groupName, groupNameDrawableEnd);
            TextViewBindingAdapter.setText(this.groupName, groupOrgName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            AvatarBindingAdapter.setTintColor(this.arrowIcon, arrowIconTint);
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
            this.groupName.setTextColor(groupNameTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x4 alone already passes both the 0x5 and 0x6
            // masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setGroup(@Nullable UserGroupInfo group) {
        this.mGroup = group;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 7 goes to setGroup and id 3 to setSelected; any other id returns false, so the caller
        // knows this binding has no such variable.
        if (7 == variableId) {
            setGroup((UserGroupInfo) variable);
        } else {
            if (3 != variableId) {
                return false;
            }
            setSelected((Boolean) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable field is tracked
        // and this always reports no change.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
