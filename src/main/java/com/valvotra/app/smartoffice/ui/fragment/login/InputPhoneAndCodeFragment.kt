/*
 * Runs the screen where a user enters a phone number and an SMS code, for either registration or
 * password reset as picked by the type navigation argument. initView styles the bars, builds the
 * agreement text with two tappable links and wires the inputs and buttons, and observeData turns
 * the view model's SMS-sent flag into a 60-second resend countdown. Both sending a code and going
 * on first need the agreement box ticked and a phone number of exactly 11 characters once spaces
 * are removed. Going on makes no view model call: it navigates to the password screen with type,
 * phone and code.
 */
package com.valvotra.app.smartoffice.ui.fragment.login

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.VerifyCodeEnum
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentInputPhoneAndCodeBinding
import com.valvotra.app.smartoffice.ext.countDown
import com.valvotra.app.smartoffice.viewmodel.LoginViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.navigateSafety
import util.navigateUp
import util.openWebPage
import util.setupToolbar
import util.showToast
import util.throttleClick

class InputPhoneAndCodeFragment :
    BaseFragment<LoginViewModel, FragmentInputPhoneAndCodeBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_input_phone_and_code

    /**
     * Short alias for the base class's data binding, used for every view lookup below.
     */
    private val binding get() = mDataBinding

    override fun initView(savedInstanceState: Bundle?) {

        // Gives a white status bar with dark icons, and treats the toolbar as the title bar so it
        // sits below the status bar rather than under it.
        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            titleBar(binding.toolbar)
            init()
        }

        binding.toolbar.setupToolbar(
            onNavigationClick = {
                navigateUp()
            },
        )
        // Register and password reset share this screen: each says what it is for.
        val register = navArgs.type == VerifyCodeEnum.REGISTER.code
        binding.tvTitle.text = if (register) "注册" else "忘记密码"
        binding.tvDesc.text = if (register) "验证手机号后设置登录密码，完成注册" else "验证账号绑定的手机号后设置新密码"


        val str = getString(R.string.login_agreement)
        val ssbAgreement = SpannableStringBuilder()
        ssbAgreement.append(str)

        // privacy policy link: the six characters after the first space
        val start1 = str.indexOf(" ") + 1
        // The link covers the six characters after the first space: with a space at index 4 it
        // spans indices 5 to 10. With no space, indexOf gives -1, so the link starts at index 0.
        val end1 = start1 + 6

        ssbAgreement.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mActivity.openWebPage("https://h5.example/app/user/eprivacy.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            start1,
            end1,
            0
        )
        // The colour span uses the same range as the clickable span, so only the link text turns
        // blue. The updateDrawState override above removes the default underline.
        ssbAgreement.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.deep_blue)),
            start1,
            end1,
            0
        )


        // service agreement link: the last four characters
        ssbAgreement.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mActivity.openWebPage("https://h5.example/app/user/service.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            ssbAgreement.length - 4,
            ssbAgreement.length,
            0
        )
        // The length is read after the first two spans are set, but spans do not change the text
        // length, so both end spans cover the same four characters.
        ssbAgreement.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.deep_blue)),
            ssbAgreement.length - 4,
            ssbAgreement.length,
            0
        )

        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so neither
        // link would open.
        binding.tvAgreement.movementMethod =
            LinkMovementMethod.getInstance()
        binding.tvAgreement.setText(
            ssbAgreement,
            TextView.BufferType.SPANNABLE
        )

        binding.etPhone.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Enables the button only when both fields are non-blank. The same check runs
                    // after either field changes, so clearing one field disables it again. This
                    // only gates tapping, and the click handler checks the input again.
                    binding.btnRegister.isEnabled =
                        binding.etPhone.text.toString().isNotBlank() && binding.etCode.text.toString().isNotBlank()
                }

            })
        binding.etCode.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    binding.btnRegister.isEnabled =
                        binding.etPhone.text.toString().isNotBlank() && binding.etCode.text.toString().isNotBlank()
                }

            })
        // The agreement check runs first, so an unticked box shows its prompt and the phone is not
        // checked.
        binding.tvSendCode.throttleClick {
            if (checkAgreement()) {
                // The number is trimmed and all spaces are removed before its length is counted,
                // so "123 4567 8901" passes as 11 characters. Only the length is checked, not
                // whether every character is a digit.
                if (binding.etPhone.text.isNotBlank() && binding.etPhone.text.toString().trim()
                        .replace(" ", "").length == 11
                ) {
                    viewModel.sendSmsCode(
                        binding.etPhone.text.toString().trim().replace(" ", ""),
                        navArgs.type
                    )
                } else showToast(getString(R.string.error_phone), mActivity)
            }

        }

        binding.btnRegister.throttleClick {
            if (checkAgreement()) {
                if (binding.etPhone.text.isNotBlank() && binding.etPhone.text.toString().trim()
                        .replace(" ", "").length == 11
                ) {
                    if (binding.etCode.text.isNotBlank()) {
                        // The phone and code sent on are cleaned of spaces in the same way. This
                        // screen only checks that the code is non-blank. The code is not checked
                        // against the server here.
                        navigateSafety(
                            InputPhoneAndCodeFragmentDirections.actionToInputPwdFragment(
                                type = navArgs.type,
                                phone = binding.etPhone.text.toString().trim().replace(" ", ""),
                                code = binding.etCode.text.toString().trim().replace(" ", "")
                            )
                        )
                    } else showToast(getString(R.string.please_input_code), mActivity)
                } else showToast(getString(R.string.error_phone), mActivity)
            }
        }

    }

    override fun initData() {

    }

    override fun observeData() {
        // The countdown starts only when the flag is true. A false value leaves the send button as
        // it is.
        viewModel.smsSentState.observe(this) {
            if (it) {
                var job: CoroutineScope? = null
                // onStart saves the countdown's scope in job so that onTick can cancel it when the
                // count reaches 0. While the count runs, the send button is disabled and grey and
                // shows the seconds left. onFinish enables it again, makes it blue and restores
                // its label.
                countDown(
                    60,
                    onStart = { scope ->
                        job = scope
                        binding.tvSendCode.apply {
                            this.isEnabled = false
                            this.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.second_text_color
                                )
                            )
                            this.text = "60s"
                        }
                    },
                    onTick = { time: Int ->
                        binding.tvSendCode.text = ("${time}s")
                        if (time == 0) job?.cancel()
                    },
                    onFinish = {
                        binding.tvSendCode.apply {
                            this.isEnabled = true
                            this.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.deep_blue
                                )
                            )
                            this.text = getString(R.string.send_sms_code)
                        }
                    }
                )
            }
        }
    }

    /**
     * Both this property and createViewModel give the one lazily created Koin instance, so the
     * base class and this screen share the same view model.
     */
    val viewModel: LoginViewModel by viewModel()
    override fun createViewModel(): LoginViewModel = viewModel
    /**
     * Holds the type the screen was opened with. It picks the titles, goes with the SMS request
     * and is passed on to the password screen.
     */
    val navArgs: InputPhoneAndCodeFragmentArgs by navArgs()

    /**
     * Shows a prompt and shakes the agreement row when the box is unticked, then returns whether
     * it is ticked. Both buttons call this before any other check.
     */
    private fun checkAgreement(): Boolean {
        if (!binding.cbAgree.isChecked) {
            showToast(getString(R.string.please_agree), mActivity)
            val shake = AnimationUtils.loadAnimation(mActivity, R.anim.shake)
            binding.layoutAgree.startAnimation(shake)
        }
        return binding.cbAgree.isChecked
    }
}
