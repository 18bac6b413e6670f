/*
 * Searches the devices bound to an organisation and lets the user either open one or hand it back
 * to the calling screen. Each edit of the search field writes into queryState, and initData
 * collects that flow after a pause, dropping blank text, and calls loadBoundDevices. observeData
 * then pushes the returned rows into the adapter. The nav argument isNeedGoBack decides what a row
 * tap does, and a result from DeviceInfoFragment can also pop this screen.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import adapterext.setOnDebouncedItemClick
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentDeviceSearchBinding
import com.valvotra.app.smartoffice.ui.adapter.DeviceAdapter
import com.valvotra.app.smartoffice.ui.widget.recycler.SpaceItemDecoration
import com.valvotra.app.smartoffice.viewmodel.DeviceListViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import storage.StateFactory
import util.DensityUtils
import viewext.clicks
import viewext.closeInput
import viewext.init
import viewext.navigate
import viewext.navigateBack
import viewext.showInput

class DeviceSearchFragment : BaseFragment<DeviceListViewModel, FragmentDeviceSearchBinding>() {

    private val viewModel: DeviceListViewModel by viewModel()

    /**
     * Starts empty, and the blank filter in initData drops that first value, so no search runs on
     * open. A StateFlow also ignores a value equal to the current one, so setting the same text
     * again does not start a new request.
     */
    private val queryState = MutableStateFlow("")

    private val orgId: String by StateFactory.stateOf("")

    private val layoutManager by lazy {
        LinearLayoutManager(activity)
    }
    private val itemDecoration by lazy {
        SpaceItemDecoration(DensityUtils.dpToPx(activity as Context, 12f))
    }

    private val args by navArgs<DeviceSearchFragmentArgs>()

    private val adapter by lazy {
        DeviceAdapter(arrayListOf())
    }

    override fun createViewModel(): DeviceListViewModel {
        return viewModel
    }

    override fun observeData() {
        viewModel.boundDevices.observe(this) {
            adapter.submitList(it.rows)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_search
    }

    override fun initView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this, true)
        immersionBar.apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            titleBar(mDataBinding.layoutSearch)
            navigationBarColor(R.color.white)
            init()
        }

        // The inflated view is passed with a null parent. The adapter shows it once stateView is
        // enabled, with the no-device text and image.
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_member, null)
        emptyView.findViewById<TextView>(R.id.tv_empty).text = getString(R.string.no_device)
        emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.img_empty_box)
        adapter.stateView = emptyView
        adapter.isStateViewEnable = true
        mDataBinding.ryDevice.init(layoutManager, adapter).addItemDecoration(itemDecoration)

        mDataBinding.ivDelete.clicks(500L) { mDataBinding.etSearch.setText("") }
        mDataBinding.tvCancel.clicks(500L) { navigateBack() }
        mDataBinding.etSearch.apply {
            showInput()
            doAfterTextChanged {
                // A null Editable becomes "", which the blank filter then drops. The clear
                // button's visibility only changes when the Editable is non-null.
                queryState.value = (it ?: "").toString()
                if (it != null) {
                    if (it.isNotEmpty()) {
                        mDataBinding.ivDelete.isVisible = true
                    } else {
                        mDataBinding.ivDelete.isGone = true
                    }
                }
            }
            // Tapping the keyboard's search key only hides the keyboard, because the query is
            // already sent by the debounced flow. Returning false leaves the action unconsumed.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mActivity.closeInput()
                }
                false
            }
        }

        adapter.setOnDebouncedItemClick(500L) { _, _, position ->
            if (!args.isNeedGoBack) {
                // The row is read from adapter.items at tap time, so position must match the list
                // currently submitted.
                navigate(
                    DeviceSearchFragmentDirections.actionDeviceSearchToDeviceInfo(
                        adapter.items[position].model, adapter.items[position].sn
                    )
                )
            } else {// 返回
                // In pick mode the chosen item goes back under this class's simple name, with the
                // key "key_select_device". The previous screen needs a listener registered under
                // that same key string to receive it.
                navigateBack()
                setFragmentResult(
                    DeviceSearchFragment::class.java.simpleName,
                    Bundle().apply {
                        putParcelable("key_select_device", adapter.items[position])
                    }
                )
            }
        }

        // When the device info screen sends key_is_need_back_update as true, this screen closes
        // too. This returns the user past the search as well.
        setFragmentResultListener(DeviceInfoFragment::class.java.simpleName) { _, bundle ->
            val needBack = bundle.getBoolean("key_is_need_back_update", false)
            if (needBack) {
                navigateBack()
            }
        }
    }

    override fun initData() {
        // Search once the input has settled, skipping blank queries
        lifecycleScope.launch {
            // For example, typing "ab" and then "abc" within 500 ms sends one request, for "abc".
            // Clearing the field sends nothing, so the list keeps its last results.
            queryState
                .debounce(timeoutMillis = 500L)
                .filterNot { key -> key.isBlank() }
                .collect {
                    viewModel.loadBoundDevices(
                        hashMapOf<String, Any>().apply {
                            put("org_id", orgId)
                            put("query_str", it)
                            // Page 0 with size 500 fetches up to 500 matches in a single request,
                            // and this screen asks for no further pages.
                            put("page", 0)
                            put("size", 500)
                            // group_id is only sent when a non-blank group was passed in, which
                            // limits the search to that group.
                            if (args.groupId.isNotBlank()) {
                                put("group_id", args.groupId)
                            }
                        }
                    )
                }
        }
    }
}
