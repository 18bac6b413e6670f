/*
 * Shows a three-column grid of the products in the group named by the navigation arguments, and
 * opens a product's detail screen when one is tapped. `initView` wraps the recycler in a state
 * layout and shows loading. `loadData` asks the view model for products using the group id. The
 * `productList` observer fills the adapter and switches to content, while `onError` switches to
 * the error view, whose retry button shows loading and fetches again. `mStateLayout` is only
 * assigned in `initView`, so results and errors must arrive after that call.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.ProductBasicInfo
import com.valvotra.app.smartoffice.databinding.FragmentProductListBinding
import com.valvotra.app.smartoffice.ui.adapter.ProductAdapter
import com.valvotra.app.smartoffice.ui.widget.recycler.GridItemDecoration
import com.valvotra.app.smartoffice.viewmodel.ProductListViewModel
import com.lxj.statelayout.StateLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import quickadapter.setOnThrottleItemClickListener
import util.NavigationHelper
import util.ToolbarHelper
import util.clickWithTrigger

class ProductListFragment : BaseFragment<ProductListViewModel, FragmentProductListBinding>() {

    private val args: ProductListFragmentArgs by navArgs()
    private val viewModel: ProductListViewModel by viewModel()
    /**
     * The adapter starts empty, and each emission from `productList` replaces its whole list.
     */
    private val adapter: ProductAdapter by lazy { ProductAdapter(mutableListOf()) }
    /**
     * The span count of 3 sets three columns per row.
     */
    private val layoutManager: GridLayoutManager by lazy { GridLayoutManager(mActivity, 3) }
    /**
     * A result or error that reached `observeData` or `onError` before `initView` ran would throw
     * `UninitializedPropertyAccessException` here.
     */
    private lateinit var mStateLayout: StateLayout

    override fun getLayoutId() = R.layout.fragment_product_list

    override fun createViewModel(): ProductListViewModel  = viewModel

    override fun observeData() {

        viewModel.productList.observe(this) {
            // `showContent` runs even when the list is empty, so an empty group shows an empty
            // grid rather than the loading or error view.
            adapter.submitList(it)
            mStateLayout.showContent()
        }
    }

    override fun onError(appException: AppException) {
        // The base class handles the exception first, and then the error view replaces the grid
        // until retry is pressed.
        super.onError(appException)
        mStateLayout.showError()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbarBinding.toolbar.apply {
            ToolbarHelper.initToolbar(this@ProductListFragment, this)
            ToolbarHelper.initTitle(this,args.groupName,mDataBinding.toolbarBinding.toolbarTitle) {
                NavigationHelper.navigateUp(this@ProductListFragment)
            }
        }

        // `wrap` places the recycler inside the state layout, so the loading, error and content
        // views take the recycler's place in turn.
        mStateLayout = StateLayout(mActivity).wrap(mDataBinding.recyclerProduct)

        mStateLayout.errorView?.apply {
            clickWithTrigger(500L) { }
            findViewById<TextView>(R.id.btn_retry).apply {
                // Because of the 500 ms throttle, several taps within half a second trigger only
                // one refetch.
                clickWithTrigger(500L) {

                    mStateLayout.showLoading()
                    // The body has the same shape as in `loadData`, so a groupId of "12" sends
                    // {"group_id": "12"} again.
                    val requestBody = hashMapOf("group_id" to args.groupId)
                    viewModel.fetchProducts(requestBody)
                }
            }
        }

        // Loading stays visible until the observer receives a list or `onError` shows the error
        // view.
        mStateLayout.showLoading()

        mDataBinding.recyclerProduct.apply {
            ToolbarHelper.setupGrid(this, layoutManager, this@ProductListFragment.adapter).addItemDecoration(
                GridItemDecoration.Builder(mActivity)
                    .spacing(R.dimen.layout_padding_8)
                    .build()
            )
        }

        // With the 500 ms throttle, a quick double tap on an item navigates only once.
        adapter.setOnThrottleItemClickListener(500L) { adapter, view, position ->
            onItemClick(adapter,view,position)
        }
    }

    override fun loadData() {
        val requestBody = hashMapOf("group_id" to args.groupId)
        viewModel.fetchProducts(requestBody)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a `ProductBasicInfo`, and only its `model` field
        // is passed on to the detail screen.
        val model = adapter.items[position] as ProductBasicInfo
        NavigationHelper.navigate(
            this@ProductListFragment,
            ProductListFragmentDirections.actionProductListToProductDetail(
                model.model
            )
        )
    }

}
