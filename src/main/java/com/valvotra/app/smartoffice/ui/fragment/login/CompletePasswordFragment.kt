/*
 * Runs the screen where a user sets a password for a phone number, checking the input live and
 * sending it once every rule holds. Edits to either password field update three rule checkboxes
 * (length, character mix, match), and each edit ends in updateSecurityLevel, which reads those
 * checkboxes to enable or disable the submit view. Submitting goes through the view model, whose
 * result LiveData is observed in observeData to pick the next screen. Back presses, the skip hint
 * and a finished flow without the fingerprint guide all end in goToMain.
 */
package com.valvotra.app.smartoffice.ui.fragment.login

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentCompletePasswordBinding
import com.valvotra.app.smartoffice.ext.addOnBackPressedCallback
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.viewmodel.CompletePasswordViewModel
import com.gyf.immersionbar.ImmersionBar
import common.click
import common.encrypt
import common.nav
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.arg
import util.hasFingerprintFeature

class CompletePasswordFragment :
    BaseFragment<CompletePasswordViewModel, FragmentCompletePasswordBinding>() {

    /**
     * Resolved through Koin and handed to BaseFragment via createViewModel, so the fragment and
     * its base share one instance.
     */
    private val mViewModel by viewModel<CompletePasswordViewModel>()
    /**
     * Both arguments fall back to an empty string when absent, so observeData treats a missing
     * hasOpenFingerPrintPhone as blank.
     */
    private val phone by arg("")
    private val hasOpenFingerPrintPhone by arg("")
    override fun getLayoutId(): Int = R.layout.fragment_complete_password

    override fun createViewModel(): CompletePasswordViewModel = mViewModel

    /**
     * Assigned in initView; onPause and onResume toggle it, so it must exist before the first
     * onResume.
     */
    private lateinit var dispatch: OnBackPressedCallback

    override fun initView(savedInstanceState: Bundle?) {
        with(ImmersionBar.with(this, true)) {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            titleBar(mDataBinding.toolbar)
            init()
        }
        // Pressing back leaves for MainActivity instead of returning to the previous screen.
        dispatch = addOnBackPressedCallback(mActivity, this) {
            goToMain()
            true
        }
        mDataBinding.hintFirst.click {
            goToMain()
        }
        // This prompt shows only until the first edit, because updateSecurityLevel overwrites
        // labelFirst with a security-level string.
        mDataBinding.labelFirst.text = "为 $phone 设置密码，提升安全等级"
        mDataBinding.etPassword.addTextChangedListener(afterTextChanged = {
            it?.let {
                // Both bounds are inclusive: 8 and 16 characters pass, 7 and 17 do not.
                if (it.length in 8..16) {
                    mDataBinding.checkBoxFourth.isChecked = true
                    mDataBinding.labelFourth.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.deep_green
                        )
                    )
                } else {
                    mDataBinding.checkBoxFourth.isChecked = false
                    mDataBinding.labelFourth.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.disable_text_color
                        )
                    )
                }
                // rejects passwords made of only one kind of character
                if (it.matches("^(?![0-9]+\$)(?![a-z]+\$)(?![A-Z]+\$)(?!([^(0-9a-zA-Z)])+\$).+\$".toRegex())) {
                    mDataBinding.checkBoxSecond.isChecked = true
                    mDataBinding.labelSecond.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.deep_green
                        )
                    )
                } else {
                    mDataBinding.checkBoxSecond.isChecked = false
                    mDataBinding.labelSecond.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.disable_text_color
                        )
                    )
                }
                // The match check runs only for a non-blank password, so a blank one leaves
                // checkBoxThird as it was.
                if (it.isNotBlank()) {
                    if (it.toString() == mDataBinding.etRePassword.text.toString()) {
                        mDataBinding.checkBoxThird.isChecked = true
                        mDataBinding.labelThird.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.deep_green
                            )
                        )
                    } else {
                        mDataBinding.checkBoxThird.isChecked = false
                        mDataBinding.labelThird.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.disable_text_color
                            )
                        )
                    }
                }
                // Runs after all three checkboxes are set, so the security level reflects the
                // latest edit.
                updateSecurityLevel()
            }
        })
        // Mirrors the match check from the other side, so editing either field in any order keeps
        // checkBoxThird current.
        mDataBinding.etRePassword.addTextChangedListener(afterTextChanged = {
            it?.let {
                if (it.isNotBlank()) {
                    if (it.toString() == mDataBinding.etPassword.text.toString()) {
                        mDataBinding.checkBoxThird.isChecked = true
                        mDataBinding.labelThird.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.deep_green
                            )
                        )
                    } else {
                        mDataBinding.checkBoxThird.isChecked = false
                        mDataBinding.labelThird.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.disable_text_color
                            )
                        )
                    }
                } else {
                    mDataBinding.checkBoxThird.isChecked = false
                    mDataBinding.labelThird.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.disable_text_color
                        )
                    )
                }
                updateSecurityLevel()
            }
        })
        // checkBoxFifth controls the password field and checkBoxFirst the confirmation field.
        mDataBinding.checkBoxFifth.setOnCheckedChangeListener(::onPasswordVisibilityChanged)
        mDataBinding.checkBoxFirst.setOnCheckedChangeListener(::onRePasswordVisibilityChanged)
        // Only enabled once updateSecurityLevel sees all three rules met; the password is passed
        // through encrypt() before it goes into the request map, while the mobile number is sent
        // as given.
        mDataBinding.titleView.click {
            mViewModel.completePassword(
                hashMapOf(
                    "mobile" to phone,
                    "password" to mDataBinding.etPassword.text.toString().encrypt()
                )
            )
        }
    }

    /**
     * Switches between visible and masked text, then puts the cursor back at the end, since
     * replacing inputType can move it.
     */
    private fun onPasswordVisibilityChanged(button: CompoundButton, isChecked: Boolean) {
        val input = mDataBinding.etPassword
        // Taken before the inputType change; an empty field gives position 0.
        val pos = input.text?.length ?: 0
        input.inputType =
            if (isChecked) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        input.setSelection(pos)
    }


    private fun onRePasswordVisibilityChanged(button: CompoundButton, isChecked: Boolean) {
        val input = mDataBinding.etRePassword
        val pos = input.text?.length ?: 0
        input.inputType =
            if (isChecked) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        input.setSelection(pos)
    }

    /**
     * All three checkboxes must be checked for the high state (submit enabled, green bar at 100);
     * any unchecked box gives the low state (submit disabled, red bar at 35).
     */
    private fun updateSecurityLevel() {
        if (mDataBinding.checkBoxSecond.isChecked && mDataBinding.checkBoxFourth.isChecked && mDataBinding.checkBoxThird.isChecked) {
            mDataBinding.titleView.isEnabled = true
            mDataBinding.labelFirst.text = getString(R.string.account_security_level_high)
            mDataBinding.iconFirst.setImageResource(R.drawable.ic_green_sercurty)
            mDataBinding.progressBar.apply {
                progressDrawable = ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.progress_horizontal_green
                )
                progress = 100
            }
        } else {
            mDataBinding.titleView.isEnabled = false
            mDataBinding.labelFirst.text = getString(R.string.account_security_level_low)
            mDataBinding.iconFirst.setImageResource(R.drawable.ic_un_safe)
            mDataBinding.progressBar.apply {
                progressDrawable =
                    ContextCompat.getDrawable(mActivity, R.drawable.progress_horizontal_red)
                progress = 35
            }
        }
    }

    /**
     * Only a true result acts; a false result leaves the user on this screen to retry.
     */
    override fun observeData() {
        mViewModel.completeResultLiveData.observe(this) {
            if (it) {
                // The fingerprint guide is shown only when the device reports the feature and no
                // hasOpenFingerPrintPhone argument was given; otherwise the flow ends in
                // MainActivity.
                if (hasFingerprintFeature(mActivity) && hasOpenFingerPrintPhone.isNullOrBlank()) {
                    nav(R.id.action_completePasswordFragment_to_fingerprintGuideFragment)
                } else
                    goToMain()
            }
        }
    }


    /**
     * Finishing the host activity after starting MainActivity keeps this login flow off the back
     * stack.
     */
    private fun goToMain(){
        startActivity(
            Intent(
                mActivity,
                MainActivity::class.java
            )
        )
        // Must follow startActivity to apply the slide animation to that transition.
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        mActivity.finish()
    }

    override fun loadData() {
    }

    /**
     * Disabling the callback while paused leaves back presses to other handlers when this fragment
     * is not in front.
     */
    override fun onPause() {
        super.onPause()
        dispatch.isEnabled = false
    }

    /**
     * Re-enables the callback each time the fragment returns to the foreground, undoing onPause.
     */
    override fun onResume() {
        super.onResume()
        dispatch.isEnabled = true
    }

}
