/*
 * Shows an organization's profile and lets the user edit its name, size, scene, industry and area,
 * saving after each single change. loadData asks GroupInfoViewModel for the record of orgId, and
 * observeData copies the reply into groupDetail and fills the labels. Each edit path writes into
 * groupDetail, updates its label and calls submitGroupInfo, which sends the whole record as one
 * map. The edit paths are two bottom-sheet wheel pickers plus results that the name, industry and
 * area screens send back through fragment result listeners. An edit made before the first record
 * arrives changes only the label, because groupDetail is still null and nothing is submitted.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.GroupDetail
import com.valvotra.app.smartoffice.databinding.FragmentGroupInfoBinding
import com.valvotra.app.smartoffice.ui.fragment.tools.EditNameFragment
import com.valvotra.app.smartoffice.ui.widget.view.OneItemWheelPickerView
import com.valvotra.app.smartoffice.viewmodel.GroupInfoViewModel

import config.Constant
import delegate.argument
import ext.debounceClick
import ext.initToolbar
import ext.navigate
import ext.navigateBack
import ext.navigateById
import ext.setupTitle
import ext.showToast

import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupInfoFragment :
    BaseFragment<GroupInfoViewModel, FragmentGroupInfoBinding>() {

    /**
     * Organization id taken from the fragment arguments; it is both the key for the fetch and the
     * org_id sent with every update.
     */
    private val orgId: String by argument("")

    /**
     * Latest record from the view model. Edit handlers change it in place and submitGroupInfo
     * reads it, so it stays null until the first fetch has been observed.
     */
    private var groupDetail: GroupDetail? = null

    val groupInfoVM by viewModel<GroupInfoViewModel>()

    val args by navArgs<GroupInfoFragmentArgs>()

    /**
     * Choices for the scene picker. The chosen label itself is stored as scene, whereas the size
     * picker stores a key of Constant.GROUP_SIZE.
     */
    private val groupSceneList = arrayListOf("企业写字楼", "餐饮门店", "学校/教培机构", "政府部门", "工厂/园区", "建筑工地", "其他")

    override fun getLayoutId() = R.layout.fragment_group_info

    override fun observeData() {
        // Each emission replaces groupDetail, so edits not yet submitted are overwritten by the
        // new record.
        groupInfoVM.observeGroupDetail.observe(this) {
            groupDetail = it
            with(mDataBinding.tvGroupName) {
                text = it.orgName
                setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
            }
            // Size arrives as a key into Constant.GROUP_SIZE. A key with no entry leaves the label
            // as the layout set it.
            if (!it.size.isNullOrBlank()) {
                val sizeStr = Constant.GROUP_SIZE[it.size]
                if (sizeStr != null) {
                    with(mDataBinding.tvGroupSize) {
                        text = sizeStr.trim()
                        setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                    }
                }
            }

            if (!it.scene.isNullOrBlank()) {
                with(mDataBinding.tvGroupScene) {
                    text = it.scene
                    setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                }
            }
            if (!it.industryCategory.isNullOrBlank()) {
                with(mDataBinding.tvGroupIndustry) {
                    // Only industryCategory is tested. The label joins category and item with a
                    // dash, so category A and item B show as A-B.
                    text = it.industryCategory + "-" + it.industryItem
                    setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                }
            }
            if (!it.area.isNullOrBlank()) {
                with(mDataBinding.tvGroupArea) {
                    // Spaces are stripped from the area before the address is appended, and a null
                    // address adds nothing. For example, area "X Y" and address "Z1" show as
                    // "XYZ1".
                    val text2 = it.area!!.replace(" ", "") + (it.address ?: "")
                    text = text2
                    setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                }
            }
        }
        // Fires after updateGroupInfo reports completion, once per emission.
        groupInfoVM.observeUpdateDone.observe(this) {
            showToast(getString(R.string.update_success), mContext)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(mDataBinding.includeTitle.toolbar) {
            this@GroupInfoFragment.initToolbar(this)
            setupTitle("企业详情", mDataBinding.includeTitle.tvTitle) {
                this@GroupInfoFragment.navigateBack()
            }
        }

        with(mDataBinding) {
            // The certification block is shown only when the navigation argument says the
            // organization has no certificate.
            layoutCertify.visibility = if (args.hasCert) View.GONE else View.VISIBLE
            clGroupScene.debounceClick {
                val commonDialog =
                    MaterialDialog(mContext, BottomSheet(LayoutMode.WRAP_CONTENT))
                // Tying the dialog to the fragment's lifecycle lets the library dismiss it when
                // the fragment is destroyed.
                commonDialog.lifecycleOwner(this@GroupInfoFragment)
                commonDialog.customView(
                    R.layout.dialog_group_size,
                    scrollable = true,
                    noVerticalPadding = true,
                    horizontalPadding = false
                )
                commonDialog.getCustomView()?.run {
                    with(findViewById<OneItemWheelPickerView>(R.id.wheel_picker_one).adapter) {
                        // Every picker row carries the label once as written and once trimmed.
                        values = (groupSceneList.map {
                            OneItemWheelPickerView.Item("$it", "${it.trim()}")
                        })
                    }
                    findViewById<TextView>(R.id.tv_cancel).debounceClick {
                        commonDialog.dismiss()
                    }
                    findViewById<TextView>(R.id.tv_confirm).debounceClick()
                    {
                        with(mDataBinding.tvGroupScene) {
                            // The selected index is read at confirm time and used on the same list
                            // that filled the picker, so groupSceneList and the picker rows must
                            // keep the same order.
                            text = groupSceneList[this@run.findViewById<OneItemWheelPickerView>(R.id.wheel_picker_one).getSelectedIndex()].trim()
                            setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                        }
                        // The stored scene is the untrimmed list entry, while the label shows the
                        // trimmed one.
                        groupDetail?.scene = groupSceneList[this@run.findViewById<OneItemWheelPickerView>(R.id.wheel_picker_one).getSelectedIndex()]
                        submitGroupInfo()
                        commonDialog.dismiss()
                    }
                }
                commonDialog.show()
            }

            clGroupSize.debounceClick {
                val commonDialog =
                    MaterialDialog(mContext, BottomSheet(LayoutMode.WRAP_CONTENT))
                commonDialog.lifecycleOwner(this@GroupInfoFragment)
                commonDialog.customView(
                    R.layout.dialog_group_size,
                    scrollable = true,
                    noVerticalPadding = true,
                    horizontalPadding = false
                )
                commonDialog.getCustomView()?.run {
                    with(findViewById<OneItemWheelPickerView>(R.id.wheel_picker_one).adapter) {
                        // Rows come from the map's values in iteration order. The confirm handler
                        // depends on keys and values lining up in that same order to turn a row
                        // index back into a size key.
                        values = (Constant.GROUP_SIZE.values.map {
                            OneItemWheelPickerView.Item("$it", "${it.trim()}")
                        })
                    }
                    findViewById<TextView>(R.id.tv_cancel).debounceClick {
                        commonDialog.dismiss()
                    }
                    findViewById<TextView>(R.id.tv_confirm).debounceClick()
                    {
                        with(mDataBinding.tvGroupSize) {
                            text = Constant.GROUP_SIZE.values.toList()[this@run.findViewById<OneItemWheelPickerView>(R.id.wheel_picker_one).getSelectedIndex()].trim()
                            setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                        }
                        // Row i maps back to the i-th key. Picking row 2, for example, stores
                        // keys.toList()[2], the key whose value was shown on row 2.
                        groupDetail?.size = Constant.GROUP_SIZE.keys.toList()[this@run.findViewById<OneItemWheelPickerView>(R.id.wheel_picker_one).getSelectedIndex()]
                        submitGroupInfo()
                        commonDialog.dismiss()
                    }
                }
                commonDialog.show()
            }

            clGroupIndustry.debounceClick {
                this@GroupInfoFragment.navigateById(
                    R.id.action_groupInfoFragment_to_groupIndustryFragment
                )
            }

            // Listens for the result that the name editor posts under its class's simple name.
            // Only a non-null name updates the label and triggers a save.
            setFragmentResultListener(EditNameFragment::class.java.simpleName) { _, result ->
                result.getString("key_edit_name")?.let {
                    mDataBinding.tvGroupName.text = it
                    groupDetail?.orgName = it
                    submitGroupInfo()
                }
            }

            clGroupName.debounceClick {
                val name = mDataBinding.tvGroupName.text.toString()
                val editName = getString(R.string.edit_group_name)

                // Opens the text input screen prefilled with the text currently shown for the
                // name.
                val action = GroupInfoFragmentDirections.toTextInput(50, name, "", editName)
                this@GroupInfoFragment.navigate(action)
            }

            // Missing result keys become empty strings, so both industry fields are always
            // overwritten, possibly with empty values that are still submitted.
            setFragmentResultListener(GroupIndustryFragment::class.java.simpleName) { _, result ->
                groupDetail?.industryCategory = result.getString("key_group_industry", "")
                groupDetail?.industryItem = result.getString("key_group_industry_second", "")
                with(mDataBinding.tvGroupIndustry) {
                    text = result.getString("key_group_industry", "") + "-" + result.getString("key_group_industry_second", "")
                    setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                }
                submitGroupInfo()
            }

            clGroupArea.debounceClick {
                // A null or blank area or address is passed to the area screen as an empty string.
                val areaStr = groupDetail?.area?.takeIf { it.isNotBlank() } ?: ""
                val addressStr = groupDetail?.address?.takeIf { it.isNotBlank() } ?: ""

                this@GroupInfoFragment.navigate(GroupInfoFragmentDirections.toGroupArea(areaStr, addressStr))
            }

            setFragmentResultListener(GroupAreaFragment::class.java.simpleName) { _, result ->
                groupDetail?.area = result.getString("key_group_area", "")
                groupDetail?.address = result.getString("key_group_address", "")
                with(mDataBinding.tvGroupArea) {
                    // Uses the same space-stripping and concatenation as the observer so that both
                    // paths show the same text.
                    text = result.getString("key_group_area", "").replace(" ", "") + result.getString("key_group_address", "")
                    setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                }
                submitGroupInfo()
            }

            tvCertify.debounceClick {
                this@GroupInfoFragment.navigate(GroupInfoFragmentDirections.toSelectIndustry(0))
            }

            tvCertifyDesc.debounceClick {
                this@GroupInfoFragment.navigate(GroupInfoFragmentDirections.toDeviceWebView(Constant.getDomain() + "eplus/docs/other/faresfuwu#5%E4%BC%81%E4%B8%9A%E8%AE%A4%E8%AF%81"))
            }
        }
    }

    override fun loadData() {
        // The reply arrives through observeGroupDetail, which observeData must already be
        // watching.
        groupInfoVM.fetchGroupInfo(orgId)
    }

    /**
     * Hands the base class the same Koin-provided instance the fragment uses, so both observe one
     * view model.
     */
    override fun createViewModel(): GroupInfoViewModel = groupInfoVM

    /**
     * Builds the update from groupDetail and does nothing while it is null. org_id and org_name
     * are always put in the map. Each other field is added only when non-null, so a null field is
     * left out rather than sent as empty. A blank string is still sent.
     */
    private fun submitGroupInfo() {
        with(groupDetail) {
            if (this != null) {
                val map = hashMapOf("org_id" to orgId, "org_name" to orgName)
                area?.let {
                    map.put("area", it)
                }
                address?.let {
                    map.put("address", it)
                }

                industryCategory?.let {
                    map.put("industry_category", it)
                }
                industryItem?.let {
                    map.put("industry_item", it)
                }
                size?.let {
                    map.put("size", it)
                }
                scene?.let {
                    map.put("scene", it)
                }
                // Completion comes back through observeUpdateDone, which shows the success toast.
                groupInfoVM.updateGroupInfo(map)
            }

        }

    }
}
