/*
 * Binds a MemberInfo to one member row: the avatar, the name, an edit icon, a role badge, a
 * department-manager tag and an inactive notice. setMember stores the object and sets bit 1 of
 * dirtyFlags, and invalidateAll sets bit 2; both ask for a rebind. executeBindings later takes and
 * clears the flags under the instance lock, reads the member once, and writes every view when
 * either bit was set. The badge text is chosen in two steps: the super-admin string wins, and the
 * child-admin flag is read only when the non-super-admin branch has set bit 0x10000.
 */
package com.valvotra.app.smartoffice.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.MemberInfo;
import com.valvotra.app.smartoffice.ui.widget.view.RoundImageView;

import adapter.AvatarBindingAdapter;

public class ItemMemberBindingImpl extends ItemMemberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;

    // 初始化的数据通过dirtyFlags标示
    public long dirtyFlags = -1L;

    public ItemMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, with index 0 for the root and indices 1 to 6 for the
        // tagged views passed to the superclass below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[6],//iconView, 编辑状态图标
                (RoundImageView) bindings[1],//avatarView,圆角头像
                (TextView) bindings[3],//titleView,角色标签(超级管理员/子企业管理员)
                (TextView) bindings[4],//subtitleView,部门负责人标签
                (TextView) bindings[2],//detailView,成员姓名
                (TextView) bindings[5]);//extraView,未激活时显示

        // mapBindings found these views through their layout tags, and each tag is cleared once
        // the view is held in a field.
        iconView.setTag(null);
        avatarView.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];// 因为是<layout标签，索引0对应构建器根布局(androidx.constraintlayout.widget.ConstraintLayout)
        rootLayout.setTag(null);

        titleView.setTag(null);
        subtitleView.setTag(null);
        detailView.setTag(null);
        extraView.setTag(null);

        // setRootTag ties this binding to the root view. invalidateAll then sets bit 2, so the
        // first executeBindings writes every view even before a member is set.
        setRootTag(root);
        invalidateAll();// Invalidate all bindings.
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only id 7 (the member) is handled here; any other id returns false so the caller knows
        // the variable was not set.
        if (7 == variableId) {
            setMember((MemberInfo) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMember(@Nullable MemberInfo Member) {
        this.mMember = Member;
        synchronized (this) {
            // Bit 1 marks the member as changed. The lock pairs with the read-and-clear in
            // executeBindings, so a set made during binding is kept for the next pass.
            dirtyFlags |= 1L;
        }
        // Observers of this binding hear about id 7 before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();// Rebinds this {@link ViewDataBinding} if any fields in the {@link Bindable} list have been set.
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits instead of adding to them; executeBindings
            // tests the mask 3, so the full write happens either way.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from a setter or invalidateAll until the next executeBindings has
            // cleared the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The member is a plain object with no observed fields, so a field change never triggers a
        // rebind.
        return false;
    }

    /**
     * 执行数据与UI绑定
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change made after this point sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MemberInfo member = this.mMember;
        long memberDirtyFlags = dirtyFlags & 3L;
        String memberAvatar;
        boolean memberIsSu;
        String memberName;
        int iconViewVisibility;
        Drawable titleViewBackground;
        int titleViewTextColor;
        int titleViewVisibility;
        int extraViewVisibility;
        int subtitleViewVisibility;
        // Both a member set (bit 1) and invalidateAll (bit 2) land in this branch. A null member
        // yields false for every flag and null for the avatar and name.
        if (memberDirtyFlags != 0L) {
            boolean memberIsMember;
            boolean memberIsEdit;
            boolean memberIsActive;
            boolean memberIsDepartmentManager;
            if (member != null) {
                memberIsMember = member.isMember();
                memberAvatar = member.getAvatar();
                memberIsEdit = member.isEdit();
                memberIsSu = member.isSu();
                memberName = member.getName();
                memberIsActive = member.isActive();
                memberIsDepartmentManager = member.isDepartmentManager();
            } else {
                memberIsMember = false;
                memberAvatar = null;
                memberIsEdit = false;
                memberIsSu = false;
                memberName = null;
                memberIsActive = false;
                memberIsDepartmentManager = false;
            }
            if (memberDirtyFlags != 0L) {
                dirtyFlags |= memberIsEdit ? 8192L : 4096L;
            }
            // Worked number: 66564 is 0x10000 | 0x400 | 0x4 and 133128 is 0x20000 | 0x800 | 0x8,
            // so only a member who is not a super admin sets bit 0x10000 and reaches the
            // child-admin read below.
            if ((dirtyFlags & 3L) != 0L) {
                // 非超级管理员时需要读取子企业管理员标志(0x10000)
                dirtyFlags |= memberIsSu ? 133128L : 66564L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= memberIsDepartmentManager ? 32L : 16L;
            }
            boolean memberIsNotMember = !memberIsMember;
            iconViewVisibility = memberIsEdit ? View.VISIBLE : View.GONE;
            // 背景样式: 超级管理员为蓝色, 其他为绿色
            titleViewBackground = AppCompatResources.getDrawable(titleView.getContext(),
                    memberIsSu ? R.drawable.bg_color_light_blue_corners_4 : R.drawable.bg_color_light_green_corners_4);
            // 字体颜色
            titleViewTextColor = ViewDataBinding.getColorFromResource(titleView, memberIsSu ? R.color.deep_blue : R.color.deep_green);
            boolean memberIsNotActive = !memberIsActive;
            subtitleViewVisibility = memberIsDepartmentManager ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= memberIsNotMember ? 512L : 256L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= memberIsNotActive ? 32768L : 16384L;
            }
            // The role badge is visible only when isMember() is false. With a null member it is
            // therefore shown, with empty text, because neither admin flag applies.
            titleViewVisibility = memberIsNotMember ? View.VISIBLE : View.GONE;
            extraViewVisibility = memberIsNotActive ? View.VISIBLE : View.GONE;
        } else {
            // When neither bit is set, nothing below writes to the views, so these defaults only
            // give the locals a value.
            titleViewVisibility = 0;
            memberAvatar = null;
            titleViewBackground = null;
            titleViewTextColor = 0;
            extraViewVisibility = 0;
            iconViewVisibility = 0;
            memberIsSu = false;
            memberName = null;
            subtitleViewVisibility = 0;
        }
        // Only the non-super-admin branch above sets this bit; when it is clear, titleViewText
        // starts as null.
        long childAdminDirtyFlags = dirtyFlags & 0x10000L;
        String titleViewText;
        if (childAdminDirtyFlags != 0L) {
            boolean memberIsChildAdmin;
            if (member != null) {
                memberIsChildAdmin = member.isChildAdmin();
            } else {
                memberIsChildAdmin = false;
            }
            if (childAdminDirtyFlags != 0L) {
                dirtyFlags |= memberIsChildAdmin ? 128L : 64L;
            }
            // A member who is not a child admin gets an empty string, which clears badge text left
            // by an earlier bind of this view.
            titleViewText = memberIsChildAdmin ? titleView.getResources().getString(R.string.child_admin) : "";
        } else {
            titleViewText = null;
        }
        // Example: with isSu true and isChildAdmin true, bit 0x10000 is never set, so
        // titleViewText starts as null and then becomes the su string.
        long bindDirtyFlags = dirtyFlags & 3L;
        if (bindDirtyFlags != 0L) {
            // 超级管理员标签优先于子企业管理员
            if (memberIsSu) {
                titleViewText = titleView.getResources().getString(R.string.su);
            }
        } else {
            titleViewText = null;
        }
        // All views are written in one pass under the same mask. loadAvatar receives a null URL
        // when the member is null.
        if (bindDirtyFlags != 0L) {
            this.iconView.setVisibility(iconViewVisibility);
            AvatarBindingAdapter.loadAvatar(this.avatarView, memberAvatar);
            ViewBindingAdapter.setBackground(this.titleView, titleViewBackground);// 背景样式
            TextViewBindingAdapter.setText(this.titleView, titleViewText);
            this.titleView.setTextColor(titleViewTextColor);// 字体颜色
            this.titleView.setVisibility(titleViewVisibility);
            this.subtitleView.setVisibility(subtitleViewVisibility);
            TextViewBindingAdapter.setText(this.detailView, memberName);
            this.extraView.setVisibility(extraViewVisibility);
        }
    }

}
