/*
 * Runs the login screen: a phone number plus either a password or an SMS code, with fingerprint,
 * WeChat and visitor entry offered from an action sheet. The data-bound LoginActions handles taps,
 * checks the input and passes request maps to LoginViewModel. observeData reacts to the view
 * model's LiveData (maintenance notice, logged-in user, verification result, SMS sent) and moves
 * on to the next screen. Requesting an SMS code, submitting and WeChat login first go through
 * checkAgree, which requires the agreement checkbox. Fingerprint login signs a fresh challenge
 * with a keystore key, and a non-blank hasOpenFingerPrintPhone is what makes that route available.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.valvotra.app.smartoffice.ui.fragment.login

import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.ViewModelStoreOwner
import b8.BiometricHelper
import b8.CaptchaGenerator
import storage.StateFactory
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.VerifyCodeEnum
import com.valvotra.app.smartoffice.databinding.FragmentLoginBinding
import com.valvotra.app.smartoffice.ext.startCountdown
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.activity.VisitorMainActivity
import com.valvotra.app.smartoffice.ui.widget.dialog.FingerprintVerifyDialog
import com.valvotra.app.smartoffice.viewmodel.LoginViewModel
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import a8.ActionSheet
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import config.ApiConfig
import util.ClickThrottle
import util.NavigationHelper
import util.ToastUtils
import util.ToolbarHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.SignatureException
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random
import kotlin.system.exitProcess

/**
 * The inner LoginActions and the LiveData observers share one set of state: isPasswordLogin
 * chooses the visible panel and the request to send, and phone and lastLoginPhone hold the number
 * after trimming and removing spaces.
 */
class LoginFragment : BaseFragment<LoginViewModel, FragmentLoginBinding>() {

    /**
     * initView sets an instance as the binding's view variable, so the layout's click bindings
     * call these methods. Because the class is inner, the methods read and write the fragment's
     * fields directly.
     */
    inner class LoginActions {

        /**
         * Puts a local arithmetic question in front of the SMS code request. After agreement, the
         * phone must be 11 characters long once trimmed and stripped of spaces. Only a correct
         * answer calls sendSmsCode with the LOGIN code. For example, "138 0013 8000" becomes
         * 13800138000 and passes, while a 10-digit number shows the same phone error toast as an
         * empty field.
         */
        fun onShowCaptchaDialog() {
            checkAgree {
                if (!mDataBinding.etPhone.text.isNullOrBlank()) {
                    if (mDataBinding.etPhone.text.toString().trim().replace(" ", "").length == 11) {
                        val dialog =
                                MaterialDialog(mActivity).cancelable(true).cancelOnTouchOutside(false).cornerRadius(8.0f).customView(
                                R.layout.dialog_captcha, null, false, true, false, false
                            ).lifecycleOwner(
                            this@LoginFragment
                        )
                        val view = dialog.getCustomView()
                        if (view != null) {
                            view.apply {
                                // arithmetic captcha: operand, operator type, operand, expected result
                                val results = ArrayList<Int>()
                                results.clear()
                                // The list is created once per dialog and captured by the confirm
                                // and refresh listeners. Refreshing therefore clears and refills
                                // this same instance, so confirm always checks against the
                                // question currently shown.
                                results.addAll(CaptchaGenerator.generate())
                                if (results.isNotEmpty()) {
                                    findViewById<TextView>(R.id.tv_first).text =
                                        results[0].toString()
                                    // Operator codes 0 and 1 both display "+", 2 displays "-" and
                                    // 3 displays "x", and any other code falls back to "+". This
                                    // only sets the display; the expected answer is always read
                                    // from results[3].
                                    findViewById<TextView>(R.id.tv_type).text = when (results[1]) {
                                        0 -> "+"
                                        1 -> "+"
                                        2 -> "-"
                                        3 -> "x"
                                        else -> "+"
                                    }
                                    findViewById<TextView>(R.id.tv_second).text =
                                        results[2].toString()
                                }

                                val close = findViewById<ImageView>(R.id.iv_close)
                                close.setOnClickListener {
                                    // ignore repeated taps within 500 ms
                                    val currentTimeMillis = System.currentTimeMillis()
                                    if (currentTimeMillis - ClickThrottle.getLastClickTime(close) > 500L || close is Checkable) {
                                        ClickThrottle.setLastClickTime(close, currentTimeMillis)
                                        dialog.dismiss()
                                    }
                                }

                                val confirm = findViewById<TextView>(R.id.btn_confirm)
                                confirm.setOnClickListener {
                                    val currentTimeMillis = System.currentTimeMillis()
                                    if (currentTimeMillis - ClickThrottle.getLastClickTime(confirm) > 500L || confirm is Checkable) {
                                        ClickThrottle.setLastClickTime(confirm, currentTimeMillis)
                                        // The typed text must match the expected value exactly as
                                        // text: with results[3] = 12, only "12" passes, and "012"
                                        // or "12 " goes to the error branch.
                                        if (findViewById<EditText>(R.id.et_result).text.toString() == results[3].toString()) {
                                            findViewById<TextView>(R.id.tv_hint).setTextColor(
                                                ContextCompat.getColor(
                                                    mActivity, R.color.second_text_color
                                                )
                                            )
                                            // phone is assigned only after a correct answer and is
                                            // read from the field at confirm time, so the code
                                            // goes to whatever number the field holds when confirm
                                            // is tapped.
                                            phone =
                                                mDataBinding.etPhone.text.toString().trim().replace(" ", "")
                                            viewModel.sendSmsCode(
                                                phone,
                                                VerifyCodeEnum.LOGIN.code
                                            )
                                            dialog.dismiss()
                                        } else {
                                            // A wrong answer leaves the dialog open with the same
                                            // question. The hint turns to the error color and
                                            // shakes until the user answers again or taps refresh.
                                            findViewById<TextView>(R.id.tv_hint).setTextColor(
                                                ContextCompat.getColor(
                                                    mActivity, R.color.error_text_color
                                                )
                                            )
                                            findViewById<TextView>(R.id.tv_hint).startAnimation(
                                                AnimationUtils.loadAnimation(
                                                    mActivity,
                                                    R.anim.shake
                                                )
                                            )
                                            ToastUtils.showToast(getString(R.string.question_error), mActivity)
                                        }
                                    }
                                }

                                val refresh = findViewById<TextView>(R.id.tv_refresh)
                                refresh.setOnClickListener {
                                    val currentTimeMillis = System.currentTimeMillis()
                                    if (currentTimeMillis - ClickThrottle.getLastClickTime(refresh) > 500L || refresh is Checkable) {
                                        ClickThrottle.setLastClickTime(refresh, currentTimeMillis)
                                        // Refreshing replaces both the question and the expected
                                        // answer. An answer typed for the previous question stays
                                        // in the field and is checked against the new result.
                                        results.clear()
                                        results.addAll(CaptchaGenerator.generate())
                                        if (results.isNotEmpty()) {
                                            findViewById<TextView>(R.id.tv_first).text =
                                                results[0].toString()
                                            findViewById<TextView>(R.id.tv_type).text = when (results[1]) {
                                                0 -> "+"
                                                1 -> "+"
                                                2 -> "-"
                                                3 -> "x"
                                                else -> "+"
                                            }
                                            findViewById<TextView>(R.id.tv_second).text =
                                                results[2].toString()
                                        }
                                    }
                                }

                                // Opens the keyboard on the answer field as soon as the dialog
                                // content is set up.
                                ToolbarHelper.showSoftInput(findViewById<EditText>(R.id.et_result))
                            }
                        }
                        dialog.show()
                    } else {
                        ToastUtils.showToast(getString(R.string.error_phone), mActivity)
                    }

                } else {
                    ToastUtils.showToast(getString(R.string.error_phone), mActivity)
                }
            }
        }

        /**
         * Registration and password reset both go to the same verify destination and differ only
         * in the VerifyCodeEnum code they pass.
         */
        fun onRegisterClick() {
            NavigationHelper.navigate(
                this@LoginFragment,
                LoginFragmentDirections.toVerify(VerifyCodeEnum.REGISTER.code)
            )
        }

        fun onForgotPasswordClick() {
            NavigationHelper.navigate(
                this@LoginFragment,
                LoginFragmentDirections.toVerify(VerifyCodeEnum.PASSWORD_RESET.code)
            )
        }

        /**
         * isPasswordLogin decides which request is sent. Password mode sends mobile and an
         * encrypted password to loginByQrCode, and SMS mode sends mobile and verify_code to
         * bindAccount. Both modes check the normalized phone length before checking their second
         * field.
         */
        fun onSubmitClick() {
            checkAgree {
                if (isPasswordLogin) {
                    if (mDataBinding.etPhone.text.isNullOrBlank() || mDataBinding.etPhone.text.toString().trim().replace(" ", "").length != 11) {
                        ToastUtils.showToast(getString(R.string.error_phone), mActivity)
                    } else if (mDataBinding.etPassword.text.isNullOrBlank()) {
                        ToastUtils.showToast("请填写密码", mActivity)
                    } else {
                        phone = mDataBinding.etPhone.text.toString().trim().replace(" ", "")
                        // Saved before the server replies, so initView's prefill shows this number
                        // on the next visit whatever the outcome of this attempt.
                        lastLoginPhone = phone
                        val params: MutableMap<String, Any?> = mutableMapOf()
                        params["mobile"] = phone
                        // The trimmed password goes through ToastUtils.encryptPassword before it
                        // is put into the map.
                        params["password"] = ToastUtils.encryptPassword(mDataBinding.etPassword.text.toString().trim())
                        viewModel.loginByQrCode(params)
                    }
                } else {
                    if (mDataBinding.etPhone.text.isNullOrBlank() || mDataBinding.etPhone.text.toString().trim().replace(" ", "").length != 11) {
                        ToastUtils.showToast(getString(R.string.error_phone), mActivity)
                    } else if (mDataBinding.etCode.text.isNullOrBlank()) {
                        ToastUtils.showToast(getString(R.string.please_input_code), mActivity)
                    } else {
                        phone = mDataBinding.etPhone.text.toString().trim().replace(" ", "")
                        lastLoginPhone = phone
                        val params: MutableMap<String, Any?> = mutableMapOf()
                        params["mobile"] = phone
                        // The code is only trimmed, while the phone also has its inner spaces
                        // removed.
                        params["verify_code"] = mDataBinding.etCode.text.toString().trim()
                        viewModel.bindAccount(params)
                    }
                }
            }
        }

        /**
         * The sheet is rebuilt on every call, so its items follow the current state. The
         * fingerprint item appears only when the hardware check passes and a fingerprint phone is
         * stored. The mode item is labelled with the mode that is not active: the SMS login string
         * while in password mode.
         */
        fun showLoginTypeMenu() {
            val passwordStr = getString(if (isPasswordLogin) R.string.sms_login else R.string.password_login)
            val sheet = ActionSheet(mActivity).builder().targetCancel(true).cancelOutsideTouch(true)
            if (BiometricHelper.isFingerprintAvailable(mActivity) && hasOpenFingerPrintPhone.isNotBlank()) {
                sheet.item(getString(R.string.finger_login), ActionSheet.ItemColor.Black) { startFingerprintVerify() }
            }
            sheet.item(getString(R.string.wechat_login), ActionSheet.ItemColor.Black) {
                checkAgree {
                    // The WeChat item does nothing until initData has created mWxApi. When sendReq
                    // returns false, a toast is shown and no request is made.
                    if (::mWxApi.isInitialized) {
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "wechat_sdk_微信登录"
                        if (!mWxApi.sendReq(req)) {
                            ToastUtils.showToast("未安装微信", mActivity)
                        }
                    }
                }
            }.item(passwordStr, ActionSheet.ItemColor.Black) {
                // Switching mode changes only which panels are visible. Text already typed in the
                // phone, password and code fields stays in place.
                isPasswordLogin = !isPasswordLogin
                updateLoginPanelVisibility()
            }.item(getString(R.string.visitor_login), ActionSheet.ItemColor.Black) {
                startActivity(Intent(mActivity, VisitorMainActivity::class.java))
                mActivity.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
                // Finishing the host activity after starting the visitor activity takes the login
                // screen out of the back stack.
                mActivity.finish()
            }
            sheet.show()
        }
    }

    /**
     * Created in initData. Both the WeChat menu item and onDestroy check isInitialized before they
     * use it.
     */
    private lateinit var mWxApi: IWXAPI

    /**
     * token and userId are filled from the user LiveData, and userId is then passed straight to
     * verifyUserId.
     */
    private var token by StateFactory.observable("")

    private var userId by StateFactory.observable("")

    private var phone by StateFactory.observable("")

    /**
     * A blank value means fingerprint login is off. The action sheet and the maintenance observer
     * offer fingerprint login only when this is not blank. verifyResult sends users with a blank
     * value to the fingerprint guide. Any failure in startFingerprintVerify resets it to empty.
     */
    private var hasOpenFingerPrintPhone by StateFactory.observable("")

    private var lastLoginPhone by StateFactory.observable("")

    /**
     * Resolved through Koin against this fragment's own viewModelStore and default creation
     * extras, so the instance belongs to this fragment. With NONE, the first access creates it
     * without locking. createViewModel returns this same instance, so the base class and the
     * fragment share one view model.
     */
    private val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val owner: ViewModelStoreOwner = this
        val viewModelStore = owner.viewModelStore
        val extras = defaultViewModelCreationExtras
        resolveViewModel(LoginViewModel::class, viewModelStore, null, extras, null, getKoinScope(), null)
    }

    /**
     * Starts in password mode and changes only through the action sheet toggle.
     */
    private var isPasswordLogin = true

    override fun getLayoutId(): Int = R.layout.fragment_login

    override fun createViewModel(): LoginViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
        }.init()

        mDataBinding.view = LoginActions()

        val tContent = getString(R.string.login_agreement)
        SpannableStringBuilder().apply {
            append(tContent)

            // The first link covers the six characters right after the first space in
            // login_agreement, and the second link covers the last four characters. If the string
            // had no space, indexOf would return -1 and the first span would cover characters 0 to
            // 6.
            var index = tContent.indexOf(" ", 0)
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ToolbarHelper.openUrl(
                            mActivity,
                            "https://h5.office-app.example/app/user/eprivacy.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, index + 1, index + 7, 0
            )
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.deep_blue
                    )
                ), index + 1, index + 7, 0
            )

            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ToolbarHelper.openUrl(
                            mActivity,
                            "https://h5.office-app.example/app/user/service.html"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },
                this.length - 4, this.length, 0
            )
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(mActivity, R.color.deep_blue)
                ),
                this.length - 4, this.length, 0
            )

            // Without LinkMovementMethod, taps on the ClickableSpan ranges would not reach
            // onClick.
            mDataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            mDataBinding.tvAgreement.setText(this, TextView.BufferType.SPANNABLE)
        }

        // Prefills the last number used and puts the cursor at its end, so more typing appends to
        // it.
        if (lastLoginPhone.isNotBlank()) {
            mDataBinding.etPhone.setText(lastLoginPhone)
            mDataBinding.etPhone.setSelection(lastLoginPhone.length)
        }

        // The phone, code and password watchers all call updateLoginButtonState, so the enabled
        // flag follows whichever pair of fields the current mode needs.
        mDataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }
        })

        mDataBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }
        })

        mDataBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }
        })

        // Changing inputType resets the cursor, so the length saved beforehand puts it back at the
        // end of the password.
        mDataBinding.cbShowPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            val currentIndex = mDataBinding.etPassword.text?.length ?: 0
            mDataBinding.etPassword.inputType = if (isChecked) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            mDataBinding.etPassword.setSelection(currentIndex)
        }
    }

    override fun observeData() {
        // Shows the maintenance dialog only when all of these hold: the notice is enabled, a
        // random draw in [0,1) falls below ratio, both window bounds exist, and the window end has
        // not passed. The bounds are in seconds and are multiplied by 1000 to compare with
        // milliseconds. With ratio 0.25, about one launch in four sees the dialog; with 0, none
        // do. In every other case, including a null notice, fingerprint verification starts at
        // once if it is available.
        viewModel.maintenance.observe(this) {
            if (it != null) {
                val rValue: Double = Random.nextDouble()
                val start: Long? = it.timeRange["start"]
                val end: Long? = it.timeRange["end"]
                val time = System.currentTimeMillis()
                if (it.enabled && rValue < it.ratio && start != null && end != null && time < end * 1000) {
                    // true while the announced window has not started yet: the user may continue
                    val maintaining = time < start * 1000
                    val dialog = MaterialDialog(mActivity)
                    dialog.customView(R.layout.dialog_one_button, null, false, true, false, false)
                    // The dialog cannot be cancelled, so its single button is the only way
                    // forward.
                    dialog.cancelable(false)
                    dialog.cancelOnTouchOutside(false)
                    dialog.cornerRadius(8.0f)
                    val view = dialog.getCustomView()
                    if (view != null) {
                        view.apply {
                            val tvBtn = findViewById<TextView>(R.id.tv_operate)
                            tvBtn.text = "${it.extProperties["jump_button_name"]}"
                            tvBtn.setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                            tvBtn.setOnClickListener {
                                val currentTimeMillis = System.currentTimeMillis()
                                if (currentTimeMillis - ClickThrottle.getLastClickTime(tvBtn) > 500L || tvBtn is Checkable) {
                                    ClickThrottle.setLastClickTime(tvBtn, currentTimeMillis)
                                    // Once the window has started, the button finishes the
                                    // activity and ends the process. Before the start time, it
                                    // dismisses the dialog and first starts fingerprint
                                    // verification when that is available.
                                    if (!maintaining) {
                                        mActivity.finish()
                                        exitProcess(0)
                                    } else {
                                        if (BiometricHelper.isFingerprintAvailable(mActivity) && hasOpenFingerPrintPhone.isNotBlank()) {
                                            startFingerprintVerify()
                                        }
                                        dialog.dismiss()
                                    }
                                }
                            }

                            val tvTitle = findViewById<TextView>(R.id.tv_title)
                            tvTitle.visibility = View.VISIBLE
                            tvTitle.text = "维护公告"

                            val tvContent = findViewById<TextView>(R.id.tv_content)
                            tvContent.text = it.message

                        }
                    }
                    dialog.show()
                } else {
                    if (BiometricHelper.isFingerprintAvailable(mActivity) && hasOpenFingerPrintPhone.isNotBlank()) {
                        startFingerprintVerify()
                    }
                }
            } else {
                if (BiometricHelper.isFingerprintAvailable(mActivity) && hasOpenFingerPrintPhone.isNotBlank()) {
                    startFingerprintVerify()
                }
            }
        }
        viewModel.user.observe(this) {
            token = it.token
            userId = it.userId
            viewModel.verifyUserId(userId)
        }
        // false leads to MainActivity. The fingerprint guide is shown instead only when
        // fingerprint hardware is available, no fingerprint phone is stored and the fragment is
        // resumed. If the fragment is not resumed, a blank stored phone still leads to
        // MainActivity. true leads to the complete-password screen.
        viewModel.verifyResult.observe(this) {
            if (!it) {
                if (BiometricHelper.isFingerprintAvailable(mActivity)) {
                    if (hasOpenFingerPrintPhone.isBlank() && isResumed) {
                        NavigationHelper.navigateAction(
                            this@LoginFragment,
                            R.id.action_loginFragment_to_fingerprintGuideFragment
                        )
                    } else {
                        startActivity(Intent(mActivity, MainActivity::class.java))
                        mActivity.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                        mActivity.finish()
                    }
                } else {
                    startActivity(Intent(mActivity, MainActivity::class.java))
                    mActivity.overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                    mActivity.finish()
                }
            } else {
                NavigationHelper.navigateAction(
                    this@LoginFragment,
                    R.id.action_loginFragment_to_completePasswordFragment
                )
            }
        }
        // After a successful send, tvLoginMode is disabled and shows a countdown from 60 seconds.
        // The job taken from onStart's coroutine context is cancelled when the tick reaches 0.
        // onFinish enables it again with the send label.
        viewModel.smsSentState.observe(this) {
            if (it) {
                var job: Job? = null
                startCountdown(lifecycleOwner = this, duration = 60,
                    onStart = { newJob ->
                        job = newJob.coroutineContext[Job]
                        mDataBinding.tvLoginMode.apply {
                            isEnabled = false
                            setTextColor(ContextCompat.getColor(mActivity, R.color.second_text_color))
                            text = "60s"
                        }
                    },
                    onTick = { seconds ->
                        mDataBinding.tvLoginMode.text = "${seconds}s"
                        if (seconds == 0) {
                            job?.let { current -> current.cancel() }
                        }
                    },
                    onFinish = {
                        mDataBinding.tvLoginMode.apply {
                            isEnabled = true
                            setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                            text = getString(R.string.send_sms_code)
                        }
                    })
            }
        }
    }

    /**
     * INVISIBLE hides the password or code panel but keeps its space, so swapping them keeps the
     * layout in place. The switch and forgot-password views are GONE in SMS mode.
     */
    private fun updateLoginPanelVisibility() {
        if (isPasswordLogin) {
            mDataBinding.layoutPassword.visibility = View.VISIBLE
            mDataBinding.layoutCode.visibility = View.INVISIBLE
            mDataBinding.tvSwitchMode.visibility = View.VISIBLE
            mDataBinding.tvForgotPassword.visibility = View.VISIBLE
        } else {
            mDataBinding.layoutPassword.visibility = View.INVISIBLE
            mDataBinding.layoutCode.visibility = View.VISIBLE
            mDataBinding.tvSwitchMode.visibility = View.GONE
            mDataBinding.tvForgotPassword.visibility = View.GONE
        }
    }

    /**
     * Sets up and registers the WeChat API before requesting the maintenance notice. The
     * maintenance observer is also what can start fingerprint login on entry.
     */
    override fun initData() {
        mWxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", true)
        mWxApi.registerApp("YOUR_WECHAT_APP_ID")
        viewModel.fetchMaintenance()
    }

    /**
     * Detaches the WeChat API only if initData has created it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::mWxApi.isInitialized) {
            mWxApi.detach()
        }
    }

    /**
     * A pending route is used only once: the fragment navigates and then clears it, so a later
     * resume does not navigate again.
     */
    override fun onResume() {
        super.onResume()
        if (ApiConfig.getPendingLoginRoute().isNotBlank()) {
            NavigationHelper.navigate(
                this,
                LoginFragmentDirections.toRoute(ApiConfig.getPendingLoginRoute())
            )
            ApiConfig.setPendingLoginRoute("")
        }
    }

    /**
     * tvTitle is enabled when the phone and the second field of the current mode are both
     * non-blank. Length and format are checked only in onSubmitClick.
     */
    private fun updateLoginButtonState() {
        mDataBinding.tvTitle.isEnabled = if (isPasswordLogin) {
            !mDataBinding.etPhone.text.toString().isNullOrBlank() && !mDataBinding.etPassword.text.toString()
                .isNullOrBlank()
        } else {
            !mDataBinding.etPhone.text.toString().isNullOrBlank() && !mDataBinding.etCode.text.toString()
                .isNullOrBlank()
        }
    }

    /**
     * When the agreement box is already checked, the action runs at once. Otherwise a dialog asks
     * for agreement. Tapping agree checks the box, runs the action and then dismisses the dialog.
     * Refusing or cancelling drops the action, and the next tap asks again.
     */
    private fun checkAgree(agree: () -> Unit) {
        if (!mDataBinding.cbAgree.isChecked) {
            val dialog = MaterialDialog(mActivity)
            dialog.customView(R.layout.dialig_privacy, null, false, true, false, false)
            dialog.cancelable(true)
            dialog.cancelOnTouchOutside(true)
            dialog.cornerRadius(16.0f)
            val view = dialog.getCustomView()
            if (view != null) {
                view.apply {
                    val content = findViewById<TextView>(R.id.tv_content)
                    val tContent = "为了更好地保护您的合法权益，请您阅读并同意以下协议用户《用户隐私政策》《服务协议》"
                    SpannableStringBuilder().apply {
                        append(tContent)

                        // The first link covers the six characters after the first 《, and the
                        // second link covers the four characters from length - 5 up to the final
                        // character, which is excluded.
                        var index = tContent.indexOf("《", 0)
                        setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    ToolbarHelper.openUrl(
                                        mActivity,
                                        "https://h5.office-app.example/app/user/eprivacy.html"
                                    )
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                }
                            }, index + 1, index + 7, 0
                        )
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.deep_blue
                                )
                            ), index + 1, index + 7, 0
                        )
                        setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    ToolbarHelper.openUrl(
                                        mActivity,
                                        "https://h5.office-app.example/app/user/service.html"
                                    )
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                }
                            },
                            this.length - 5, this.length - 1, 0
                        )
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(mActivity, R.color.deep_blue)
                            ),
                            this.length - 5, this.length - 1, 0
                        )
                        content.movementMethod = LinkMovementMethod.getInstance()
                        content.setText(this, TextView.BufferType.SPANNABLE)
                    }

                    val refuse = findViewById<TextView>(R.id.tv_refuse)
                    refuse.setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - ClickThrottle.getLastClickTime(refuse) > 500L || refuse is Checkable) {
                            ClickThrottle.setLastClickTime(refuse, currentTimeMillis)
                            dialog.dismiss()
                        }
                    }

                    val agreeTv = findViewById<TextView>(R.id.tv_agree)
                    agreeTv.setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - ClickThrottle.getLastClickTime(agreeTv) > 500L || agreeTv is Checkable) {
                            ClickThrottle.setLastClickTime(agreeTv, currentTimeMillis)
                            mDataBinding.cbAgree.isChecked = true
                            agree()
                            dialog.dismiss()
                        }
                    }
                }
            }
            dialog.show()
        } else {
            agree()
        }
    }

    /**
     * Puts the stored phone into the phone field first. It then loads the keystore RSA key and
     * prepares a SHA256withRSA signature, handing it to the dialog as a CryptoObject so it can
     * sign only after a fingerprint match.
     */
    private fun startFingerprintVerify() {
        mDataBinding.etPhone.setText(hasOpenFingerPrintPhone)
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // getKey returns null when the alias is missing, and the cast then throws. That
            // exception, like an invalidated key in initSign, ends in the catch below.
            val privateKey = keyStore.getKey("deli_smart_office_rsa", null) as PrivateKey
            val signature = Signature.getInstance("SHA256withRSA")
            signature.initSign(privateKey)
            val cryptoObject = FingerprintManagerCompat.CryptoObject(signature)
            val dialog = FingerprintVerifyDialog(object : FingerprintVerifyDialog.AuthCallback {
                override fun onSuccess(result: FingerprintManagerCompat.AuthenticationResult?) {

                    if (result != null) {
                        // The signature object returned here is the one unlocked by the
                        // fingerprint match.
                        val cipher = result.cryptoObject.signature!!

                        // challenge signed with the keystore key: phone, timestamp and a 6-digit number
                        val nonce = "$hasOpenFingerPrintPhone-${System.currentTimeMillis()}-${((Math.random() * 9 + 1) * 100000).toInt()}"
                        try {
                            // The six-digit part ranges from 100000 to 999999: a random value of
                            // 0.5 gives (0.5 * 9 + 1) * 100000 = 550000.
                            cipher.update(nonce.toByteArray(StandardCharsets.UTF_8))
                            val sign = cipher.sign()

                            val params: MutableMap<String, Any?> = hashMapOf()
                            params["login_id"] = hasOpenFingerPrintPhone
                            params["challenge"] = nonce
                            // NO_WRAP keeps the Base64 signature on one line without line breaks.
                            params["sig"] = Base64.encodeToString(sign, Base64.NO_WRAP)
                            viewModel.loginByAccount(params)

                        } catch (e: SignatureException) {
                            ToastUtils.showToast("指纹登录失败，请尝试其他登录方式。", mActivity)
                            e.printStackTrace()
                        }
                    } else {
                        // A null result turns fingerprint login off by clearing the stored phone,
                        // so the menu item and automatic start disappear until it is set again.
                        ToastUtils.showToast("您设备的指纹发生了变化或系统出错，指纹登录已关闭。请使用其他方式登录后重新开启。", mActivity)
                        hasOpenFingerPrintPhone = ""
                    }

                }

                // Logs the error code and shows the system message when one is present. The stored
                // phone is left unchanged here.
                override fun onError(errMsgId: Int, errString: CharSequence?) {
                    Log.e("dbg", "fingerprint error: $errMsgId  $errString")
                    if (errString != null) {
                        ToastUtils.showToast(errString.toString(), mActivity)
                    }
                }
            })
            dialog.cryptoObject = cryptoObject
            dialog.show(childFragmentManager, "fingerprint")
        } catch (e: Exception) {
            ToastUtils.showToast("您设备的指纹发生了变化或系统出错，指纹登录已关闭。请使用其他方式登录后重新开启。", mActivity)
            hasOpenFingerPrintPhone = ""
            e.printStackTrace()
        }
    }
}
