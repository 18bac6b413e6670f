/*
 * Lets the user search contacts, tick up to 50 of them, and either send them in an add-members
 * request or hand the ticks back to the previous screen. Typed text goes into a StateFlow, which
 * initData debounces and passes to searchContacts. The contacts LiveData observed in observeData
 * re-ticks already selected entries before the list is shown. The selectedContacts list is the
 * shared state: it is seeded from nav args, changed by row clicks, put in the add request and
 * returned as a fragment result.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import b8.state
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.LocalContactData
import com.valvotra.app.smartoffice.databinding.FragmentLocalContactSearchBinding
import com.valvotra.app.smartoffice.ext.addBackPressedCallback
import com.valvotra.app.smartoffice.ui.adapter.LocalContactAdapter
import com.valvotra.app.smartoffice.viewmodel.LocalContactViewModel
import com.gyf.immersionbar.ImmersionBar
import h5.onItemClick
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.NavigationHelper
import util.ToastUtils
import util.ToolbarHelper
import y6.singleClick

class LocalContactSearchFragment :
    BaseFragment<LocalContactViewModel, FragmentLocalContactSearchBinding>() {

    private val viewModel: LocalContactViewModel by viewModel()
    /**
     * The cap is enforced only in the row click handler; the counter text shows it as the
     * denominator.
     */
    private val maxSelectCount = 50
    /**
     * Membership checks here (contains, indexOf, remove) use LocalContactData equality, not
     * identity, so an entry from nav args matches an equal item in a later search result.
     */
    private val selectedContacts = arrayListOf<LocalContactData>()
    private val orgId: String by state("")
    val navArgs: LocalContactSearchFragmentArgs by navArgs()

    // 使用 StateFlow 管理搜索输入
    private val searchFlow = MutableStateFlow("")

    // 保存返回按钮回调的引用
    private lateinit var dispatch: OnBackPressedCallback

    private val adapter by lazy { LocalContactAdapter(arrayListOf()) }

    private val layoutManager by lazy {
        LinearLayoutManager(activity)
    }

    override fun createViewModel(): LocalContactViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_local_contact_search
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置状态栏
        ImmersionBar.with(this, true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .titleBar(mDataBinding.layoutList)
            .navigationBarColor(R.color.white)
            .init()

        // 设置 RecyclerView
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_member, null)
        emptyView.findViewById<TextView>(R.id.tv_empty).text = getString(R.string.no_data)
        emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.img_empty_member)
        adapter.stateView = emptyView
        adapter.isStateViewEnable = true
        ToolbarHelper.setupRecyclerView(mDataBinding.ryLocalContacts, layoutManager, adapter)

        // 设置搜索框和软键盘
        val searchInput = mDataBinding.searchInput
        ToolbarHelper.showKeyboard(searchInput)
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null edit becomes the empty string, which the blank filter in initData drops,
                // so clearing the box leaves the last results on screen.
                searchFlow.value = (s ?: "").toString()
                if (s != null) {
                    mDataBinding.clearIcon.isVisible = s.isNotEmpty() // 根据输入内容显示清除按钮
                }
            }
        })
        searchInput.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }

        // 从参数中获取已选择的联系人
        navArgs.selectContacts?.let {
            selectedContacts.addAll(it)
        }
        mDataBinding.emptyText.apply {
            // For example, with 3 contacts passed in, this shows the has_select text followed by
            // "：3/50" in the normal text colour, while 0 uses the disabled colour.
            text = getString(R.string.has_select) + "：${selectedContacts.size}/${maxSelectCount}"
            if (selectedContacts.isNotEmpty()) {
                setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
            } else {
                setTextColor(ContextCompat.getColor(mContext, R.color.disable_text_color))
            }
        }

        // 设置清除按钮点击事件
        mDataBinding.clearIcon.singleClick(500L) {
            mDataBinding.searchInput.setText("")
        }

        // 添加返回按钮拦截处理
        dispatch = mContext.addBackPressedCallback(this) {
            returnSelectedMembers()
            true
        }

        // 设置标题点击事件
        mDataBinding.titleText.singleClick(500L) {
            returnSelectedMembers()
        }

        // 添加成员按钮初始状态和点击事件
        mDataBinding.searchButton.isEnabled = selectedContacts.isNotEmpty()
        mDataBinding.searchButton.singleClick(500L) {
            if (selectedContacts.isNotEmpty()) {
                // The request carries orgId and the live selectedContacts list under the keys the
                // view model receives.
                val addMemberReq = hashMapOf(
                    "org_id" to orgId,
                    "member_list" to selectedContacts,
                )
                viewModel.addMembers(addMemberReq)
            }
        }

        // 设置列表项点击事件
        adapter.onItemClick(500L) { adapter, _, position ->
            val item = adapter.getItem(position) as LocalContactData? ?: return@onItemClick
            // An unticked row is added only while fewer than 50 are selected; at 50 a toast is
            // shown and the row stays unticked. A ticked row is unticked and removed by equality.
            if (!item.isChecked) {
                if (selectedContacts.size < maxSelectCount) {
                    item.isChecked = true
                    selectedContacts.add(item)
                } else {
                    ToastUtils.show(getString(R.string.exceeding_limit), mContext)
                }
            } else {
                item.isChecked = false
                selectedContacts.remove(item)
            }
            mDataBinding.emptyText.apply {
                text = getString(R.string.has_select) + "：${selectedContacts.size}/${maxSelectCount}"
                if (selectedContacts.isNotEmpty()) {
                    setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                } else {
                    setTextColor(ContextCompat.getColor(mContext, R.color.disable_text_color))
                }
            }
            mDataBinding.searchButton.isEnabled = selectedContacts.isNotEmpty()
            // Only the clicked row is redrawn; the counter and button were updated just above.
            adapter.notifyItemChanged(position) // 更新 UI
        }
    }

    override fun initData() {
        // 使用 lifecycleScope 和 StateFlow 启动搜索
        lifecycleScope.launch {
            // For example, typing "ab" then "abc" within 500 ms searches only "abc", and
            // whitespace-only text never reaches searchContacts.
            searchFlow
                .debounce(500) // 500ms 防抖
                .filter { it.isNotBlank() } // 忽略空白字符串
                .collect { query ->
                    viewModel.searchContacts(mContext, query)
                }
        }
    }

    override fun onPause() {
        super.onPause()
        // The callback is off while paused and on again in onResume, so it intercepts back only
        // while this fragment is resumed.
        dispatch.isEnabled = false // 禁用当前 OnBackPressedCallback
    }

    override fun onResume() {
        super.onResume()
        dispatch.isEnabled = true // 启用 OnBackPressedCallback
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only hides the keyboard; the search itself comes from text changes. Returning false
        // leaves the action unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ToolbarHelper.hideKeyboard(mContext)
        }
        return false
    }

    private fun returnSelectedMembers() {
        // Navigation happens before the result is set. The result key is this class's simple name,
        // the same key the success path below uses, so one listener receives either the selection
        // or the update flag.
        NavigationHelper.goBack(this) // 返回上一页
        // 传递选中的联系人数据
        val key = LocalContactSearchFragment::class.java.simpleName
        val bundle =
            Bundle().apply { putParcelableArrayList("key_select_member", selectedContacts) }
        setFragmentResult(key, bundle)
    }

    override fun observeData() {
        // A null list is ignored. Before submitting, each selected contact found in the new list
        // gets its matching element's isChecked set, so ticks survive a new search. Other items
        // keep whatever isChecked value they arrived with.
        viewModel.contacts.observe(this) { contacts ->
            if (contacts == null) return@observe
            // 在添加数据源之前检查是否有checked数据，保证选中不丢失
            selectedContacts.forEach {
                if (contacts.contains(it)) {
                    contacts[contacts.indexOf(it)].isChecked = true
                }
            }
            adapter.submitList(contacts)
        }

        viewModel.addErrors.observe(this) { addErrors ->
            if (!addErrors.isNullOrEmpty()) {
                val dialog = MaterialDialog(mContext)
                    .cancelable(true)
                    .cancelOnTouchOutside(true)
                    .cornerRadius(8F)
                    .customView(R.layout.dialog_one_button, noVerticalPadding = true)
                    .lifecycleOwner(this)
                dialog.getCustomView()?.let {
                    it.findViewById<TextView>(R.id.tv_operate).apply {
                        text = getString(R.string.know)
                        singleClick(500L) {
                            dialog.dismiss()
                        }
                    }
                    it.findViewById<TextView>(R.id.tv_content).apply {
                        // For example, 2 failed entries give "2" directly followed by the
                        // batch_add_error_hint text.
                        text = addErrors.size.toString() + getString(R.string.batch_add_error_hint)
                    }
                }
                dialog.show()
            } else {
                ToastUtils.show(getString(R.string.add_member_success), mContext)
                NavigationHelper.goBack(this) // 返回上一页
                // 通知上一页需要刷新
                val key = LocalContactSearchFragment::class.java.simpleName
                val bundle =
                    Bundle().apply { putBoolean("key_is_need_update", true) }
                setFragmentResult(key, bundle)
            }
        }
    }
}
