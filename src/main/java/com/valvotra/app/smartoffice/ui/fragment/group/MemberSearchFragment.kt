/*
 * Searches an organization's members as the user types and lists the results. Each text change is
 * written into a state flow that initData collects. The collector waits for a 500 ms pause and
 * skips blank text, then asks the view model for one page of members, and the members live data
 * replaces the adapter's list. Tapping a row opens member detail with the stored org id. The
 * cancel control navigates up and the delete control clears the field, and both share a per-view
 * last-click time to drop quick repeat taps.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Checkable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentMemberSearchBinding
import com.valvotra.app.smartoffice.ui.adapter.MemberAdapter
import com.valvotra.app.smartoffice.viewmodel.MemberContentViewModel
import com.gyf.immersionbar.ImmersionBar
import storage.StateFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch
import quickadapter.setOnThrottledItemClickListener
import util.ClickThrottle
import util.NavigationHelper
import util.ToolbarHelper
import kotlinx.coroutines.flow.debounce

class MemberSearchFragment : BaseFragment<MemberContentViewModel, FragmentMemberSearchBinding>() {

    /**
     * Read through StateFactory's delegate, and the same value goes into both the search params
     * and the detail navigation action.
     */
    private val orgId: String by StateFactory.stateOf("")
    /**
     * A StateFlow emits nothing when set to the value it already holds, so re-entering identical
     * text does not start another search.
     */
    private val queryFlow = MutableStateFlow("")
    private val adapter: MemberAdapter by lazy { MemberAdapter(ArrayList()) }
    private val layoutManager by lazy { LinearLayoutManager(activity) }
    private val viewModel: MemberContentViewModel by viewModel()

    override fun createViewModel(): MemberContentViewModel = viewModel

    override fun observeData() {
        // Each response replaces the whole list with its rows, so results from separate queries
        // are never appended.
        viewModel.members.observe(this) { searchList ->
            adapter.submitList(searchList.rows)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_member_search
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .titleBar(mDataBinding.layoutSearch)
            .navigationBarColor(R.color.white)
            .init()

        adapter.setStateViewLayout(
            mContext,
            R.layout.layout_empty_member
        )
        // With the state view enabled, the empty-member layout shows whenever the adapter holds no
        // rows, which includes before the first search.
        adapter.isStateViewEnable = true
        ToolbarHelper.setupRecyclerView(
            mDataBinding.rvMemberList,
            layoutManager,
            adapter
        )
        mDataBinding.ivDelete.setOnClickListener(ClearTextClickListener(mDataBinding.ivDelete, 500L, this))
        mDataBinding.tvCancel.setOnClickListener(ThrottledClickListener(mDataBinding.tvCancel, 500L, this))
        mDataBinding.etSearch.let {
            ToolbarHelper.configureEditText(it)
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Null text is stored as an empty string, which the blank filter in initData
                    // then drops.
                    queryFlow.value = s?.toString() ?: ""
                    s?.let {
                        if (it.isNotEmpty()) {
                            mDataBinding.ivDelete.visibility = View.VISIBLE
                        } else {
                            mDataBinding.ivDelete.visibility = View.GONE
                        }
                    }
                }
            })
            it.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ToolbarHelper.hideSoftKeyboard(mContext)
                }
                // Returning false leaves the action to default handling, and the search itself
                // comes from the debounced flow rather than this key.
                false
            }
        }
        adapter.setOnThrottledItemClickListener(500L) { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnThrottledItemClickListener
            NavigationHelper.navigate(
                this,
                MemberSearchFragmentDirections.actionToMemberDetail(
                    orgId,
                    item.memberId
                )
            )
        }
    }

    override fun initData() {
        // Search once typing pauses for 500 ms, skipping blank queries
        lifecycleScope.launch {
            // debounce emits only after 500 ms without a change, so typing "an" then "ann" within
            // that window sends a single search for "ann".
            queryFlow.debounce(500L)
                .filter { it.isNotBlank() }
                .collect {
                    val params = hashMapOf<String, Any>(
                        "org_id" to orgId,
                        "query_str" to it,
                        "page" to 0,
                        "size" to 500
                    )
                    viewModel.loadMemberPage(params)
                }
        }
    }

    private class ThrottledClickListener(
        private val view: View,
        private val throttleMillis: Long,
        private val fragment: MemberSearchFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            // A Checkable view always passes, and any other view accepts a tap only more than 500
            // ms after the last accepted one, so taps at 0 and 300 ms run once.
            if (now - ClickThrottle.getLastClickTime(view) > throttleMillis || view is Checkable) {
                ClickThrottle.setLastClickTime(view, now)
                NavigationHelper.navigateUp(fragment)
            }
        }
    }

    private class ClearTextClickListener(
        private val view: View,
        private val throttleMillis: Long,
        private val fragment: MemberSearchFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - ClickThrottle.getLastClickTime(view) > throttleMillis || view is Checkable) {
                ClickThrottle.setLastClickTime(view, now)
                // Clearing fires afterTextChanged, which hides this icon and sets an empty query
                // that the blank filter keeps from searching, so the current results stay on
                // screen.
                fragment.mDataBinding.etSearch.setText("")
            }
        }
    }

}
