/*
 * A department picker that drills down an organisation tree: breadcrumb tabs carry a deptId,
 * selecting a tab adds a content fragment for that department on top of the child back stack, and
 * unselecting a tab pops the top one. The list of content fragments mirrors that back stack, so
 * back presses step to the previous crumb. Child screens record a choice through
 * setSelectedDepartment and showSelectedDepartment, and confirming returns it to the caller as a
 * fragment result.
 */
package com.valvotra.app.smartoffice.ui.fragment.group.select

import android.os.Bundle
import android.widget.Checkable
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import storage.StateFactory
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo
import com.valvotra.app.smartoffice.databinding.FragmentSelectDepartmentBinding
import com.valvotra.app.smartoffice.ext.addOnBackPressedCallback
import com.valvotra.app.smartoffice.ui.widget.view.BreadCrumbsView
import com.gyf.immersionbar.ImmersionBar
import java.util.LinkedList
import util.ClickThrottle
import util.NavigationHelper
import util.ToolbarHelper

class SelectDepartmentFragment : BaseDbFragment<FragmentSelectDepartmentBinding>() {
    /**
     * Passed unchanged to every content fragment, paired with each tab's deptId.
     */
    val orgId: String by StateFactory.argument("")
    val orgName: String by StateFactory.argument("")

    private var selectedDepartment: DepartmentInfo? = null

    /**
     * Kept in the same order as the child back stack entries, so the last element is the top
     * content fragment, and index size - 2 is the level below it.
     */
    private val contentFragments = LinkedList<SelectDepartmentContentFragment>()

    override fun layoutId(): Int = R.layout.fragment_select_department

    override fun initData() {
        // The root crumb uses deptId "0" with the organisation's name as its label.
        addBreadCrumb("0", orgName)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ToolbarHelper.initToolbar(
            this,
            mDataBinding.toolbarBinding.toolbar
        )
        ToolbarHelper.setupToolbar(
            mDataBinding.toolbarBinding.toolbar,
            getString(R.string.select_dept),
            mDataBinding.toolbarBinding.toolbarTitle,
            R.drawable.ic_delete
        ) {
            NavigationHelper.navigateUp(this@SelectDepartmentFragment)
        }
        // Returning true consumes the back press. With three levels open it selects crumb index 1.
        // With one level it leaves the screen.
        backPressedCallback = mActivity.addOnBackPressedCallback(this) {
            if (contentFragments.isNotEmpty() && contentFragments.size > 1) {
                //选中上一个节点
                mDataBinding.breadCrumbs.selectTab(contentFragments.size - 2)
            } else {
                NavigationHelper.navigateUp(this@SelectDepartmentFragment)
            }
            true
        }
        mDataBinding.breadCrumbs.setOnTabListener(
            object : BreadCrumbsView.BreadCrumbTabListener {
                override fun onTabUnselected(tab: BreadCrumbsView.BreadCrumbTab) {
                    // 关闭自己
                    popContentFragment()
                }

                override fun onTabSelected(tab: BreadCrumbsView.BreadCrumbTab) {
                    // 开启子树
                    addContentFragment(tab)
                }

                override fun onTabReselected(tab: BreadCrumbsView.BreadCrumbTab) {
                }
            },
        )
        val confirmButton = mDataBinding.confirmButton
        confirmButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated taps within 500 ms
            if (currentTimeMillis - ClickThrottle.getLastClickTime(confirmButton) > 500L || confirmButton is Checkable) {
                ClickThrottle.setLastClickTime(confirmButton, currentTimeMillis)
                // Does nothing until a department has been set, so the button only returns a
                // result after a selection.
                selectedDepartment?.let { department ->
                    val result = Bundle().apply {
                        putParcelable("key_select_dept", department)
                    }
                    NavigationHelper.navigateUp(this)
                    // Callers must listen under the class's simple name and read the department
                    // from "key_select_dept".
                    setFragmentResult(SelectDepartmentFragment::class.java.simpleName, result)
                }
            }
        }
    }

    /**
     * Each call adds one fragment, tagged with the tab position, plus one back stack entry.
     * popContentFragment undoes exactly one such add.
     */
    fun addContentFragment(tab: BreadCrumbsView.BreadCrumbTab) {
        val fragment =
            SelectDepartmentContentFragment.newInstance(orgId, tab.extras["deptId"].toString())
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(
            R.id.content, fragment, tab.position.toString()
        )
        transaction.show(fragment).addToBackStack(null)
        transaction.commit()
        contentFragments.add(fragment)
    }

    /**
     * Only updates the label and enables confirm. The stored selection is changed separately
     * through setSelectedDepartment.
     */
    fun showSelectedDepartment(departmentInfo: DepartmentInfo) {
        var title = getString(R.string.has_select) + "：" + departmentInfo.name
        with(mDataBinding.selectText) {
            setText(title)
            setTextColor(ContextCompat.getColor(mActivity, R.color.text_color))
        }
        mDataBinding.confirmButton.isEnabled = true
    }

    fun popContentFragment() {
        //弹出fragment
        if (contentFragments.isNotEmpty()) {
            // Pops synchronously so the top fragment is gone before the list is trimmed and the
            // new last fragment is shown.
            childFragmentManager.popBackStackImmediate()
            contentFragments.removeLast()
            childFragmentManager.beginTransaction().show(contentFragments.last).commit()
            childFragmentManager.executePendingTransactions()
        }
    }

    fun addBreadCrumb(deptId: String, name: String) {
        val map = hashMapOf("deptId" to deptId)
        mDataBinding.breadCrumbs.addTab(name, map)
    }

    fun getSelectedDepartment(): DepartmentInfo? {
        return selectedDepartment
    }

    fun setSelectedDepartment(departmentInfo: DepartmentInfo?) {
        selectedDepartment = departmentInfo
    }

    override fun onDestroyView() {
        ImmersionBar.destroy(this)
        super.onDestroyView()
    }

    /**
     * The callback is active only while this screen is resumed, so back presses are not
     * intercepted while another screen is in front.
     */
    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    /**
     * Assigned in initView, which runs before onResume or onPause touch it.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback
}
