/*
 * Declares the view fields of the my-group-info layout and the static entry points that create a
 * binding for it. Each bind and inflate overload without a component argument adds
 * DataBindingUtil's default component and forwards to an overload that takes one. Those overloads
 * inflate or bind R.layout.fragment_my_group_info through ViewDataBinding. A subclass supplies the
 * views in constructor order, and this constructor stores each one in its final field. The fields
 * cover group details, the user's own details, exit and invite controls, and an included toolbar
 * binding.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvotra.app.smartoffice.R;

/**
 * Abstract because it only holds view references; a subclass such as
 * FragmentMyGroupInfoBindingImpl walks the inflated tree and calls the constructor with the views
 * it found.
 */
public abstract class FragmentMyGroupInfoBinding extends ViewDataBinding {

	/**
	 * Forwards with the default component to bind(View, Object), which does the lookup against
	 * R.layout.fragment_my_group_info.
	 */
	public static FragmentMyGroupInfoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentMyGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attaching, through the two-argument inflate that takes
		// the component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentMyGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// With a parent given, the parent's layout params apply to the root; attachToParent
		// decides whether the root is also added to that parent.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Same as inflate, except the caller passes the component as a plain Object instead of
	 * the default one.
	 */
	@Deprecated
	@NonNull
	public static FragmentMyGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBinding) {
		return (FragmentMyGroupInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_group_info, null, false, dataBinding);
	}

	@Deprecated
	@NonNull
	public static FragmentMyGroupInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBinding) {
		// Every inflate path ends here or in the two-argument form. inflateInternal inflates the
		// fixed layout id and returns the binding made for it, and the cast narrows that to this
		// type.
		return (FragmentMyGroupInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_group_info, parent, attachToParent, dataBinding);
	}

	/**
	 * Same as bind with an explicit component. The view's layout must still be
	 * fragment_my_group_info.
	 */
	@Deprecated
	public static FragmentMyGroupInfoBinding bind(@NonNull View view, @Nullable Object dataBinding) {
		// Calls the inherited bind(Object, View, int), whose argument order differs from this
		// method's, so this does not call itself.
		return (FragmentMyGroupInfoBinding)bind(dataBinding, view, R.layout.fragment_my_group_info);
	}

	@NonNull
	public final TextView btnDismiss;

	@NonNull
	public final TextView btnExit;

	@NonNull
	public final View dividerGroupAddress;

	@NonNull
	public final View dividerGroupIndustry;

	@NonNull
	public final View dividerGroupName;

	@NonNull
	public final View dividerGroupScene;

	@NonNull
	public final View dividerJobNumber;

	@NonNull
	public final View dividerMemberCount;

	@NonNull
	public final View dividerName;

	@NonNull
	public final View dividerPhone;

	@NonNull
	public final View dividerPosition;

	@NonNull
	public final Group groupEnterprise;

	@NonNull
	public final Group groupMyGroupInfo;

	@NonNull
	public final Group groupUser;

	@NonNull
	public final ConstraintLayout layoutDept;

	@NonNull
	public final ConstraintLayout layoutDeviceCount;

	@NonNull
	public final ConstraintLayout layoutGroupAddress;

	@NonNull
	public final ConstraintLayout layoutGroupIndustry;

	@NonNull
	public final ConstraintLayout layoutGroupName;

	@NonNull
	public final ConstraintLayout layoutGroupScene;

	@NonNull
	public final ConstraintLayout layoutGroupSize;

	@NonNull
	public final ConstraintLayout layoutInvite;

	@NonNull
	public final ConstraintLayout layoutJobNumber;

	@NonNull
	public final ConstraintLayout layoutMemberCount;

	@NonNull
	public final ConstraintLayout layoutMyPhone;

	@NonNull
	public final ConstraintLayout layoutName;

	@NonNull
	public final ConstraintLayout layoutPosition;

	@NonNull
	public final LayoutWhiteToolbarBinding layoutToolbar;

	@NonNull
	public final TextView tvAccept;

	@NonNull
	public final TextView tvAcceptFail;

	@NonNull
	public final TextView tvAdminExitDesc;

	@NonNull
	public final TextView tvAdminExitHelp;

	@NonNull
	public final TextView tvDeviceCount;

	@NonNull
	public final TextView tvDeviceCountHint;

	@NonNull
	public final TextView tvGroupAddress;

	@NonNull
	public final TextView tvGroupAddressHint;

	@NonNull
	public final TextView tvGroupIndustry;

	@NonNull
	public final TextView tvGroupIndustryHint;

	@NonNull
	public final TextView tvGroupName;

	@NonNull
	public final TextView tvGroupNameHint;

	@NonNull
	public final TextView tvGroupScene;

	@NonNull
	public final TextView tvGroupSceneHint;

	@NonNull
	public final TextView tvGroupSize;

	@NonNull
	public final TextView tvGroupSizeHint;

	@NonNull
	public final TextView tvMemberCount;

	@NonNull
	public final TextView tvMemberCountHint;

	@NonNull
	public final TextView tvMyDepartment;

	@NonNull
	public final TextView tvMyDepartmentHint;

	@NonNull
	public final TextView tvMyName;

	@NonNull
	public final TextView tvMyNameHint;

	@NonNull
	public final TextView tvMyNumber;

	@NonNull
	public final TextView tvMyNumberHint;

	@NonNull
	public final TextView tvMyPhone;

	@NonNull
	public final TextView tvMyPhoneHint;

	@NonNull
	public final TextView tvMyPosition;

	@NonNull
	public final TextView tvMyPositionHint;

	@NonNull
	public final TextView tvReject;

	/**
	 * Arguments are matched by position, so the parameter order is the contract with the
	 * subclass's super call. Reordering parameters here without changing that call would put views
	 * into the wrong fields, and a cast there would fail only where the types differ.
	 * _localFieldCount sizes the base class's record of observed fields; the subclass passes 0.
	 */
	public FragmentMyGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView btnDismiss
		, TextView btnExit
		, View dividerGroupAddress
		, View dividerGroupIndustry
		, View dividerGroupName
		, View dividerGroupScene
		, View dividerJobNumber
		, View dividerMemberCount
		, View dividerName
		, View dividerPhone
		, View dividerPosition
		, Group groupEnterprise
		, Group groupMyGroupInfo
		, Group groupUser
		, ConstraintLayout layoutDept
		, ConstraintLayout layoutDeviceCount
		, ConstraintLayout layoutGroupAddress
		, ConstraintLayout layoutGroupIndustry
		, ConstraintLayout layoutGroupName
		, ConstraintLayout layoutGroupScene
		, ConstraintLayout layoutGroupSize
		, ConstraintLayout layoutInvite
		, ConstraintLayout layoutJobNumber
		, ConstraintLayout layoutMemberCount
		, ConstraintLayout layoutMyPhone
		, ConstraintLayout layoutName
		, ConstraintLayout layoutPosition
		, LayoutWhiteToolbarBinding layoutToolbar
		, TextView tvAccept
		, TextView tvAcceptFail
		, TextView tvAdminExitDesc
		, TextView tvAdminExitHelp
		, TextView tvDeviceCount
		, TextView tvDeviceCountHint
		, TextView tvGroupAddress
		, TextView tvGroupAddressHint
		, TextView tvGroupIndustry
		, TextView tvGroupIndustryHint
		, TextView tvGroupName
		, TextView tvGroupNameHint
		, TextView tvGroupScene
		, TextView tvGroupSceneHint
		, TextView tvGroupSize
		, TextView tvGroupSizeHint
		, TextView tvMemberCount
		, TextView tvMemberCountHint
		, TextView tvMyDepartment
		, TextView tvMyDepartmentHint
		, TextView tvMyName
		, TextView tvMyNameHint
		, TextView tvMyNumber
		, TextView tvMyNumberHint
		, TextView tvMyPhone
		, TextView tvMyPhoneHint
		, TextView tvMyPosition
		, TextView tvMyPositionHint
		, TextView tvReject
	) {
		// Java requires this call first, so the base class is set up with root and component
		// before any view field below is assigned.
		super(_bindingComponent, _root, _localFieldCount);
		// The fields are final, so this constructor is the only place they can be set; each
		// assignment copies one argument unchanged.
		this.btnDismiss = btnDismiss;
		this.btnExit = btnExit;
		this.dividerGroupAddress = dividerGroupAddress;
		this.dividerGroupIndustry = dividerGroupIndustry;
		this.dividerGroupName = dividerGroupName;
		this.dividerGroupScene = dividerGroupScene;
		this.dividerJobNumber = dividerJobNumber;
		this.dividerMemberCount = dividerMemberCount;
		this.dividerName = dividerName;
		this.dividerPhone = dividerPhone;
		this.dividerPosition = dividerPosition;
		this.groupEnterprise = groupEnterprise;
		this.groupMyGroupInfo = groupMyGroupInfo;
		this.groupUser = groupUser;
		this.layoutDept = layoutDept;
		this.layoutDeviceCount = layoutDeviceCount;
		this.layoutGroupAddress = layoutGroupAddress;
		this.layoutGroupIndustry = layoutGroupIndustry;
		this.layoutGroupName = layoutGroupName;
		this.layoutGroupScene = layoutGroupScene;
		this.layoutGroupSize = layoutGroupSize;
		this.layoutInvite = layoutInvite;
		this.layoutJobNumber = layoutJobNumber;
		this.layoutMemberCount = layoutMemberCount;
		this.layoutMyPhone = layoutMyPhone;
		this.layoutName = layoutName;
		this.layoutPosition = layoutPosition;
		this.layoutToolbar = layoutToolbar;
		this.tvAccept = tvAccept;
		this.tvAcceptFail = tvAcceptFail;
		this.tvAdminExitDesc = tvAdminExitDesc;
		this.tvAdminExitHelp = tvAdminExitHelp;
		this.tvDeviceCount = tvDeviceCount;
		this.tvDeviceCountHint = tvDeviceCountHint;
		this.tvGroupAddress = tvGroupAddress;
		this.tvGroupAddressHint = tvGroupAddressHint;
		this.tvGroupIndustry = tvGroupIndustry;
		this.tvGroupIndustryHint = tvGroupIndustryHint;
		this.tvGroupName = tvGroupName;
		this.tvGroupNameHint = tvGroupNameHint;
		this.tvGroupScene = tvGroupScene;
		this.tvGroupSceneHint = tvGroupSceneHint;
		this.tvGroupSize = tvGroupSize;
		this.tvGroupSizeHint = tvGroupSizeHint;
		this.tvMemberCount = tvMemberCount;
		this.tvMemberCountHint = tvMemberCountHint;
		this.tvMyDepartment = tvMyDepartment;
		this.tvMyDepartmentHint = tvMyDepartmentHint;
		this.tvMyName = tvMyName;
		this.tvMyNameHint = tvMyNameHint;
		this.tvMyNumber = tvMyNumber;
		this.tvMyNumberHint = tvMyNumberHint;
		this.tvMyPhone = tvMyPhone;
		this.tvMyPhoneHint = tvMyPhoneHint;
		this.tvMyPosition = tvMyPosition;
		this.tvMyPositionHint = tvMyPositionHint;
		this.tvReject = tvReject;
	}
}
