/*
 * Fills a department row from one DepartmentInfo variable. The name goes to the name text and the
 * member count is shown in parentheses in the count text. The setter sets dirty bit 0x1 and
 * invalidateAll sets the full rebind bit 0x2. The icon and arrow images are located by view id and
 * are never bound.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

public class ItemDepartmentBindingImpl extends ItemDepartmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon and arrow are found by id at indices 3 and 4; the root, name and count are
        // found through markers in the layout.
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDepartmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemDepartmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the views found through markers get their tags cleared; the icon and arrow keep
        // theirs.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x2, so this alone forces a full refresh.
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
            // A value of another type throws on this cast; null is accepted.
            setDepartmentInfo((com.valvotra.app.smartoffice.data.bean.DepartmentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDepartmentInfo(@Nullable com.valvotra.app.smartoffice.data.bean.DepartmentInfo DepartmentInfo) {
        this.mDepartmentInfo = DepartmentInfo;
        synchronized(this) {
            // The name and the count share this single bit, so both are refreshed together.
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
            // Clearing under the lock keeps a setter that runs mid-bind from being lost.
            mDirtyFlags = 0;
        }
        java.lang.String departmentInfoMemberCount1 = null;
        java.lang.String countInfoMemberCount = null;
        com.valvotra.app.smartoffice.data.bean.DepartmentInfo departmentInfo = mDepartmentInfo;
        java.lang.String departInfoName = null;
        int departmentInfoMemberCount = 0;

        // Mask 0x3 is the department bit plus the full rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null department leaves the name null and the count at 0, so the count text
                // reads "(0)".
                if (departmentInfo != null) {
                    // read departmentInfo.name
                    departInfoName = departmentInfo.getName();
                    // read departmentInfo.memberCount
                    departmentInfoMemberCount = departmentInfo.getMemberCount();
                }

                // read "(" + departmentInfo.memberCount
                countInfoMemberCount = ("(" + departmentInfoMemberCount);
                // read "(" + departmentInfo.memberCount + ")"
                departmentInfoMemberCount1 = (countInfoMemberCount + ")");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written on every pass that reaches this point.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, departmentInfoMemberCount1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, departInfoName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
