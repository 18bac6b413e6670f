/*
 * Shows account-security options and keeps the password row in step with whether the user has a
 * login password. loadData asks the view model to check userId. verifyResult then sets the row
 * text and the hasPassword flag, and toChangePassword reads that flag to choose between the
 * change-password and set-password routes. When AccountSetPasswordFragment returns a result with
 * key_is_need_update set to true, the same check runs again, so the row refreshes after a password
 * is set. The fingerprint login section is visible only when FingerprintUtils reports support.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentAccountSafeBinding
import com.valvotra.app.smartoffice.viewmodel.AccountSafeViewModel
import ext.initBackView
import ext.initToolbar
import ext.navigateBack
import ext.navigateById
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.FingerprintUtils
import storage.StateFactory

class AccountSafeFragment : BaseFragment<AccountSafeViewModel, FragmentAccountSafeBinding>() {

    /**
     * userId and phone are read through StateFactory delegates, so their values come from that
     * store rather than from navigation arguments.
     */
    private val userId: String by StateFactory.of("")
    private val phone: String by StateFactory.of("")
    /**
     * Starts as true, so a tap made before verifyResult first emits goes to the change-password
     * route.
     */
    private var hasPassword = true
    override fun getLayoutId() = R.layout.fragment_account_safe

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = mDataBinding.layoutToolbar.toolbar
        val btnBack = mDataBinding.layoutToolbar.titleBack
        initToolbar(toolbar)
        toolbar.initBackView(getString(R.string.account_safe), btnBack) {
            navigateBack()
        }
        mDataBinding.listener = AccountSafeActions()
        mDataBinding.tvPhone.text = phone
        if (FingerprintUtils.isSupported(mActivity)) {
            mDataBinding.tvLoginFunction.visibility = View.VISIBLE
            mDataBinding.layoutContent.visibility = View.VISIBLE
        } else {
            mDataBinding.tvLoginFunction.visibility = View.GONE
            mDataBinding.layoutContent.visibility = View.GONE
        }
    }

    override fun observeData() {
        viewModel.verifyResult.observe(this@AccountSafeFragment) {
            // A true result means no password exists: the row shows 未设置 and the hint offers to set
            // one. A false result shows a masked value and a hint to change it.
            if (it) {
                mDataBinding.tvPassword.text = "未设置"
                hasPassword = false
                mDataBinding.tvPasswordHint.text = "设置登录密码"
            } else {
                mDataBinding.tvPassword.text = "********"
                hasPassword = true
                mDataBinding.tvPasswordHint.text = "修改登录密码"
            }
        }
        // The request key is the simple class name of AccountSetPasswordFragment, so that fragment
        // must send its result under the same string for this listener to fire.
        setFragmentResultListener(AccountSetPasswordFragment::class.java.simpleName) { _, result ->
            if (result.getBoolean("key_is_need_update", false)) {
                viewModel.verifyId(userId)
            }
        }
    }

    override fun loadData() {
        viewModel.verifyId(userId)
    }

    inner class AccountSafeActions {

        fun toChangePassword() {
            if (hasPassword) {
                this@AccountSafeFragment.navigateById(
                    com.valvotra.app.smartoffice.R.id.action_accountSafeFragment_to_changePasswordFragment,
                )
            } else {
                this@AccountSafeFragment.navigateById(
                    com.valvotra.app.smartoffice.R.id.action_accountSafeFragment_to_accountSetPasswordFragment,
                )
            }
        }

        fun toFingerprintSetting() {
            this@AccountSafeFragment.navigateById(
                com.valvotra.app.smartoffice.R.id.action_accountSafeFragment_to_fingerprintSettingFragment,
            )
        }

        fun toUnregister() {
            this@AccountSafeFragment.navigateById(
                com.valvotra.app.smartoffice.R.id.action_accountSafeFragment_to_unRegisterFragment,
            )
        }

        fun toChangePhone() {
            this@AccountSafeFragment.navigateById(
                R.id.action_accountSafeFragment_to_changePhoneHintFragment,
            )
        }
    }

    /**
     * Returns the Koin-provided instance declared below, and the lazy viewModel delegate resolves
     * it on first access.
     */
    override fun createViewModel(): AccountSafeViewModel = viewModel

    private val viewModel: AccountSafeViewModel by viewModel()

}
