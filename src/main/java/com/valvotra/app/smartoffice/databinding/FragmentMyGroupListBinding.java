/*
 * Declares the view fields of the my-group-list layout and the static ways to get a binding for
 * it, all ending in ViewDataBinding with R.layout.fragment_my_group_list. Overloads without a
 * component supply DataBindingUtil's default one. A subclass fills the fields through the
 * constructor. The fields hold an empty-state block, a scrolling content area with the group list,
 * an invite entry with its DotView counter, and the included toolbar binding.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.ui.widget.dotview.DotView;

public abstract class FragmentMyGroupListBinding extends ViewDataBinding {

	public static FragmentMyGroupListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentMyGroupListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentMyGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentMyGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBinding) {
		return (FragmentMyGroupListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_group_list, null, false, dataBinding);
	}

	@Deprecated
	@NonNull
	public static FragmentMyGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBinding) {
		return (FragmentMyGroupListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_group_list, parent, attachToParent, dataBinding);
	}

	@Deprecated
	public static FragmentMyGroupListBinding bind(@NonNull View view, @Nullable Object dataBinding) {
		// Calls the inherited bind(Object, View, int), whose different argument order keeps this
		// from calling itself.
		return (FragmentMyGroupListBinding)bind(dataBinding, view, R.layout.fragment_my_group_list);
	}

	@NonNull
	public final ConstraintLayout layoutEmpty;

	@NonNull
	public final ImageView ivEmpty;

	@NonNull
	public final NestedScrollView layoutContent;

	@NonNull
	public final LayoutWhiteToolbarBinding layoutToolbar;

	@NonNull
	public final RecyclerView rvGroupList;

	@NonNull
	public final TextView tvEmpty;

	@NonNull
	public final TextView tvGroupInvite;

	@NonNull
	public final DotView tvGroupInviteNumber;

	/**
	 * Arguments are taken by position, so this order must match the subclass's super call exactly.
	 */
	public FragmentMyGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ConstraintLayout layoutEmpty
		, ImageView ivEmpty
		, NestedScrollView layoutContent
		, LayoutWhiteToolbarBinding layoutToolbar
		, RecyclerView rvGroupList
		, TextView tvEmpty
		, TextView tvGroupInvite
		, DotView tvGroupInviteNumber
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutEmpty = layoutEmpty;
		this.ivEmpty = ivEmpty;
		this.layoutContent = layoutContent;
		this.layoutToolbar = layoutToolbar;
		this.rvGroupList = rvGroupList;
		this.tvEmpty = tvEmpty;
		this.tvGroupInvite = tvGroupInvite;
		this.tvGroupInviteNumber = tvGroupInviteNumber;
	}
}
