/*
 * Lets a user set a password for the number held in phone, checking the input live against three
 * rules shown as checkboxes: mixed character kinds, a length of 8 to 16, and a matching
 * confirmation. Both text watchers set those checkboxes and then call updateSecurityLevel. That
 * method alone enables the confirm button and draws the high or low security badge and progress
 * bar. A tap on confirm goes through ClickThrottleListener, which reads phone and the password
 * field from this fragment and calls completePassword on the view model. When
 * completeResultLiveData delivers true, the fragment shows a toast, navigates back and publishes a
 * fragment result.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import b8.observable
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentAccountSetPasswordBinding
import com.valvotra.app.smartoffice.viewmodel.CompletePasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.NavigationHelper
import util.ToastUtils
import util.ToolbarHelper

class AccountSetPasswordFragment : BaseFragment<CompletePasswordViewModel, FragmentAccountSetPasswordBinding>() {

    /**
     * ClickThrottleListener reads this as the mobile value, so it cannot be private; the
     * description text shows it too.
     */
    internal val phone by observable("")

    /**
     * Public so ClickThrottleListener can call completePassword on it; createViewModel hands the
     * same instance to the base class.
     */
    val viewModel: CompletePasswordViewModel by viewModel()

    override fun createViewModel(): CompletePasswordViewModel = viewModel

    /**
     * 更新密码安全等级
     */
    private fun updateSecurityLevel() {
        // The confirm button is enabled only when all three rule checkboxes are checked; any
        // unchecked rule drops to the low level, with progress 35 instead of 100.
        if (mDataBinding.cbRuleOne.isChecked && mDataBinding.cbRuleTwo.isChecked && mDataBinding.cbRuleThree.isChecked) {
            mDataBinding.tvConfirm.isEnabled = true
            mDataBinding.tvTitle.text = getString(R.string.account_security_level_high)
            mDataBinding.ivAccountSecurityLevel.setImageResource(R.drawable.ic_green_sercurty)
            mDataBinding.progress.progressDrawable =
                ContextCompat.getDrawable(mContext, R.drawable.progress_horizontal_green)
            mDataBinding.progress.progress = 100
        } else {
            mDataBinding.tvConfirm.isEnabled = false
            mDataBinding.tvTitle.text = getString(R.string.account_security_level_low)
            mDataBinding.ivAccountSecurityLevel.setImageResource(R.drawable.ic_un_safe)
            mDataBinding.progress.progressDrawable =
                ContextCompat.getDrawable(mContext, R.drawable.progress_horizontal_red)
            mDataBinding.progress.progress = 35
        }
    }

    override fun observeData() {
        // Only a true result acts; false leaves the screen unchanged.
        viewModel.completeResultLiveData.observe(this) {
            if (it) {
                ToastUtils.show("设置成功", mContext)
                NavigationHelper.navigateBack(this@AccountSetPasswordFragment)
                // The result is keyed by this class's simple name and carries key_is_need_update,
                // so a listener registered under that key can refresh.
                setFragmentResult(AccountSetPasswordFragment::class.java.simpleName, Bundle().apply {
                    putBoolean("key_is_need_update", true)
                })
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_account_set_password

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = mDataBinding.layoutToolbar.toolbar
        ToolbarHelper.setup(this, toolbar)
        ToolbarHelper.setTitle(toolbar, getString(R.string.password_manager), mDataBinding.layoutToolbar.ivBack) {
            NavigationHelper.navigateBack(this@AccountSetPasswordFragment)
        }
        // The description reads phone only here, once, when the view is set up.
        mDataBinding.tvDesc.text = "为 $phone 设置密码，提升安全等级"

        mDataBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit of the password field, re-checks the rules from the new text,
            // then refreshes the level.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Length rule, inclusive at both ends: 7 characters fails, 16 passes, 17
                    // fails.
                    if (it.length in 8..16) {
                        mDataBinding.cbRuleTwo.isChecked = true
                        mDataBinding.tvRuleTwo.setTextColor(
                            ContextCompat.getColor(mContext, R.color.deep_green)
                        )
                    } else {
                        mDataBinding.cbRuleTwo.isChecked = false
                        mDataBinding.tvRuleTwo.setTextColor(
                            ContextCompat.getColor(mContext, R.color.disable_text_color)
                        )
                    }
                    // Each lookahead rejects input made entirely of one kind: all digits, all
                    // lowercase, all uppercase, or all characters from the negated class. For
                    // example, "abcdefgh" and "12345678" fail and "abc12345" passes; empty input
                    // fails because .+ needs a character.
                    if (it.matches(Regex("^(?![0-9]+\$)(?![a-z]+\$)(?![A-Z]+\$)(?!([^(0-9a-zA-Z)])+\$).+\$"))) {
                        mDataBinding.cbRuleOne.isChecked = true
                        mDataBinding.tvRuleOne.setTextColor(
                            ContextCompat.getColor(mContext, R.color.deep_green)
                        )
                    } else {
                        mDataBinding.cbRuleOne.isChecked = false
                        mDataBinding.tvRuleOne.setTextColor(
                            ContextCompat.getColor(mContext, R.color.disable_text_color)
                        )
                    }
                    // A blank password leaves the match checkbox as it was.
                    if (!it.isBlank()) {
                        // Comparing against the confirmation here keeps the match rule current
                        // when the password is edited after the confirmation is already typed.
                        if (it.toString() == mDataBinding.etRePassword.text.toString()) {
                            mDataBinding.cbRuleThree.isChecked = true
                            mDataBinding.tvRuleThree.setTextColor(
                                ContextCompat.getColor(mContext, R.color.deep_green)
                            )
                        } else {
                            mDataBinding.cbRuleThree.isChecked = false
                            mDataBinding.tvRuleThree.setTextColor(
                                ContextCompat.getColor(mContext, R.color.disable_text_color)
                            )
                        }
                    }
                    updateSecurityLevel()
                }
            }
        })

        mDataBinding.etRePassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the match rule is updated here; a blank confirmation always counts as not
            // matching, even if the password is blank too.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (!it.isBlank()) {
                        if (it.toString() == mDataBinding.etPassword.text.toString()) {
                            mDataBinding.cbRuleThree.isChecked = true
                            mDataBinding.tvRuleThree.setTextColor(
                                ContextCompat.getColor(mContext, R.color.deep_green)
                            )
                        } else {
                            mDataBinding.cbRuleThree.isChecked = false
                            mDataBinding.tvRuleThree.setTextColor(
                                ContextCompat.getColor(mContext, R.color.disable_text_color)
                            )
                        }
                    } else {
                        mDataBinding.cbRuleThree.isChecked = false
                        mDataBinding.tvRuleThree.setTextColor(
                            ContextCompat.getColor(mContext, R.color.disable_text_color)
                        )
                    }
                    // Called on every edit, so the confirm button follows the latest state of all
                    // three checkboxes.
                    updateSecurityLevel()
                }
            }
        })

        // Switches between visible and masked input. The length is read first and the caret put
        // back at the end, because replacing inputType can move it.
        mDataBinding.cbShow.setOnCheckedChangeListener { _, isChecked ->
            val index = mDataBinding.etPassword.text?.length ?: 0
            mDataBinding.etPassword.inputType = if (isChecked) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            mDataBinding.etPassword.setSelection(index)
        }

        // Same toggle for the confirmation field, driven by its own checkbox.
        mDataBinding.cbReShow.setOnCheckedChangeListener { _, isChecked ->
            val index = mDataBinding.etRePassword.text?.length ?: 0
            mDataBinding.etRePassword.inputType = if (isChecked) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            mDataBinding.etRePassword.setSelection(index)
        }

        // Clicks within 500 ms of the last accepted one are dropped; the listener gets this
        // fragment so it can read phone and the password when submitting.
        mDataBinding.tvConfirm.setOnClickListener(ClickThrottleListener(mDataBinding.tvConfirm, 500L, this))
    }

    override fun initData() {
    }


}
