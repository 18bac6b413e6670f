/*
 * Shows two ad switches, each displaying the negation of a boolean flag read and written through
 * StateFactory, so a checked switch means that kind of ad is on. A user toggle on the rock switch
 * writes its flag straight away. Turning the personal switch off first opens a confirmation
 * dialog, and only its confirm button sets the flag; any other way out turns the switch back on.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentAdSettingBinding
import com.gyf.immersionbar.ImmersionBar
import storage.StateFactory
import util.NavigationHelper
import util.ToolbarHelper
import util.setOnClick

/**
 * <pre>
 *     desc   : 广告设置
 * </pre>
 */
class AdSettingFragment : BaseDbFragment<FragmentAdSettingBinding>() {

    /**
     * True once the user confirmed turning personalised ads off; the personal switch shows its
     * negation.
     */
    private var hasClosePersonalAd by StateFactory.booleanState(false)

    /**
     * True while the rock switch is off; written on every user toggle.
     */
    private var hasCloseRockAd by StateFactory.booleanState(false)

    override fun layoutId(): Int = R.layout.fragment_ad_setting

    override fun initView(savedInstanceState: Bundle?) {
        ToolbarHelper.setupToolbar(this, mDataBinding.layoutToolbar.toolbar)
        ToolbarHelper.setupTitle(
            toolbar = mDataBinding.layoutToolbar.toolbar,
            title = getString(R.string.ad_setting),
            titleTv = mDataBinding.layoutToolbar.title
        ) {
            NavigationHelper.navigateBack(this)
        }
        // Set before the listeners are attached, so these initial values never reach the change
        // handlers.
        mDataBinding.switchClosePersonal.isChecked = !hasClosePersonalAd
        mDataBinding.switchCloseRock.isChecked = !hasCloseRockAd
        mDataBinding.switchClosePersonal.setOnCheckedChangeListener { buttonView, isChecked ->
            onPersonalAdSwitchChanged(buttonView, isChecked)
        }
        mDataBinding.switchCloseRock.setOnCheckedChangeListener { buttonView, isChecked ->
            onRockAdSwitchChanged(buttonView, isChecked)
        }
    }

    override fun initData() {

    }

    private fun onPersonalAdSwitchChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Changes made in code, such as the reverts on cancel, arrive without the pressed state
        // and return here without touching the flag.
        if (!buttonView.isPressed) return
        if (isChecked) {
            hasClosePersonalAd = false
            return
        }
        // 关闭个性化展示，二次确认弹窗
        val dialog = MaterialDialog(mActivity)
        // A cancel by back key or outside touch flips the switch back on; that change is dropped
        // by the isPressed guard, so the flag stays false.
        dialog.customView(R.layout.dialog_simple, noVerticalPadding = true)
            .lifecycleOwner(this)
            .cancelable(true)
            .cancelOnTouchOutside(true)
            .cornerRadius(8f)
            .onCancel { mDataBinding.switchClosePersonal.isChecked = true }
        dialog.getCustomView()?.let { view ->
            val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
            tvConfirm.text = "继续关闭"
            tvConfirm.setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
            // The only path that sets the flag to true; the switch is already unchecked from the
            // user's tap.
            tvConfirm.setOnClick(interval = 500) {
                hasClosePersonalAd = true
                dialog.dismiss()
            }
            val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
            tvCancel.text = getString(R.string.cancel)
            // Same as onCancel: restore the switch and leave the flag unchanged.
            tvCancel.setOnClick(interval = 500) {
                mDataBinding.switchClosePersonal.isChecked = true
                dialog.dismiss()
            }
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            tvContent.text = "若您不想接受个性化广告服务，可选择关闭。关闭后，您看到的广告数量不会减少，但示例应用将不再向您展示个性化广告，您看到的广告可能与您的浏览偏好无关"
        }
        dialog.show()
    }

    private fun onRockAdSwitchChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (!buttonView.isPressed) return
        // Checked maps to false, so the stored flag is always the opposite of what the switch
        // shows.
        hasCloseRockAd = !isChecked
    }

    override fun onDestroyView() {
        ImmersionBar.destroy(this)
        super.onDestroyView()
    }
}
