/*
 * Holds the views of the fragment_member_info_edit layout. These are editable name, phone,
 * position and employee-number fields with their labels, an avatar image, two dividers, and a
 * title and save text. A nested LayoutWhiteToolbarBinding covers the toolbar. inflate creates the
 * tree from R.layout.fragment_member_info_edit and bind wraps an existing one, both through
 * ViewDataBinding, which returns a concrete subclass because this class is abstract. The
 * constructor is the only place these final references are set.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

public abstract class FragmentMemberInfoEditBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvLabelDept;

    @NonNull
    public final android.view.View dividerFirst;

    @NonNull
    public final android.view.View dividerSecond;

    @NonNull
    public final android.widget.EditText etEmployeeNumber;

    /** The employee-number field (et_phone) under the name the member edit form reads it by. */
    public final android.widget.EditText etStaffNumber;

    @NonNull
    public final android.widget.EditText etName;

    @NonNull
    public final android.widget.EditText etPhone;

    @NonNull
    public final android.widget.EditText etPosition;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutName;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPhone;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPosition;

    /**
     * This is a nested binding object, not a view, so the toolbar's own views are reached through
     * it.
     */
    @NonNull
    public final LayoutWhiteToolbarBinding toolbarBinding;

    @NonNull
    public final android.widget.TextView tvLabelEmployeeNumber;

    @NonNull
    public final android.widget.TextView tvLabelGroup;

    @NonNull
    public final android.widget.TextView tvLabelName;

    @NonNull
    public final android.widget.TextView tvLabelPhone;

    @NonNull
    public final android.widget.TextView tvLabelPosition;

    @NonNull
    public final android.widget.TextView tvSave;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Takes one argument per view in the layout and passes localFieldCount up to ViewDataBinding
     * before storing any field.
     */
    public FragmentMemberInfoEditBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView tvLabelDept
        , android.view.View dividerFirst
        , android.view.View dividerSecond
        , android.widget.EditText etEmployeeNumber
        , android.widget.EditText etName
        , android.widget.EditText etPhone
        , android.widget.EditText etPosition
        , android.widget.ImageView ivAvatar
        , androidx.constraintlayout.widget.ConstraintLayout layoutName
        , androidx.constraintlayout.widget.ConstraintLayout layoutPhone
        , androidx.constraintlayout.widget.ConstraintLayout layoutPosition
        , LayoutWhiteToolbarBinding toolbarBinding
        , android.widget.TextView tvLabelEmployeeNumber
        , android.widget.TextView tvLabelGroup
        , android.widget.TextView tvLabelName
        , android.widget.TextView tvLabelPhone
        , android.widget.TextView tvLabelPosition
        , android.widget.TextView tvSave
        , android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvLabelDept = tvLabelDept;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.etEmployeeNumber = etEmployeeNumber;
        this.etStaffNumber = etPhone;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etPosition = etPosition;
        this.ivAvatar = ivAvatar;
        this.layoutName = layoutName;
        this.layoutPhone = layoutPhone;
        this.layoutPosition = layoutPosition;
        this.toolbarBinding = toolbarBinding;
        this.tvLabelEmployeeNumber = tvLabelEmployeeNumber;
        this.tvLabelGroup = tvLabelGroup;
        this.tvLabelName = tvLabelName;
        this.tvLabelPhone = tvLabelPhone;
        this.tvLabelPosition = tvLabelPosition;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates with no parent, no attach and the default component, so no parent layout params are
     * applied.
     */
    @NonNull
    public static FragmentMemberInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root; otherwise root only informs the
     * layout params.
     */
    @NonNull
    public static FragmentMemberInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is the terminal inflate overload, passing R.layout.fragment_member_info_edit and the
     * given component to ViewDataBinding.inflateInternal.
     */
    @NonNull
    @Deprecated
    public static FragmentMemberInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMemberInfoEditBinding>inflateInternal(inflater, R.layout.fragment_member_info_edit, root, attachToRoot, bindingComponent);
    }

    /**
     * Equivalent to the four-argument form with a null root and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static FragmentMemberInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMemberInfoEditBinding>inflateInternal(inflater, R.layout.fragment_member_info_edit, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from fragment_member_info_edit, using the default component.
     */
    public static FragmentMemberInfoEditBinding bind(@NonNull View view) {
        return FragmentMemberInfoEditBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the ViewDataBinding.bind result for layout fragment_member_info_edit to this type.
     */
    @Deprecated
    public static FragmentMemberInfoEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMemberInfoEditBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_member_info_edit);
    }
}
