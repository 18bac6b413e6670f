/*
 * Hosts a member picker whose department levels are stacked as child fragments under a breadcrumb
 * bar. Adding a breadcrumb tab creates a SelectMemberContentFragment for that department and
 * pushes it onto the child back stack and a parallel list. Removing a tab pops both and shows the
 * new top page. Child pages report picks through setMemberSelected, which keeps the selection, the
 * count label and the confirm button in step. Back presses climb one level until only the root
 * remains, then leave, while confirm returns the selection as a fragment result keyed by this
 * class's simple name.
 */
package com.valvotra.app.smartoffice.ui.fragment.group.select

import android.os.Bundle
import android.widget.Checkable
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import storage.StateFactory
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.MemberInfo
import com.valvotra.app.smartoffice.databinding.FragmentSelectMemberBinding
import com.valvotra.app.smartoffice.ext.addBackPressedCallback
import com.valvotra.app.smartoffice.ui.widget.view.BreadCrumbsView.BreadCrumbTab
import com.valvotra.app.smartoffice.ui.widget.view.BreadCrumbsView.BreadCrumbTabListener
import com.gyf.immersionbar.ImmersionBar
import java.util.LinkedList
import util.ClickThrottle
import util.NavigationHelper
import util.ToolbarHelper

class SelectMemberFragment :
    BaseDbFragment<FragmentSelectMemberBinding>() {
    val navArgs: SelectMemberFragmentArgs by navArgs()
    /**
     * orgId is passed to every content page, and orgName labels the root tab created in initData.
     */
    val orgId: String by StateFactory.create("")
    val orgName: String by StateFactory.create("")
    lateinit var dispatch: OnBackPressedCallback

    /**
     * Keeps picks in the order they were added; remove drops only the first equal entry, so a
     * member added twice needs two removals.
     */
    val selectedMembers = arrayListOf<MemberInfo>()
    /**
     * Mirrors the child back stack with one entry per breadcrumb tab, and the last element is the
     * page on top.
     */
    private val breadcrumbFragments = LinkedList<SelectMemberContentFragment>()
    override fun layoutId(): Int = R.layout.fragment_select_member

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = mDataBinding.layoutToolbar.toolbar
        ToolbarHelper.initToolbar(this, toolbar, false)
        val title = getString(R.string.select_member)
        ToolbarHelper.initTitle(
            toolbar,
            title,
            mDataBinding.layoutToolbar.btnRight,
            R.drawable.ic_delete
        ) {
            NavigationHelper.navigateBack(this)
        }
        // Kept in dispatch so that onPause and onResume can switch it off and on, limiting the
        // breadcrumb back handling to while this fragment is resumed.
        dispatch = addBackPressedCallback(mActivity, this) {
            onBackPressed()
            true
        }

        mDataBinding.breadCrumbs.setOnTabListener(object : BreadCrumbTabListener {
            override fun onTabRemoved(tab: BreadCrumbTab) {
                popContentFragment()
            }

            override fun onTabAdded(tab: BreadCrumbTab) {
                addContentTab(tab)
            }

            override fun onTabClicked(tab: BreadCrumbTab) {
            }
        })
        // The label starts at zero against the nav-arg limit, for example 0/100 with default args,
        // and setMemberSelected rewrites it.
        mDataBinding.tvSelect.text = "${getString(R.string.has_select)}：0/${navArgs.limit}"

        val btnConfirm = mDataBinding.btnConfirm
        btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            //通过时间戳来控制 500ms点击时间
            if (now - ClickThrottle.getLastClickTime(btnConfirm) > 500 || btnConfirm is Checkable) {
                ClickThrottle.setLastClickTime(btnConfirm, now)
                // With nothing selected, no result is sent and the screen stays open.
                if (selectedMembers.isNotEmpty()) {
                    val result = Bundle().apply {
                        putParcelableArrayList(
                            "key_select_member",
                            selectedMembers
                        )
                    }
                    NavigationHelper.navigateBack(this)
                    val fKey = SelectMemberFragment::class.java.simpleName
                    setFragmentResult(
                        fKey,
                        result
                    )
                }
            }

        }
    }

    override fun initData() {
        addDeptTab("0", orgName)
    }

    /**
     * isAdd defaults to false, so a call that passes only a member removes it, and the label,
     * colour and button state are then recomputed from the new size.
     */
    fun setMemberSelected(member: MemberInfo, isAdd: Boolean = false) {
        if (isAdd) {
            selectedMembers.add(member)
        } else {
            selectedMembers.remove(member)
        }
        val size = selectedMembers.size
        mDataBinding.tvSelect.text = "${getString(R.string.has_select)}：${size}/${navArgs.limit}"
        if (selectedMembers.isNotEmpty()) {
            mDataBinding.tvSelect.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color))
        } else {
            mDataBinding.tvSelect.setTextColor(ContextCompat.getColor(mActivity, R.color.disable_text_color))
        }
        mDataBinding.btnConfirm.isEnabled = selectedMembers.isNotEmpty()
    }

    fun addDeptTab(deptId: String, name: String) {
        // The root tab uses deptId "0", which addContentTab later reads back from the tab data to
        // build the page.
        mDataBinding.breadCrumbs.addTab(name, hashMapOf("deptId" to deptId))
    }

    private fun addContentTab(tab: BreadCrumbTab) {
        val newInstance =
            SelectMemberContentFragment.newInstance(orgId, tab.getData()["deptId"].toString())
        // Each page is added on top of the previous one rather than replacing it, and
        // addToBackStack lets popContentFragment undo exactly this transaction.
        childFragmentManager.beginTransaction().add(R.id.content, newInstance, tab.getTag().toString())
            .show(newInstance).addToBackStack(null)
            .commit()
        breadcrumbFragments.add(newInstance)
    }

    private fun onBackPressed() {
        // Selects the parent level at index size minus 2, so with three stacked pages it selects
        // index 1.
        if (breadcrumbFragments.isNotEmpty() && breadcrumbFragments.size > 1) {
            mDataBinding.breadCrumbs.selectTab(breadcrumbFragments.size - 2)
        } else {
            NavigationHelper.navigateBack(this)
        }
    }

    private fun popContentFragment() {
        if (breadcrumbFragments.isNotEmpty()) {
            // The pop runs synchronously so the back stack and breadcrumbFragments stay aligned
            // before the new last page is shown.
            childFragmentManager.popBackStackImmediate()
            breadcrumbFragments.removeLast()
            childFragmentManager.beginTransaction().show(breadcrumbFragments.last()).commit()
            childFragmentManager.executePendingTransactions()
        }
    }

    override fun onDestroyView() {
        ImmersionBar.destroy(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        dispatch.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        dispatch.isEnabled = true
    }
}
