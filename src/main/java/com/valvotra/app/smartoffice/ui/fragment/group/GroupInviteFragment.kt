package com.valvotra.app.smartoffice.ui.fragment.group

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import storage.AppSession
import storage.StateFactory
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.GroupInviteInfo
import com.valvotra.app.smartoffice.databinding.FragmentGroupInviteListBinding
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.adapter.GroupInviteAdapter
import com.valvotra.app.smartoffice.viewmodel.GroupInviteViewModel
import com.lxj.statelayout.StateLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.customview.customView
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.NavigationHelper
import util.ToastUtils
import util.ToolbarHelper
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import y6.onClick

//组织邀请列表
class GroupInviteFragment : BaseFragment<GroupInviteViewModel, FragmentGroupInviteListBinding>() {
    private var invite: GroupInviteInfo? = null

    private val phone: String by StateFactory.state("")
    private var orgId: String by StateFactory.state("")
    private var orgName: String by StateFactory.state("")

    private val viewModel by viewModel<GroupInviteViewModel>()
    private val adapter by lazy {
        GroupInviteAdapter(mutableListOf())
    }

    private lateinit var mStateLayout: StateLayout

    override fun createViewModel(): GroupInviteViewModel {
        return viewModel
    }

    override fun observeData() {
        viewModel.getInviteList().observe(this) {
            if (it.isNotEmpty()) {
                mStateLayout.showContent()
                adapter.submitList(it)
            } else {
                mStateLayout.showEmpty()
            }
        }

        viewModel.observeInviteResult().observe(this) {
            if (it) {
                invite?.let { it1 ->
                    orgId = it1.orgId
                    orgName = it1.orgName
                } ?: run {
                    orgId = ""
                    orgName = ""
                }
                ToastUtils.show(getString(R.string.join_success), mActivity)
                AppSession.clear()
                startActivity(Intent(mActivity, MainActivity::class.java))
                mActivity.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
                mActivity.finish()
            }
        }

        viewModel.observeHandleResult().observe(this) {
            if (it) {
                ToastUtils.show(getString(R.string.refuse_success), mActivity)
                viewModel.searchInviteByPhone(phone)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_invite_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        ToolbarHelper.setupToolbar(this, mDataBinding.includeTitle.toolbar)
        ToolbarHelper.initTitle(
            mDataBinding.includeTitle.toolbar, getString(R.string.group_invite),
            mDataBinding.includeTitle.tvTitle
        ) { NavigationHelper.navigateUp(this) }

        mStateLayout = StateLayout(mActivity)
            .config(
                emptyLayoutId = R.layout.layout_empty_member
            )
            .wrap(mDataBinding.rvInviteList)
        mStateLayout.emptyView?.run {
            findViewById<TextView>(R.id.tv_empty).setText(getString(R.string.no_invite))
            findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.img_empty_message)
        }
        mStateLayout.showLoading()

        ToolbarHelper.setupAdapter(
            mDataBinding.rvInviteList,
            adapter
        )

        adapter.addOnItemChildClickListener(R.id.tv_reject) { adapter, _, position ->
            val d = MaterialDialog(mActivity)
                .customView(
                    R.layout.dialog_simple,
                    noVerticalPadding = true
                )
                .lifecycleOwner(this)
                .apply {
                    cancelable(true)
                        .cancelOnTouchOutside(true)
                        .cornerRadius(8f)
                }
            d.getCustomView()?.run {
                val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
                tvConfirm.text = getString(R.string.refuse)
                tvConfirm.setTextColor(ContextCompat.getColor(mActivity, R.color.deep_red))
                tvConfirm.onClick {
                    invite = adapter.items[position]
                    val params: HashMap<String, Any> = hashMapOf(
                        "mobile" to phone,
                        "org_id" to adapter.items[position].orgId
                    )
                    viewModel.handleInvite(params)
                    d.dismiss()
                }

                val tvCancel = findViewById<TextView>(R.id.tv_cancel)
                tvCancel.text = getString(R.string.cancel)
                tvCancel.onClick {
                    d.dismiss()
                }

                findViewById<TextView>(R.id.tv_content).text = getString(R.string.refuse_join_dialog_title)
            }
            d.show()
        }

        adapter.addOnItemChildClickListener(R.id.tv_accept) { adapter, _, position ->
            invite = adapter.items[position]
            val params: HashMap<String, Any> = hashMapOf(
                "mobile" to phone,
                "org_id" to adapter.items[position].orgId
            )
            viewModel.invite(params)
        }

        adapter.addOnItemChildClickListener(R.id.tv_detail) { adapter, _, position ->
            NavigationHelper.navigate(
                this,
                GroupInviteFragmentDirections.actionToGroupDetail(adapter.items[position].orgId)
            )
        }
    }

    override fun loadData() {
        viewModel.searchInviteByPhone(phone)
    }

    override fun onVisible() = loadData()
}
