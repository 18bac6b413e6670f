/*
 * Renders one selectable member row from a MemberInfo: check state, avatar, name, a role label, a
 * manager tag and an inactive tag. setMember, or setVariable with id 7, stores the member, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes the flags
 * under the lock, reads the member's properties when bit 0x1 or 0x2 is set, derives drawables,
 * colors, visibilities and the role text from them, then writes every view in one block. For the
 * role label text, su takes precedence, and childAdmin is consulted only when su is false.
 */
package com.valvotra.app.smartoffice.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.MemberInfo;
import com.valvotra.app.smartoffice.ui.widget.view.RoundImageView;

import binding.AvatarBindingAdapter;

public class ItemSelectMemberBindingImpl extends ItemSelectMemberBinding {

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

    public ItemSelectMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, all found by binding tag: 0 root, 1 avatar, 2 name, 3 status, 4 manager
        // tag, 5 active tag, 6 check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemSelectMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[6]
            , (RoundImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.checkBox.setTag(null);
        this.avatarView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        this.managerTag.setTag(null);
        this.nameText.setTag(null);
        this.activeTag.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 so the first bind fills every view even
        // before a member is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setMember((com.valvotra.app.smartoffice.data.bean.MemberInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(@Nullable com.valvotra.app.smartoffice.data.bean.MemberInfo Member) {
        this.mMember = Member;
        synchronized(this) {
            // ORed in so a pending invalidate bit 0x2 survives until the next executeBindings
            // clears both.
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
        com.valvotra.app.smartoffice.data.bean.MemberInfo member = mMember;
        String memberAvatar = null;
        // Defaults apply when member is null: box unchecked, no avatar or name, and every boolean
        // flag false.
        boolean memberSu = false;
        String memberName = null;
        boolean memberChecked = false;
        Drawable roleBackground = null;
        int roleTextColor = 0;
        int roleVisibility = 0;
        int activeTagVisibility = 0;
        int managerTagVisibility = 0;
        String roleText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean memberMember = false;
            boolean memberActive = false;
            boolean memberDepartmentManager = false;
            if (member != null) {
                // read member.member
                memberMember = member.isMember();
                // read member.avatar
                memberAvatar = member.getAvatar();
                // read member.su
                memberSu = member.isSu();
                // read member.name
                memberName = member.getName();
                // read member.checked
                memberChecked = member.isChecked();
                // read member.active
                memberActive = member.isActive();
                // read member.departmentManager
                memberDepartmentManager = member.isDepartmentManager();
            }
            // The extra bits ORed into the local copy only steer the rest of this pass; of them
            // only 0x4000 is tested later, and it is set exactly when memberSu is false, since
            // 0x4404 contains 0x4000 and 0x8808 does not.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= memberSu ? 0x8808L : 0x4404L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= memberDepartmentManager ? 0x20L : 0x10L;
            }
            boolean notMember = !memberMember;
            // Badge styling is resolved from statusText's context: blue background with deep_blue
            // text for su, green background with deep_green text otherwise.
            roleBackground = memberSu
                    ? AppCompatResources.getDrawable(statusText.getContext(), R.drawable.bg_color_light_blue_corners_4)
                    : AppCompatResources.getDrawable(statusText.getContext(), R.drawable.bg_color_light_green_corners_4);
            roleTextColor = memberSu
                    ? ViewDataBinding.getColorFromResource(statusText, R.color.deep_blue)
                    : ViewDataBinding.getColorFromResource(statusText, R.color.deep_green);
            boolean inactive = !memberActive;
            // 0 and 8 are View.VISIBLE and View.GONE, so the manager tag shows only for department
            // managers.
            managerTagVisibility = memberDepartmentManager ? 0 : 8;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= notMember ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= inactive ? 0x2000L : 0x1000L;
            }
            // The role label is shown only when isMember() is false, and the active tag only when
            // isActive() is false; e.g. an active member whose isMember() is true hides both.
            roleVisibility = notMember ? 0 : 8;
            activeTagVisibility = inactive ? 0 : 8;
        }
        // set while member.su is false: the child admin label is only read then
        if ((dirtyFlags & 0x4000L) != 0) {
            // For a non-su member the label is the child_admin string when isChildAdmin() is true
            // and an empty string otherwise; a null member counts as not a child admin and gets
            // the empty string.
            boolean memberChildAdmin = false;
            if (member != null) {
                // read member.childAdmin
                memberChildAdmin = member.isChildAdmin();
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= memberChildAdmin ? 0x80L : 0x40L;
            }
            roleText = memberChildAdmin ? statusText.getResources().getString(R.string.child_admin) : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // An su member always gets the su string; the child-admin branch above was skipped for
            // it because 0x4000 was not set.
            if (memberSu) {
                roleText = statusText.getResources().getString(R.string.su);
            }
        } else {
            roleText = null;
        }
        // All views are written together from the values derived above, so a null member resets
        // the row to the null-member defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, memberChecked);
            AvatarBindingAdapter.loadAvatar(this.avatarView, memberAvatar);
            ViewBindingAdapter.setBackground(this.statusText, roleBackground);
            TextViewBindingAdapter.setText(this.statusText, roleText);
            this.statusText.setTextColor(roleTextColor);
            this.statusText.setVisibility(roleVisibility);
            this.managerTag.setVisibility(managerTagVisibility);
            TextViewBindingAdapter.setText(this.nameText, memberName);
            this.activeTag.setVisibility(activeTagVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
    flag mapping end*/
}
