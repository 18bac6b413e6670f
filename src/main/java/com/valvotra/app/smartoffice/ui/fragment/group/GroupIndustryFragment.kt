/*
 * Shows a list of industries and lets the user pick one of its sub-industries, then returns both
 * names to the previous screen. Calling loadData asks the view model to fetch the list, and
 * observeData receives it. The observer stores the full list and fills the first-level adapter
 * with each item's value. Tapping a row opens a bottom-sheet dialog that lists that industry's
 * sub-items in a two-column grid. Tapping a sub-item closes the dialog, calls navgator and posts a
 * fragment result holding both names.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.GroupIndustry
import com.valvotra.app.smartoffice.databinding.FragmentGroupIndustryBinding
import com.valvotra.app.smartoffice.ui.adapter.TextAdapter
import com.valvotra.app.smartoffice.ui.adapter.TextAndArrowAdapter
import com.valvotra.app.smartoffice.viewmodel.GroupIndustryViewModel
import ext.initTitle
import ext.initToolbar
import ext.navgator
import ext.setOnDebouncedClickListener
import ext.setup
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupIndustryFragment :
    BaseFragment<GroupIndustryViewModel, FragmentGroupIndustryBinding>() {

    /**
     * Latest list from the observer. Its indices match the rows of textAndArrowAdapter because the
     * rows are built from it in the same order. It stays null until the first emission, so row
     * clicks before then do nothing.
     */
    private var industries: List<GroupIndustry>? = null

    val viewModel: GroupIndustryViewModel by viewModel()

    private val textAndArrowAdapter: TextAndArrowAdapter by lazy {
        TextAndArrowAdapter(arrayListOf())
    }

    /**
     * One instance is shared by every dialog. Each row click resubmits its list and replaces its
     * item-click handler.
     */
    val textAdapter: TextAdapter by lazy {
        TextAdapter(arrayListOf())
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }

    override fun createViewModel(): GroupIndustryViewModel {
        return viewModel
    }

    override fun observeData() {
        // Each emission replaces both the stored list and the rows. For example, three industries
        // produce three rows, in the same order.
        viewModel.observeIndustryList.observe(this) { list ->
            industries = list //行业二级
            val listFirst = arrayListOf<String>() //行业一级

            list.forEach {
                listFirst.add(it.value)
            }

            textAndArrowAdapter.submitList(listFirst)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_industry
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = mDataBinding.toolbarBinding.toolbar
        initToolbar(toolbar)
        toolbar.initTitle(getString(R.string.group_industry), mDataBinding.toolbarBinding.tvTitle) {
            navgator()
        }
        mDataBinding.recycler.setup(layoutManager, textAndArrowAdapter)
        textAndArrowAdapter.setOnDebouncedItemClick(500) { adapter, _, position ->
            val industries = industries
            if (industries.isNullOrEmpty()) return@setOnDebouncedItemClick
            // Sub-industries are laid out two per row.
            val manager = GridLayoutManager(mActivity, 2)
            val dialog = MaterialDialog(
                mActivity,
                BottomSheet(LayoutMode.WRAP_CONTENT)
            )
                .lifecycleOwner(this)
                .customView(
                    R.layout.dialog_group_industry,
                    scrollable = false,
                    noVerticalPadding = true,
                    horizontalPadding = false,
                    dialogWrapContent = true
                )

            dialog.getCustomView()?.let { layoutView ->
                layoutView.findViewById<TextView>(R.id.tv_title).text =
                    adapter.items[position]  // position就是索引
                val iv = layoutView.findViewById<ImageView>(R.id.iv_cancel)
                iv.setOnDebouncedClickListener(clickInterval = 500) {
                    dialog.dismiss()
                }
                val secondIndustry = arrayListOf<String>()
                // position indexes the stored list directly. This relies on the rows having been
                // built from that list in the same order.
                industries[position].subItem.forEach {
                    secondIndustry.add(it.value)
                }
                textAdapter.submitList(secondIndustry)
                // The result bundle carries the tapped first-level name and the chosen
                // second-level name under two separate keys.
                textAdapter.setOnDebouncedItemClick(500){ dialogAdapter, _, dialogPosition ->
                    val value = Bundle().apply {
                        putString("key_group_industry", adapter.items[position])
                        putString("key_group_industry_second", dialogAdapter.items[dialogPosition])
                    }
                    dialog.dismiss()
                    navgator()
                    // The result is posted under the class's simple name, so a listener must
                    // register with that same request key.
                    setFragmentResult(GroupIndustryFragment::class.java.getSimpleName(), value)
                }
                val recyclerView = layoutView.findViewById<RecyclerView>(R.id.recycler)
                recyclerView.setup(manager, textAdapter)

            }
            // The dialog is shown only after its custom view and click handlers are set up.
            dialog.show()
        }
    }

    /**
     * The fetch result reaches the fragment through the observer registered in observeData.
     */
    override fun loadData() {
        viewModel.fetchIndustries()
    }
}
