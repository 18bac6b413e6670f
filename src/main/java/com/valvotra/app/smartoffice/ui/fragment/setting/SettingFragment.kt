/*
 * Settings screen: it binds a toolbar whose navigation goes up, mirrors a home-help flag in a
 * switch, and hands an Actions object to the layout through data binding for navigation and
 * logout. Logout takes two steps: the confirm button of the exit dialog calls
 * settingViewModel.logout(), and the result comes back through resultLiveDataValue, which
 * observeData turns into clearing AppSession and restarting at LoginContentActivity.
 * settingViewModel is the same instance returned by createViewModel, so the base class and this
 * fragment share one view model, while mainViewModel is scoped to the host activity.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import storage.AppSession
import b8.isOpenHomeHelp
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentSettingBinding
import com.valvotra.app.smartoffice.ui.activity.LoginContentActivity
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import com.valvotra.app.smartoffice.viewmodel.SettingViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.NavigationHelper
import util.ToastUtils
import util.ToolbarHelper
import y6.setOnBlockClickListener

/**
 *  $des 设置 fragment
 */
class SettingFragment : BaseFragment<SettingViewModel, FragmentSettingBinding>() {
    private val settingViewModel: SettingViewModel by viewModel()
    private val mainViewModel: MainActivityViewModel by activityViewModel()

    /**
     * Reads and writes go through the isOpenHomeHelp delegate, created with true.
     */
    private var hasOpenHomeHelp:Boolean by isOpenHomeHelp(true)

    override fun createViewModel(): SettingViewModel = settingViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
        ToolbarHelper.apply {
            bindToolbar(fragment = this@SettingFragment, toolbar = mDataBinding.layoutToolbar.toolbar)
            val title = getString(R.string.setting)
            setToolbarTitle(
                mDataBinding.layoutToolbar.toolbar,
                title,
                mDataBinding.layoutToolbar.tvTitle,
            ) {
                NavigationHelper.navigateUp(this@SettingFragment)
            }
        }
        // Click bindings in the layout resolve to the methods of this Actions instance.
        mDataBinding.listener = Actions()
        // The initial state is set before the listener is attached, so setting it does not fire
        // the listener.
        mDataBinding.switchHomeHelp.isChecked = hasOpenHomeHelp
        mDataBinding.switchHomeHelp.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            hasOpenHomeHelp = isChecked
            // The activity-scoped LiveData is posted true on every user toggle, whether the switch
            // was turned on or off.
            mainViewModel.permissionGranted.postValue(true)
        }
    }

    override fun initData() {
    }

    override fun observeData() {
        settingViewModel.resultLiveDataValue.observe(this) {
            // A false result does nothing, so a failed logout leaves the user on this screen.
            if (it) {
                ToastUtils.show("退出登录成功", mActivity)
                AppSession.clear(mActivity)
                startActivity(Intent(mActivity, LoginContentActivity::class.java))
                // Must follow startActivity to animate that transition; finishing afterwards
                // removes this activity from the back stack so Back cannot return to it after
                // logout.
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                mActivity.finish()
            }
        }
    }

    inner class Actions {

        fun showExitDialog() {
            val builder = MaterialDialog(mActivity)
            builder.customView(R.layout.dialog_simple, noVerticalPadding = true)
            // Binding the dialog to the fragment's lifecycle dismisses it when the fragment is
            // destroyed.
            builder.lifecycleOwner(this@SettingFragment)
            builder.cancelOnTouchOutside(true)
            builder.cancelable(true)
            builder.cornerRadius(8f)
            // Valid only after customView above; if it is null the dialog is still shown, but
            // without its texts or click handlers.
            val contentView = builder.getCustomView()

            if (null != contentView) {
                val tvConfirm = contentView.findViewById<TextView>(R.id.tv_confirm)
                tvConfirm.text = getString(R.string.confirm)
                tvConfirm.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.deep_blue
                    )
                )
                tvConfirm.setOnBlockClickListener {
                    // Only starts the logout; success is handled in observeData.
                    settingViewModel.logout()
                    builder.dismiss()
                }

                val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
                tvCancel.text = getString(R.string.cancel)
                tvCancel.setOnBlockClickListener {
                    builder.dismiss()
                }

                val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
                tvTitle.isVisible = true
                tvTitle.text = getString(R.string.app_name)

                val tvContent = contentView.findViewById<TextView>(R.id.tv_content)
                tvContent.text = getString(R.string.exit_account_hint)
            }
            builder.show()
        }

        fun openAccountSafe() {
            NavigationHelper.navigateTo(this@SettingFragment, R.id.action_settingFragment_to_accountSafeFragment)
        }

        fun openAdSetting() {
            NavigationHelper.navigateTo(this@SettingFragment, R.id.action_settingFragment_to_adSettingFragment)
        }

        fun openClearCache() {
            NavigationHelper.navigateTo(this@SettingFragment, R.id.action_settingFragment_to_clearCacheFragment)
        }

        fun openAboutUs() {
            NavigationHelper.navigateTo(this@SettingFragment, R.id.action_settingFragment_to_aboutUsFragment)
        }

        fun openUserPrivacy() {
            NavigationHelper.navigateTo(this@SettingFragment, R.id.action_settingFragment_to_userPrivacyFragment)
        }

        fun openSdkDoc() {
            NavigationHelper.openWeb(
                this@SettingFragment,
                SettingFragmentDirections.actionSettingFragmentToWebFragment("https://h5.app.example/app/user/sdk_android.html")
            )
        }
    }
}
