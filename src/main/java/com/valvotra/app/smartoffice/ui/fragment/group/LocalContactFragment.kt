/*
 * Shows the device's contacts, lets the user tick up to maxSelectCount of them and sends the
 * ticked ones, with the orgId argument, to the view model's addMembers. The current choice lives
 * in selectedMembers and is mirrored in each item's isChecked flag, the counter text and the
 * confirm button's enabled state. Both onItemClick and the search page's fragment result update
 * all of these. loadData starts the contact search, and the contacts observer fills the adapter
 * and ends the loading state that initView shows. The addErrors observer either reports the
 * failure count or closes the page.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.valvotra.app.smartoffice.ui.fragment.group

import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import args.argument
import com.chad.library.adapter4.BaseQuickAdapter
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.LocalContactData
import com.valvotra.app.smartoffice.databinding.FragmentLocalContactBinding
import com.valvotra.app.smartoffice.ui.adapter.LocalContactAdapter
import com.valvotra.app.smartoffice.viewmodel.LocalContactViewModel
import com.afollestad.materialdialogs.MaterialDialog
import h5.c
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import util.initToolbar
import util.navigateBack
import util.navigateTo
import util.setupList
import util.setupTitle
import util.showToast
import util.singleClick

// 本地通讯录选择页
class LocalContactFragment :
    BaseFragment<LocalContactViewModel, FragmentLocalContactBinding>() {

    /**
     * Resolved from Koin against this fragment's own viewModelStore, so the instance is tied to
     * that store; NONE means the first access takes no lock.
     */
    private val viewModel: LocalContactViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val owner: ViewModelStoreOwner = this
        resolveViewModel(
            LocalContactViewModel::class,
            owner.viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }
    /**
     * The cap used by the counter text and by the add check in onItemClick.
     */
    private val maxSelectCount: Int = 50
    /**
     * Read from the fragment arguments and sent as "org_id" with the selection.
     */
    private val orgId by argument("")
    private val adapter: LocalContactAdapter by lazy {
        LocalContactAdapter(arrayListOf())
    }

    private val layoutManager by lazy {
        LinearLayoutManager(activity)
    }

    /**
     * Holds the checked LocalContactData objects; removal and the re-sync after a search both
     * compare entries with equals.
     */
    private val selectedMembers = mutableListOf<LocalContactData>()


    /**
     * Hands BaseFragment the same lazy instance this class uses, so both share one view model.
     */
    override fun createViewModel(): LocalContactViewModel = viewModel

    override fun observeData() {
        // Each emission replaces the whole list and ends the loading state started at the end of
        // initView.
        viewModel.contacts.observe(this) {
            hideLoading()
            adapter.submitList(it)
        }

        // A null or empty list counts as success; any entries count as failures.
        viewModel.addErrors.observe(this) { errorList ->

            if (!errorList.isNullOrEmpty()) {

                val dialog =
                        MaterialDialog(mContext).cancelable(true)
                            .cancelOnTouchOutside(true).cornerRadius(8f).customView(
                        R.layout.dialog_one_button, null, false, true, false, false
                    ).lifecycleOwner(
                    this
                )

                dialog.getCustomView()?.let { view ->
                    view.findViewById<TextView>(R.id.tv_operate).apply {
                        text = getString(R.string.know)
                        singleClick(500L) {
                            dialog.dismiss()
                        }
                    }

                    view.findViewById<TextView>(R.id.tv_content).apply {
                        // With three failures, the text is "3" followed by the
                        // batch_add_error_hint string.
                        text = errorList.size.toString() + getString(R.string.batch_add_error_hint)
                    }
                }

                dialog.show()

            } else {

                showToast(getString(R.string.add_member_success), mContext)

                // After a full success the page closes, so the selection is not kept.
                navigateBack()
            }
        }


    }

    override fun getLayoutId(): Int = R.layout.fragment_local_contact

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.layoutToolbar.toolbar.apply {

            initToolbar(this)
            setupTitle(
                getString(R.string.select_contact), mDataBinding.layoutToolbar.tvTitle
            ) {
                navigateBack()
            }
        }

        // Starts the counter at "：0/50"; onItemClick and the search result rewrite it in the same
        // format.
        mDataBinding.tvSelect.text = getString(R.string.has_select) + "：0/" + maxSelectCount
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_member, null)
        emptyView.findViewById<TextView>(R.id.tv_empty).text =
            getString(R.string.no_data)
        emptyView.findViewById<ImageView>(R.id.iv_empty)
            .setImageResource(R.drawable.img_empty_member)
        // Registers the empty-list view as the adapter's state view; the next line turns it on.
        adapter.stateView = emptyView
        adapter.isStateViewEnable = true
        mDataBinding.ryLocalContacts.setupList(layoutManager, adapter)

        c.c(
            adapter,
            500L,
            ::onItemClick
        )

        mDataBinding.btnConfirm.singleClick(500L) {
            // A tap with nothing selected sends nothing; otherwise the map carries the org id and
            // the selected objects.
            if (selectedMembers.isNotEmpty()) {
                val param = hashMapOf<String, Any?>(
                    "org_id" to orgId,
                    "member_list" to selectedMembers
                )
                viewModel.addMembers(param)
            }
        }
        // Passes the current selection as an array so the search page can start from it.
        mDataBinding.layoutSearch.singleClick(500L) {
            navigateTo(
                LocalContactFragmentDirections
                    .actionSelectMembers(selectedMembers.toTypedArray())
            )
        }

        // The request key is the search fragment's simple class name, so both sides must use that
        // string. A non-empty "key_select_member" list replaces the whole selection; a missing or
        // empty one leaves it unchanged.
        setFragmentResultListener(
            requestKey = LocalContactSearchFragment::class.java.simpleName,
            listener = { _, bundle ->
                val result =
                    bundle.getParcelableArrayList<LocalContactData>("key_select_member")
                if (!result.isNullOrEmpty()) {
                    selectedMembers.clear()
                    selectedMembers.addAll(result)

                    mDataBinding.tvSelect.text = getString(R.string.has_select) + "：" + selectedMembers.size + "/" + maxSelectCount
                    if (selectedMembers.isNotEmpty()) {
                        mDataBinding.tvSelect.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.text_color
                            )
                        )
                    } else {
                        mDataBinding.tvSelect.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.disable_text_color
                            )
                        )
                    }

                    mDataBinding.btnConfirm.isEnabled = selectedMembers.isNotEmpty()

                    // 根据搜索页返回的选中成员同步列表勾选状态
                    adapter.items.forEachIndexed { index, localContactData ->
                        (adapter.items[index] as LocalContactData).isChecked = false
                        // Each row is first unchecked, then checked again if it equals (==, not
                        // identity) any returned member; this costs rows × selected comparisons.
                        selectedMembers.forEach {
                            if (adapter.items[index] ==  it) {
                                (adapter.items[index] as LocalContactData).isChecked = true
                            }
                        }
                    }

                    // Any row may have changed, so the whole list is redrawn.
                    adapter.notifyDataSetChanged()
                }

                if (bundle.getBoolean("key_is_need_update", false)) {
                    // This flag closes this page even when no selection came back.
                    navigateBack()
                }
            }
        )

        // Paired with hideLoading in the contacts observer, which runs once loadData's search
        // emits.
        showLoading()
    }

    /**
     * Toggles the tapped row. At 50 selected, tapping an unchecked row only shows the limit toast,
     * while the counter, colour and button are still refreshed.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val item = adapter.getItem(position) as LocalContactData?
        if (item != null) {

            if (!item.isChecked) {
                // The cap applies only to adding; unchecking is always allowed.
                if (selectedMembers.size < maxSelectCount) {
                    item.isChecked = true
                    selectedMembers.add(item)
                } else {
                    showToast(
                        getString(R.string.exceeding_limit),
                        mContext
                    )
                }
            } else {
                item.isChecked = false
                // Removes the first entry equal to the item.
                selectedMembers.remove(item)
            }

            mDataBinding.tvSelect.text = getString(R.string.has_select) + "：" + selectedMembers.size + "/" + maxSelectCount

            if (selectedMembers.isNotEmpty()) {
                mDataBinding.tvSelect.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.text_color
                    )
                )
            } else {
                mDataBinding.tvSelect.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.disable_text_color
                    )
                )
            }

            mDataBinding.btnConfirm.isEnabled = selectedMembers.isNotEmpty()

            // Only the tapped row is redrawn, since no other row's state changed.
            adapter.notifyItemChanged(position)
        }

    }
    override fun loadData() {
        // Passes the context to the view model; results come back through the contacts observer.
        viewModel.searchContacts(mContext)
    }
}
