/*
 * Shows the current phone number and gates changing it behind a check of the login password. When
 * the view is built, the fragment asks the view model to verify userId, and the Boolean from
 * idVerifiedLiveData decides what the change button does. If that flag is false, the button opens
 * a password dialog; if it is true, the button only shows a toast. A confirmed password goes to
 * verifyPassword, and each string that passwordMessageLiveData then emits opens the change-phone
 * screen with that string as its code argument.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import b8.arg
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentChangePhoneHintBinding
import com.valvotra.app.smartoffice.viewmodel.ChangePhoneViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import y6.click
import y6.encrypt
import y6.initTitle
import y6.initToolbar
import y6.navigate
import y6.pop
import y6.toast

class ChangePhoneHintFragment :
    BaseFragment<ChangePhoneViewModel, FragmentChangePhoneHintBinding>() {

    /**
     * Both use arg with an empty-string default; phone is only displayed, and userId is only
     * passed to verifyId.
     */
    private val phone by arg<String>("")
    private val userId by arg<String>("")

    // True when the account has no password (set from the view model); the password dialog is then
    // skipped and a hint is shown instead
    private var passwordEmpty = false

    /**
     * createViewModel returns this same delegate, so the fragment's own calls and the base class
     * share one view model instance.
     */
    private val viewModel by viewModel<ChangePhoneViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_change_phone_hint

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.layoutToolbar.toolbar.apply {
            initToolbar(this)
            initTitle(getString(R.string.change_phone), mDataBinding.layoutToolbar.tvTitle) {
                pop()
            }
        }
        mDataBinding.tvPhone.text = phone
        // Verification starts as soon as the view is built. Until idVerifiedLiveData emits,
        // passwordEmpty stays false, so an early tap opens the password dialog.
        viewModel.verifyId(userId)
        mDataBinding.btnChange.click {
            if (!passwordEmpty) {
                // A new dialog is built on each tap and tied to this fragment's lifecycle; the
                // back key can cancel it, but a tap outside cannot.
                val dialog = MaterialDialog(mActivity)
                    .cancelable(true)
                    .cancelOnTouchOutside(false)
                    .cornerRadius(8f)
                    .customView(R.layout.dialog_edit, noVerticalPadding = true)
                    .lifecycleOwner(this@ChangePhoneHintFragment)
                dialog.getCustomView()?.run {
                    val tvTitle = findViewById<TextView>(R.id.tv_title)
                    val etPassword = findViewById<EditText>(R.id.et_content)
                    val tvCancel = findViewById<TextView>(R.id.tv_cancel)
                    val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
                    tvTitle.text = "请输入登录密码进行验证"
                    // This combined flag masks the typed characters as a password.
                    etPassword.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    etPassword.hint = getString(R.string.input_password)
                    tvCancel.text = getString(R.string.cancel)
                    tvCancel.click {
                        dialog.dismiss()
                    }
                    tvConfirm.text = getString(R.string.confirm)
                    tvConfirm.click {
                        // Empty or whitespace-only input keeps the dialog open and shows a hint
                        // toast. Otherwise the encrypt() form of the text is sent and the dialog
                        // closes at once, without waiting for a result; navigation comes later
                        // through passwordMessageLiveData.
                        if (etPassword.text.toString().isNotBlank()) {
                            viewModel.verifyPassword(etPassword.text.toString().encrypt())
                            dialog.dismiss()
                        } else {
                            getString(R.string.input_hint).toast(mActivity)
                        }
                    }
                }
                dialog.show()
            } else {
                "未设置密码，无法更换手机号".toast(mActivity)
            }
        }
    }

    override fun initData() {

    }

    override fun observeData() {
        viewModel.idVerifiedLiveData.observe(this) {
            passwordEmpty = it
        }
        viewModel.passwordMessageLiveData.observe(this) {
            // Every emission navigates again, so emitting the same code twice pushes the screen
            // twice.
            navigate(ChangePhoneHintFragmentDirections.actionChangePhoneHintFragmentToChangePhoneFragment(code = it))
        }
    }

    override fun createViewModel(): ChangePhoneViewModel = viewModel
}
