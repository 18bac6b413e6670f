/*
 * Lets the user change a password. The new-password field is checked on every edit against a
 * length rule and a character-mix rule, and the submit button is enabled only while both pass. Two
 * checkboxes toggle plain-text display of the old and new fields. Submitting passes both passwords
 * through encrypt() with the stored user id to the view model's changePassword, and any value
 * emitted on changeResultLiveData shows a success toast and navigates back.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import androidx.core.content.ContextCompat
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentChangePasswordBinding
import com.valvotra.app.smartoffice.viewmodel.ChangePasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import storage.StateFactory
import util.NavigationHelper
import util.ToolbarHelper
import util.encrypt
import util.setOnClick
import util.showToast

/**
 * <pre>
 *     desc   : 修改密码
 * </pre>
 */
class ChangePasswordFragment :
    BaseFragment<ChangePasswordViewModel, FragmentChangePasswordBinding>() {

    private val mViewModel by viewModel<ChangePasswordViewModel>()

    /**
     * phone and userId are read-only StateFactory delegates with an empty-string default.
     */
    private val phone by StateFactory.stringState("")

    private val userId by StateFactory.stringState("")

    override fun createViewModel(): ChangePasswordViewModel = mViewModel

    override fun getLayoutId() = R.layout.fragment_change_password

    override fun initView(savedInstanceState: Bundle?) {
        ToolbarHelper.setupToolbar(this, mDataBinding.layoutToolbar.toolbar)
        ToolbarHelper.setupTitle(
            toolbar = mDataBinding.layoutToolbar.toolbar,
            title = getString(R.string.password_manager),
            titleTv = mDataBinding.layoutToolbar.title
        ) {
            NavigationHelper.navigateBack(this)
        }
        // phone is inserted as it stands, so an empty value leaves a blank where the number would
        // be.
        mDataBinding.tvDesc.text = "为 $phone 修改密码，提升安全等级"

        mDataBinding.etNewPassword.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable leaves the checkboxes and the button as they were.
                s ?: return
                // The length rule is inclusive: 8 and 16 characters pass, while 7 or 17 fail.
                if (s.length in 8..16) {
                    mDataBinding.cbRuleTwo.isChecked = true
                    mDataBinding.tvRuleTwo.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.deep_green
                        )
                    )
                } else {
                    mDataBinding.cbRuleTwo.isChecked = false
                    mDataBinding.tvRuleTwo.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.disable_text_color
                        )
                    )
                }
                // Each lookahead rejects a string made of only one kind of character: all digits,
                // all lowercase, all uppercase, or all characters from the negated class. The .+
                // rejects empty input. So "abcdefgh" fails and "abcd1234" passes.
                val regex = Regex("^(?![0-9]+\$)(?![a-z]+\$)(?![A-Z]+\$)(?!([^(0-9a-zA-Z)])+\$).+\$")
                val matchResult = regex.matches(s)
                if (matchResult) {
                    mDataBinding.cbRuleOne.isChecked = true
                    mDataBinding.tvRuleOne.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.deep_green
                        )
                    )
                } else {
                    mDataBinding.cbRuleOne.isChecked = false
                    mDataBinding.tvRuleOne.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.disable_text_color
                        )
                    )
                }
                // Reads the two checkboxes set just above, so the button follows both rules; the
                // old-password field is never validated here.
                mDataBinding.btnRegister.isEnabled =
                    mDataBinding.cbRuleOne.isChecked && mDataBinding.cbRuleTwo.isChecked
            }
        })
        mDataBinding.cbShow.setOnCheckedChangeListener { buttonView, isChecked ->
            val cursor = mDataBinding.etOldPassword.text?.length ?: 0
            // Adding these constants combines distinct bit flags, the same as OR: the text class
            // with either the visible or the hidden password variation.
            mDataBinding.etOldPassword.inputType =
                if (isChecked) (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT) else (InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD)
            // Puts the cursor back at the end of the text after the input type changes.
            mDataBinding.etOldPassword.setSelection(cursor)
        }
        mDataBinding.cbReShow.setOnCheckedChangeListener { buttonView, isChecked ->
            val cursor = mDataBinding.etNewPassword.text?.length ?: 0
            mDataBinding.etNewPassword.inputType =
                if (isChecked) (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT) else (InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD)
            mDataBinding.etNewPassword.setSelection(cursor)
        }
        // Both passwords go through encrypt() under the keys password and new_password, while
        // userId is sent as stored, even if it is empty.
        mDataBinding.btnRegister.setOnClick(interval = 500) {
            mViewModel.changePassword(
                hashMapOf(
                    "password" to mDataBinding.etOldPassword.text.toString().encrypt(),
                    "new_password" to mDataBinding.etNewPassword.text.toString().encrypt(),
                    "user_id" to userId
                )
            )
        }
    }

    override fun initData() {

    }

    override fun observeData() {
        // The emitted value is not inspected: every emission is treated as success and leaves the
        // screen.
        mViewModel.changeResultLiveData.observe(this) {
            showToast("修改成功", mActivity)
            NavigationHelper.navigateBack(this)
        }
    }
}
