/*
 * Binds a UserGroupInfo and a selectionMode flag to one group row: the name, an industry label, a
 * size text, a group icon, and a check box that swaps places with a selection icon. dirtyFlags
 * uses bit 1 for groupInfo, bit 2 for selectionMode and bit 4 for invalidateAll. executeBindings
 * writes the group views under mask 5 and the check box and selection icon visibility under mask
 * 6, so toggling selection mode leaves the text and icon untouched. The size text is looked up by
 * the group's size key in ApiConfig.INSTANCE.getSizeMap().
 */
package com.valvotra.app.smartoffice.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo;

import java.util.Map;

import config.ApiConfig;

public class ItemMyGroupBindingImpl extends ItemMyGroupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView selectionIcon;

    // 初始化的数据通过dirtyFlags标示
    public long dirtyFlags = -1L;

    public ItemMyGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a 7-slot array: index 0 is the root, index 2 is the selection icon,
        // and the remaining indices go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemMyGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[3]//checkBox,选择框
                , (ImageView) bindings[4]//groupIcon,图标
                , (TextView) bindings[5]//industryLabel,所属行业
                , (TextView) bindings[1]//orgNameText,组织名称(公司名称)
                , (TextView) bindings[6]//sizeText,公司规模
                );

        checkBox.setTag(null);
        groupIcon.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];// 因为是<layout标签，索引0对应构建器根布局(androidx.constraintlayout.widget.ConstraintLayout)
        rootLayout.setTag(null);

        // The selection icon is not part of ItemMyGroupBinding, so this class keeps it in its own
        // field.
        selectionIcon = (ImageView) bindings[2];
        selectionIcon.setTag(null);

        industryLabel.setTag(null);
        orgNameText.setTag(null);
        sizeText.setTag(null);

        setRootTag(root);
        invalidateAll();// Invalidate all bindings.
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 7 maps to groupInfo and id 4 to selectionMode; any other id reports false.
        if (7 == variableId) {
            setGroupInfo((UserGroupInfo) value);
        } else if (4 == variableId) {
            setSelectionMode((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectionMode(boolean selectionMode) {
        this.mSelectionMode = selectionMode;
        synchronized (this) {
            // Bit 2 alone falls only under mask 6, so just the check box and selection icon
            // visibility are rewritten.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();// Rebinds this {@link ViewDataBinding} if any fields in the {@link Bindable} list have been set.
    }

    @Override
    public void setGroupInfo(@Nullable UserGroupInfo GroupInfo) {
        this.mGroupInfo = GroupInfo;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();// Rebinds this {@link ViewDataBinding} if any fields in the {@link Bindable} list have been set.
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both masks 5 and 6, so a full invalidation rewrites every view.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed, so a field change never triggers a rebind.
        return false;
    }

    /**
     * 执行数据与UI绑定
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // leaves bits behind for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserGroupInfo groupInfo = this.mGroupInfo;
        boolean selectionMode = this.mSelectionMode;
        Drawable defaultDrawable = null;
        // The value 0 equals View.VISIBLE and is used for the selection icon outside selection
        // mode.
        int visibleValue = 0;
        long groupInfoDirtyFlags = dirtyFlags & 5L;
        boolean groupInfoChecked;
        int isEnterpriseGroup;
        int industryLabelVisibility;
        String industryText;
        String sizeDisplayText;
        int sizeTextVisibility;
        String orgName;
        if (groupInfoDirtyFlags != 0L) {
            // The size map is fetched only when group data has to be rebound.
            Map<String, String> sizeMap = ApiConfig.INSTANCE.getSizeMap();
            String industryCategory;
            int orgType;
            String industryItem;
            String size;
            if (groupInfo != null) {
                industryCategory = groupInfo.getIndustryCategory();
                orgName = groupInfo.getOrgName();
                orgType = groupInfo.getOrgType();
                industryItem = groupInfo.getIndustryItem();
                size = groupInfo.getSize();
                groupInfoChecked = groupInfo.isChecked();
            } else {
                industryCategory = null;
                industryItem = null;
                orgName = null;
                size = null;
                groupInfoChecked = false;
                orgType = 0;
            }
            boolean industryCategoryEmpty = TextUtils.isEmpty(industryCategory);
            // Example: category "A" and item "B" give "A-B". An empty category hides the label
            // instead of showing it.
            String industryPrefix = industryCategory + "-";
            // orgType为0时显示企业组图标
            if (orgType == 0) {
                isEnterpriseGroup = 1;
            } else {
                isEnterpriseGroup = 0;
            }
            if (groupInfoDirtyFlags != 0L) {
                dirtyFlags |= industryCategoryEmpty ? 4096L : 2048L;
            }
            // Bit 0x40 selects the enterprise drawable and bit 0x20 the personal one. Only the bit
            // set here is tested below, so only one drawable is loaded per pass.
            if ((dirtyFlags & 5L) != 0L) {
                if (isEnterpriseGroup != 0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            String sizeLabel;
            // A null map, or a size with no entry in it, leaves sizeLabel null, which hides the
            // size text.
            if (sizeMap != null) {
                sizeLabel = sizeMap.get(size);
            } else {
                sizeLabel = null;
            }
            industryLabelVisibility = industryCategoryEmpty ? View.GONE : View.VISIBLE;// 行业分类,人力资源-行政
            industryText = industryPrefix + industryItem;
            // Trimming makes a label of only spaces count as empty and hides the view; a label
            // such as " x " is shown as "x".
            if (sizeLabel != null) {
                sizeDisplayText = sizeLabel.trim();
            } else {
                sizeDisplayText = null;
            }
            boolean sizeDisplayTextEmpty = TextUtils.isEmpty(sizeDisplayText);
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= sizeDisplayTextEmpty ? 16L : 8L;
            }
            sizeTextVisibility = sizeDisplayTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            sizeDisplayText = null;
            industryText = null;
            orgName = null;
            groupInfoChecked = false;
            isEnterpriseGroup = 0;
            industryLabelVisibility = 0;
            sizeTextVisibility = 0;
        }
        long selectionModeDirtyFlags = dirtyFlags & 6L;
        int checkBoxVisibility;
        int selectionIconVisibility;
        if (selectionModeDirtyFlags != 0L) {
            if (selectionModeDirtyFlags != 0L) {
                dirtyFlags |= selectionMode ? 1280L : 640L;
            }
            checkBoxVisibility = selectionMode ? View.VISIBLE : View.GONE;
            // The two views swap: in selection mode the check box is visible and the selection
            // icon gone, otherwise the reverse.
            selectionIconVisibility = selectionMode ? View.GONE : visibleValue;
        } else {
            selectionIconVisibility = 0;
            checkBoxVisibility = 0;
        }
        Drawable personalGroupDrawable;
        // Bit 0x20 exists only after group data was bound with a non-zero orgType, so the personal
        // drawable is not loaded otherwise.
        if ((dirtyFlags & 0x20L) != 0L) {
            personalGroupDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.img_personal_group);
        } else {
            personalGroupDrawable = null;
        }
        Drawable enterpriseGroupDrawable;
        if ((dirtyFlags & 0x40L) != 0L) {
            enterpriseGroupDrawable = ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.img_enterprise_group);
        } else {
            enterpriseGroupDrawable = null;
        }
        long bindDirtyFlags = dirtyFlags & 5L;
        // When the group bits are clear, the icon is not written, so the null default is never
        // applied to it.
        Drawable groupIconDrawable = bindDirtyFlags != 0L
                ? isEnterpriseGroup != 0 ? enterpriseGroupDrawable : personalGroupDrawable
                : defaultDrawable;
        if (bindDirtyFlags != 0L) {
            // The checked state comes from the group's isChecked and is written only with group
            // data; a change of selection mode alone does not reapply it.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, groupInfoChecked);
            ImageViewBindingAdapter.setImageDrawable(this.groupIcon, groupIconDrawable);
            TextViewBindingAdapter.setText(this.industryLabel, industryText);
            this.industryLabel.setVisibility(industryLabelVisibility);
            TextViewBindingAdapter.setText(this.orgNameText, orgName);// 组织名称
            TextViewBindingAdapter.setText(this.sizeText, sizeDisplayText);// 规模
            this.sizeText.setVisibility(sizeTextVisibility);
        }
        if ((dirtyFlags & 6L) != 0L) {
            checkBox.setVisibility(checkBoxVisibility);
            selectionIcon.setVisibility(selectionIconVisibility);
        }
    }

}
