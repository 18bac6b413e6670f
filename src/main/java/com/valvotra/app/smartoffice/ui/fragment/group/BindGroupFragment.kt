/*
 * Lists the user's groups so the device given by the sn argument can be bound to one of them.
 * Loading groups by userId feeds an observer that preselects the first group and may append a
 * personal entry before submitting the list. Row taps move a single selection held in
 * selectedGroup, and Next sends that group's orgId to the view model. A true bind result shows a
 * toast and navigates on with model and sn. The footer opens the group list, and a result
 * published under CreateGroupFragment's simple name triggers a reload.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import android.widget.Checkable
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import click.bind
import com.chad.library.adapter4.QuickAdapterHelper
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo
import com.valvotra.app.smartoffice.databinding.FragmentBindGroupBinding
import com.valvotra.app.smartoffice.ui.adapter.CreateGroupFootAdapter
import com.valvotra.app.smartoffice.ui.adapter.MyGroupAdapter
import com.valvotra.app.smartoffice.viewmodel.BindGroupViewModel
import com.gyf.immersionbar.ImmersionBar
import ext.lastClickTime
import ext.navigate
import ext.navigateUp
import ext.setNavigationClick
import ext.setUpWithConcatAdapter
import ext.showToast
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.stateOf

class BindGroupFragment :
    BaseFragment<BindGroupViewModel, FragmentBindGroupBinding>() {
    private val args by navArgs<BindGroupFragmentArgs>()
    /**
     * Set by the list observer and by row taps; Next does nothing while it is null.
     */
    private var selectedGroup: UserGroupInfo? = null
    /**
     * userId is used for loading, reloading, binding and the personal entry, so all of them refer
     * to the same user.
     */
    private val userId: String by stateOf("")
    private val userName: String by stateOf("")
    private val viewModel: BindGroupViewModel by viewModel()

    private val listAdapter by lazy {
        MyGroupAdapter(ArrayList(), true)
    }
    private val footAdapter by lazy {
        CreateGroupFootAdapter()
    }

    override fun createViewModel(): BindGroupViewModel = viewModel

    override fun observeData() {
        viewModel.apply {
            // Each list update pre-selects the first group and enables Next, so the user can bind
            // without tapping a row; with no group, nothing is chosen and Next stays off.
            getGroupList().observe(this@BindGroupFragment) { groups ->
                groups.firstOrNull()?.isChecked = true
                selectedGroup = groups.firstOrNull()
                mDataBinding.btnNext.isEnabled = selectedGroup != null
                // hasSen becomes true when at least one group has orgType 1 and isSu(); only then
                // is the list submitted unchanged.
                var hasSen = false
                groups.forEach { element ->
                    if (element.orgType == 1 && element.isSu()) {
                        hasSen = true
                    }
                }
                if (hasSen) {
                    listAdapter.submitList(groups)
                } else {
                    // No personal group yet: append one for the current user
                    val personalGroup = UserGroupInfo(
                        "su",
                        "0",
                        "$userName" + "的个人组织",
                        1,
                        userId,
                        "",
                        "",
                        "",
                        null,
                        null,
                        null,
                        false
                    )
                    // The personal entry goes last and is never preselected: groups [A, B] become
                    // [A, B, personal] with A checked.
                    val needShowList: MutableList<UserGroupInfo> = ArrayList()
                    needShowList.addAll(groups)
                    needShowList.add(personalGroup)
                    listAdapter.submitList(needShowList)
                }
            }

            // Only a true result acts; a false one shows nothing and leaves this screen in place.
            getBindResult().observe(this@BindGroupFragment) { success ->
                if (success) {
                    showToast(getString(R.string.bind_success), mContext)
                    navigate(
                        BindGroupFragmentDirections.actionProductUseSetting(args.model, args.sn),
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_group
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbar.apply {
            setNavigationClick {
                navigateUp()
            }
        }

        // Footer clicks are throttled to 500 ms and open the group list with argument 0.
        footAdapter.bind(500L) { _, _, _ ->
            navigate(
                BindGroupFragmentDirections.navigationGroupList(0),
            )
        }

        // A reload runs the list observer again, which re-checks the first group and replaces
        // whatever the user had picked.
        setFragmentResultListener(CreateGroupFragment::class.java.simpleName) { _, bundle ->
            val result = bundle.getBoolean("key_is_need_update", false)
            if (result) {
                viewModel.loadUserGroups(userId)
            }
        }

        // Groups come first and the footer after them in one concatenated adapter, so positions
        // reported by listAdapter match its own items.
        mDataBinding.recycler.apply {
            setUpWithConcatAdapter(
                QuickAdapterHelper.Builder(listAdapter)
                    .build()
                    .addAfterAdapter(footAdapter)
                    .adapter,
            )
        }
        // Keeps a single choice: every checked item is unchecked and refreshed through
        // adapter.set, then the tapped item is checked. With A checked, tapping C at position 2
        // unchecks A at index 0, checks C and notifies position 2. Tapping the checked row
        // unchecks it and then checks it again.
        listAdapter.bind(500L, { adapter, view, position ->
            var lastSelectedPosition = 0
            adapter.items.forEach { element ->
                element as UserGroupInfo
                if (element.isChecked) {
                    element.isChecked = false
                    adapter.set(lastSelectedPosition, element)
                }
                lastSelectedPosition++
            }
            (adapter.items[position] as UserGroupInfo).isChecked = true
            selectedGroup = adapter.items[position] as UserGroupInfo
            mDataBinding.btnNext.isEnabled = true
            adapter.notifyItemChanged(position)
        })
        val btnNext = mDataBinding.btnNext
        btnNext.setOnClickListener {
            // Ignore repeated clicks within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            // A Checkable button passes this test on the second condition alone, so the 500 ms
            // window does not apply to it.
            if (currentTimeMillis - btnNext.lastClickTime > 500L || btnNext is Checkable) {
                btnNext.lastClickTime = currentTimeMillis
                // Binds sn to the chosen group's orgId for userId; the outcome arrives through the
                // getBindResult observer.
                selectedGroup?.let { itt ->
                    viewModel.bindDeviceToGroup(args.sn, itt.orgId, userId)
                }
            }
        }
    }

    override fun loadData() {
        // Initial load, whose result reaches the getGroupList observer set up in observeData.
        viewModel.loadUserGroups(userId)
    }

    override fun onResume() {
        super.onResume()
        // The status bar styling is applied on every resume, not once: a white bar with dark
        // icons, and the toolbar treated as the title bar.
        ImmersionBar.with(this, true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .titleBar(mDataBinding.toolbar)
            .init()
    }
}
