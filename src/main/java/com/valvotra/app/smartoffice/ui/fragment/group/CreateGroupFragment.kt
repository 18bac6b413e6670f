/*
 * Collects the details for creating a new group or upgrading an existing one, then submits them
 * through CreateGroupViewModel. Industry and address come back from child screens as fragment
 * results, while scene and size come from bottom-sheet wheel pickers. Each input path stores its
 * value in a field, updates its label and calls refreshSubmitEnabled, so the confirm button tracks
 * which required fields are filled. The confirm click turns the fields into a string map for
 * createGroup or updateGroup. observeData reacts to the result: a create returns to the previous
 * screen, and an upgrade clears the session and restarts MainActivity.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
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
import com.valvotra.app.smartoffice.databinding.FragmentCreateGroupBinding
import com.valvotra.app.smartoffice.ext.addBackPressedCallback
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.widget.view.OneItemWheelPickerView
import com.valvotra.app.smartoffice.viewmodel.CreateGroupViewModel
import storage.AppSession
import common.valueDelegate
import constant.Constant
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.initToolbar
import util.navigate
import util.navigateBack
import util.navigateTo
import util.setupTitle
import util.showToast
import util.singleClick

class CreateGroupFragment : BaseFragment<CreateGroupViewModel, FragmentCreateGroupBinding>() {

    /**
     * The type argument picks the mode: 0 means create, and any other value means upgrade. It sets
     * both the toolbar title and which view-model call the confirm button makes.
     */
    private val mArgs: CreateGroupFragmentArgs by navArgs()

    /**
     * A coordinate of 0.0 means no location has been picked yet, and the confirm handler leaves
     * that key out of the request.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * Assigned in initView and toggled in onResume and onPause, so initView must run before
     * onResume reads this lateinit field.
     */
    private lateinit var dispatch: OnBackPressedCallback

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_group;
    }

    private val orgId by valueDelegate("")
    private var orgName by valueDelegate("")
    private val viewModel: CreateGroupViewModel by viewModel()

    private var area = ""
    private var address = ""
    private var industryCategory = ""
    private var industryItem = ""
    private var size = ""
    private var scene = ""

    /**
     * The scene picker shows these entries in this order. The selected index maps straight back
     * into this list, so the picker and the list must keep the same order.
     */
    private val groupSceneList = arrayListOf<String>("企业写字楼", "餐饮门店", "学校/教培机构", "政府部门", "工厂/园区", "建筑工地", "其他")

    override fun initView(savedInstanceState: Bundle?) {
        val title = if (mArgs.type == 0) getString(R.string.create_group) else getString(R.string.upgrade_group)
        initToolbar(mDataBinding.layoutToolbar.toolbar)
        mDataBinding.layoutToolbar.toolbar.setupTitle(
            title,
            mDataBinding.layoutToolbar.title
        ) {
           notifyBackUpdate()
        }
        // The system back button and the toolbar back arrow both go through notifyBackUpdate.
        // Returning true appears to mark the back press as handled.
        dispatch = mActivity.addBackPressedCallback(this) {
            notifyBackUpdate()
            true
        }
        mDataBinding.layoutGroupIndustry.singleClick {
            navigate(R.id.action_createGroupFragment_to_groupIndustryFragment)
        }
        // The industry screen returns a category and an item. The label joins them with a hyphen,
        // so category "A" and item "B" show as "A-B".
        setFragmentResultListener(GroupIndustryFragment::class.java.simpleName) { _, result ->
            industryCategory = result.getString(Constant.KEY_GROUP_INDUSTRY, "")
            industryItem = result.getString(Constant.KEY_GROUP_INDUSTRY_SECOND, "")
            mDataBinding.tvGroupIndustry.text = result.getString(Constant.KEY_GROUP_INDUSTRY, "") +
                    "-" + result.getString(Constant.KEY_GROUP_INDUSTRY_SECOND, "")
            mDataBinding.tvGroupIndustry.setTextColor(ContextCompat.getColor(mActivity,
                R.color.text_color))
            refreshSubmitEnabled()
        }
        mDataBinding.layoutGroupAddress.singleClick {
            // Passes the current area and address in, so the area screen can start from the
            // previous pick.
            navigateTo(
                CreateGroupFragmentDirections.actionCreateGroupFragmentToGroupAreaFragment(
                    area, address
                )
            )
        }
        // The label drops spaces from the area and then appends the address, so area "X Y" with
        // address "Z" shows "XYZ". The stored area keeps its spaces for the request and for the
        // next visit to the area screen.
        setFragmentResultListener(GroupAreaFragment::class.java.simpleName) { _, result ->
            longitude = result.getDouble("key_group_longitude", 0.0)
            latitude = result.getDouble("key_group_latitude", 0.0)
            area = result.getString(Constant.KEY_GROUP_AREA, "")
            address = result.getString(Constant.KEY_GROUP_ADDRESS, "")
            mDataBinding.tvGroupAddress.text = result.getString(Constant.KEY_GROUP_AREA, "").replace(" ", "") +
                    result.getString(Constant.KEY_GROUP_ADDRESS, "")
            mDataBinding.tvGroupAddress.setTextColor(ContextCompat.getColor(mActivity,
                R.color.text_color))
            refreshSubmitEnabled()
        }
        mDataBinding.layoutGroupScene.singleClick {
            // Reuses the size dialog layout, filled here with the scene list.
            val dialog = MaterialDialog(mActivity, BottomSheet(LayoutMode.WRAP_CONTENT))
            dialog.lifecycleOwner(this)
            dialog.customView(
                R.layout.dialog_group_size,
                scrollable = true,
                noVerticalPadding = true,
                horizontalPadding = false
            )
            dialog.getCustomView()?.let { vh ->
                vh.findViewById<OneItemWheelPickerView>(R.id.wheel_picker_one).adapter.values =
                    groupSceneList.map { s -> OneItemWheelPickerView.Item("$s", "${s.trim()}") }
                vh.findViewById<TextView>(R.id.tv_cancel).singleClick {
                    dialog.dismiss()
                }
                vh.findViewById<TextView>(R.id.tv_confirm).singleClick {
                    mDataBinding.tvGroupScene.text = groupSceneList[vh.findViewById<OneItemWheelPickerView>(
                        R.id.wheel_picker_one).getSelectedIndex()].trim()
                    mDataBinding.tvGroupScene.setTextColor(ContextCompat.getColor(
                        mActivity, R.color.text_color))
                    // The label shows the trimmed entry, but the untrimmed entry is what the
                    // request sends.
                    scene = groupSceneList[vh.findViewById<OneItemWheelPickerView>(
                        R.id.wheel_picker_one).getSelectedIndex()]
                    refreshSubmitEnabled()
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
        mDataBinding.layoutGroupSize.singleClick {
            val dialog = MaterialDialog(mActivity, BottomSheet(LayoutMode.WRAP_CONTENT))
            dialog.lifecycleOwner(this)
            dialog.customView(
                R.layout.dialog_group_size,
                scrollable = true,
                noVerticalPadding = true,
                horizontalPadding = false
            )
            // GROUP_SIZE values are shown and the key at the same position is sent. For example,
            // index 2 displays the third value and stores the third key. This works because a
            // Kotlin map's keys and values views iterate in the same entry order.
            dialog.getCustomView()?.let { vh ->
                vh.findViewById<OneItemWheelPickerView>(R.id.wheel_picker_one).adapter.values =
                    Constant.GROUP_SIZE.values.map { s -> OneItemWheelPickerView.Item("$s", "${s.trim()}") }
                vh.findViewById<TextView>(R.id.tv_cancel).singleClick {
                    dialog.dismiss()
                }
                vh.findViewById<TextView>(R.id.tv_confirm).singleClick {
                    mDataBinding.tvGroupSize.text =
                        Constant.GROUP_SIZE.values.toList()[vh.findViewById<OneItemWheelPickerView>(
                            R.id.wheel_picker_one).getSelectedIndex()].trim()
                    mDataBinding.tvGroupSize.setTextColor(ContextCompat.getColor(
                        mActivity, R.color.text_color))
                    size = Constant.GROUP_SIZE.keys.toList()[vh.findViewById<OneItemWheelPickerView>(
                        R.id.wheel_picker_one).getSelectedIndex()]
                    refreshSubmitEnabled()
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
        // The name fields are required, so each edit re-checks whether submit is allowed.
        mDataBinding.etGroupName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                refreshSubmitEnabled()
            }
        })
        mDataBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                refreshSubmitEnabled()
            }
        })
        mDataBinding.btnConfirm.singleClick {
            val hasMap = HashMap<String, String>()
            hasMap["address"] = address
            hasMap["area"] = area
            hasMap["industry_category"] = industryCategory
            hasMap["industry_item"] = industryItem
            hasMap["org_name"] = mDataBinding.etGroupName.text.toString().trim()
            hasMap["size"] = size
            hasMap["scene"] = scene
            hasMap["member_name"] = mDataBinding.etName.text.toString().trim()
            // Coordinates are only sent when a location result has set them to a nonzero value.
            if (longitude != 0.0) hasMap["location_lon"] = longitude.toString()
            if (latitude != 0.0) hasMap["location_lat"] = latitude.toString()
            // Position is optional and is only added when it is not blank.
            if (mDataBinding.etPosition.text.isNotBlank()) hasMap["title"] =
                mDataBinding.etPosition.text.toString().trim()
            if (mArgs.type == 0) {
                viewModel.createGroup(hasMap)
            } else {
                // Only an upgrade sends org_id. orgName is updated to the new name before the
                // request is made.
                hasMap["org_id"] = orgId
                orgName = mDataBinding.etGroupName.text.toString().trim()
                viewModel.updateGroup(hasMap)
            }
        }
    }

    /**
     * Navigates back and posts a result with key_is_need_back_update under this class's simple
     * name, so the previous screen can tell a back press apart from a successful create.
     */
    private fun notifyBackUpdate() {
        navigateBack()
        setFragmentResult(CreateGroupFragment::class.java.simpleName, Bundle().apply {
            putBoolean("key_is_need_back_update", true)
        })
    }

    override fun observeData() {
        // After a successful create, the previous screen gets key_is_need_update under the same
        // result key that notifyBackUpdate uses.
        viewModel.createResultLiveData.observe(this) {
            showToast(getString(R.string.create_success), mActivity)
            navigateBack()
            setFragmentResult(CreateGroupFragment::class.java.simpleName, Bundle().apply {
                putBoolean("key_is_need_update", true)
            })
        }
        viewModel.updateResultLiveData.observe(this) {
            showToast(getString(R.string.upgrade_success), mActivity)
            // After an upgrade, the session is cleared and MainActivity is started fresh with a
            // slide animation, and the current activity is finished. The app therefore reloads
            // instead of returning to the previous screen.
            AppSession.clearSession()
            val intent = Intent(mActivity, MainActivity::class.java)
            startActivity(intent)
            mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            mActivity.finish()
        }
    }

    /**
     * The button is enabled only when group name, area, industry category and item, size, member
     * name and scene are all non-blank. Address, position and coordinates are not checked here.
     */
    private fun refreshSubmitEnabled() {
        mDataBinding.btnConfirm.isEnabled =
            !(mDataBinding.etGroupName.text.toString().isBlank() || area.isBlank() || industryItem.isBlank() ||
                    industryCategory.isBlank() || size.isBlank() || mDataBinding.etName.text.toString().isBlank() ||
                    scene.isBlank())
    }

    /**
     * Hands BaseFragment the same Koin-provided view model that this fragment observes.
     */
    override fun createViewModel(): CreateGroupViewModel {
        return viewModel
    }

    override fun onResume() {
        super.onResume()
        // The back callback is active only while this fragment is resumed, so back presses made
        // after it pauses are not routed to notifyBackUpdate.
        dispatch.isEnabled = true
    }

    override fun onPause() {
        super.onPause()
        dispatch.isEnabled = false
    }

    override fun initData() {}
}
