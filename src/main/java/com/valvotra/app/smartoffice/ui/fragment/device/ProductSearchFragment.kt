/*
 * Runs a product search screen. Each edit of the search field is written into a state flow,
 * debounced by 500 ms and stripped of blank values. What is left is sent to the view model as a
 * query map, and the view model's product list LiveData refills the adapter. The collecting
 * coroutine runs in lifecycleScope, so it is cancelled with the fragment's lifecycle. The view
 * also wires throttled clear and cancel buttons, keyboard handling and navigation from a list item
 * to product detail.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.ProductBasicInfo
import com.valvotra.app.smartoffice.databinding.FragmentProductSearchBinding
import com.valvotra.app.smartoffice.ui.adapter.ProductSearchAdapter
import com.valvotra.app.smartoffice.viewmodel.ProductListViewModel
import com.gyf.immersionbar.ImmersionBar
import util.ClickThrottle
import util.NavigationHelper
import util.ToolbarHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import util.ClickBinder
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductSearchFragment : BaseFragment<ProductListViewModel, FragmentProductSearchBinding>() {

    override fun getLayoutId() = R.layout.fragment_product_search

    private val viewModel by viewModel<ProductListViewModel>()

    /**
     * Starts empty, and that initial value never reaches the view model because blank values are
     * filtered out. A StateFlow does not re-emit a value equal to its current one.
     */
    private val queryFlow = MutableStateFlow("")

    override fun createViewModel() = viewModel

    /**
     * Terminal collector of the search pipeline: every value reaching it is wrapped as a
     * single-entry map, e.g. "pump" becomes {"query_str" to "pump"}, and passed to fetchProducts.
     */
    class QueryCollector(private val fragment: ProductSearchFragment) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            saveQuery(value)
        }

        private suspend fun saveQuery(query: String) {
            val map = hashMapOf<String, String>("query_str" to query)
            fragment.viewModel.fetchProducts(map)
        }
    }

    // Passes on only the non-blank queries of the upstream flow.
    class DebouncedQueryFlow(private val upstream: Flow<String>) : Flow<String> {
        /**
         * Filters as values arrive, wrapping the downstream collector rather than buffering
         * anything.
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(NonBlankQueryCollector(collector))
        }

        class NonBlankQueryCollector(
            private val downstream: FlowCollector<String>
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // Empty or whitespace-only text such as "  " is dropped, so clearing the field
                // leaves the last results on screen.
                if (value.isNotBlank()) {
                    downstream.emit(value)
                }
            }
        }
    }

    /**
     * Lazy, so the same empty adapter is shared by initView and observeData, whichever touches it
     * first.
     */
    private val adapter by lazy {
        ProductSearchAdapter(ArrayList())
    }

    override fun initData() {
        lifecycleScope.launch {
            // debounce emits a value only after 500 ms without a newer one: typing "p", "pu",
            // "pum" 200 ms apart yields just "pum", 500 ms after the last key.
            val debounced = queryFlow
                .debounce(500)
            DebouncedQueryFlow(debounced).collect(QueryCollector(this@ProductSearchFragment))
        }
    }

    override fun observeData() {
        // Each posted list replaces the adapter's contents.
        viewModel.productList.observe(this) { list -> adapter.submitList(list) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These settings take effect only when init() is called below.
        val barConfig = ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            titleBar(mDataBinding.searchLayout)
            navigationBarColor(R.color.white)
        }
        barConfig.init()

        // Inflated without a parent and handed to the adapter as its state view.
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_member, null)
        emptyView.findViewById<TextView>(R.id.tv_empty).text = getString(R.string.no_data)
        emptyView.findViewById<ImageView>(R.id.iv_empty)
            .setImageResource(R.drawable.img_empty_box)
        adapter.stateView = emptyView
        adapter.isStateViewEnable = true
        ToolbarHelper.setupRecyclerView(mDataBinding.ryDevice, adapter)

        with(mDataBinding) {
            // Clicks within 500 ms of the last handled one are ignored
            deleteIcon.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // A Checkable view bypasses the throttle. Last handled click at 1000 ms: a click
                // at 1300 is ignored, one at 1600 is handled.
                if (currentTimeMillis - ClickThrottle.getLastClickTime(deleteIcon) > 500L || deleteIcon is Checkable) {
                    ClickThrottle.setLastClickTime(deleteIcon, currentTimeMillis)
                    // Setting empty text fires afterTextChanged, which hides this icon and pushes
                    // "" that the filter drops.
                    searchInput.setText("")
                }
            }

            cancelText.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ClickThrottle.getLastClickTime(cancelText) > 500L || cancelText is Checkable) {
                    ClickThrottle.setLastClickTime(cancelText, currentTimeMillis)
                    NavigationHelper.navigateUp(this@ProductSearchFragment)
                }
            }

            with(searchInput) {
                // The keyboard opens as soon as the view is set up.
                ToolbarHelper.showKeyboard(this)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }

                    override fun afterTextChanged(str: Editable?) {
                        // A null Editable becomes "", and the icon visibility below changes only
                        // when the Editable is non-null.
                        queryFlow.value = (str ?: "").toString()
                        str?.let {
                            if (it.isNotEmpty()) {
                                mDataBinding.deleteIcon.visibility = View.VISIBLE
                            } else {
                                mDataBinding.deleteIcon.visibility = View.GONE
                            }
                        }
                    }
                })

                // Returning false leaves the default editor action handling in place. The query
                // has already flowed through queryFlow, so the search action only hides the
                // keyboard.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        ToolbarHelper.hideKeyboard(this@ProductSearchFragment.mActivity)
                    }
                    false
                }
            }

            // Item clicks are passed through ClickBinder with a 500 ms interval. The clicked
            // item's model is the argument to the product detail destination.
            ClickBinder.bindItemClick(adapter, 500L) { itemAdapter, _, position ->
                val nav = ProductSearchFragmentDirections.productDetail(
                    (itemAdapter.items[position] as ProductBasicInfo).model
                )
                NavigationHelper.navigate(this@ProductSearchFragment, nav)
            }
        }
    }
}
