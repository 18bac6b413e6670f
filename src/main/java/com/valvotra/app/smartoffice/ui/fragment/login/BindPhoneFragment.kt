/*
 * Binds a phone number to a sign-in that arrives as a code in the navigation arguments. The phone
 * and SMS code fields gate the login button, and both buttons first check that the agreement box
 * is ticked. Requests go to LoginViewModel, and observeData reacts to its LiveData. A sent SMS
 * starts a 60-second countdown on the send button. A returned user registers a JPush alias and
 * moves on to the sync screen.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.valvotra.app.smartoffice.ui.fragment.login

import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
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
import android.widget.Checkable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import b8.observable
import cn.jpush.android.api.JPushInterface
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.VerifyCodeEnum
import com.valvotra.app.smartoffice.databinding.FragmentBindPhoneBinding
import com.valvotra.app.smartoffice.ext.countDown
import com.valvotra.app.smartoffice.viewmodel.LoginViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlin.LazyThreadSafetyMode
import util.ToastUtils
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Job
import y6.goWeb
import y6.init
import y6.lastClickTime
import y6.navigateUpWithAnim
import y6.navigateWithAnim

/**
 * The generic view model and binding types tell BaseFragment which classes to use; mDataBinding
 * and mActivity come from that base class.
 */
class BindPhoneFragment : BaseFragment<LoginViewModel, FragmentBindPhoneBinding>() {
    // resolved from the view model store and the injection scope of this fragment
    private val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            LoginViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }

    /**
     * Written in the login click handler (phone) and the user observer (token, userId), but not
     * read anywhere else in this class.
     */
    private var phone by observable("")
    private var token by observable("")
    private var userId by observable("")

    /**
     * Supplies wechatCode, which is sent in the login request and passed on to the next screen.
     */
    private val args: BindPhoneFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.fragment_bind_phone

    /**
     * Returns the same lazily resolved instance, so the base class and this fragment share one
     * view model.
     */
    override fun createViewModel(): LoginViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            titleBar(mDataBinding.toolbar)
            init()
        }
        // The back action pops the navigation stack instead of finishing the activity.
        mDataBinding.toolbar.init(onBackActionClick = {
            navigateUpWithAnim()
        })

        val rigster = mDataBinding.tvAgreement
        val text = getString(R.string.login_agreement)
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(text)
        // The first clickable range is the six characters after the first space; if the space is
        // at index 4, the span covers 5 until 11 (end exclusive), and with no space indexOf gives
        // -1 so it covers 0 until 6.
        val indexStart = text.indexOf(" ")
        // The custom span keeps the link's colour from the separate ForegroundColorSpan while
        // turning off the default underline.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mActivity.goWeb("https://h5.example/app/user/eprivacy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false //去掉下划线
            }
        }, indexStart + 1, indexStart + 7, 0)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mActivity, R.color.deep_blue
                )
            ),
            indexStart + 1, indexStart + 7,
            0
        )
        // The second link covers the last four characters; for a 20-character string that is 16
        // until 20, so the string must hold at least four characters after the first range.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mActivity.goWeb("https://h5.example/app/user/service.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false //去掉下划线
            }
        }, spannableStringBuilder.length - 4, spannableStringBuilder.length, 0)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mActivity, R.color.deep_blue
                )
            ),
            spannableStringBuilder.length - 4,
            spannableStringBuilder.length,
            0
        )
        // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
        rigster.movementMethod = LinkMovementMethod.getInstance()
        rigster.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)

        // Both watchers compute the same expression, so the button state is right whichever field
        // changes last; it is enabled only when neither field is blank.
        mDataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                mDataBinding.btnLogin.isEnabled = !(mDataBinding.etPhone.text.toString()
                    .isBlank() || mDataBinding.etCode.text.toString().isBlank())
            }
        })

        mDataBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                mDataBinding.btnLogin.isEnabled = !(mDataBinding.etPhone.text.toString()
                    .isBlank() || mDataBinding.etCode.text.toString().isBlank())
            }
        })

        val sendCode = mDataBinding.tvSendCode
        sendCode.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 500 ms
            if (currentTimeMillis - sendCode.lastClickTime > 500L || sendCode is Checkable) {
                sendCode.lastClickTime = currentTimeMillis
                // If the agreement is not ticked, checkAgreement has already shown the toast and
                // shake, so nothing else happens here.
                if (checkAgreement()) {
                    // The number is trimmed and all spaces are removed before checking for exactly
                    // 11 characters; "138 0013 8000" passes as 11. Digits are not checked here.
                    if (mDataBinding.etPhone.text.isBlank() || mDataBinding.etPhone.text.toString().trim()
                            .replace(" ", "").length != 11
                    ) {
                        ToastUtils.showToast(getString(R.string.error_phone), mActivity)

                    } else {
                        // Only the request is made here; the countdown starts when smsSentState
                        // reports true.
                        viewModel.sendSmsCode(
                            mDataBinding.etPhone.text.toString().trim().replace(" ", ""),
                            VerifyCodeEnum.BIND_WECHAT.code
                        )
                    }

                }
            }

        }


        val login = mDataBinding.btnLogin
        login.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 500 ms
            if (currentTimeMillis - login.lastClickTime > 500L || login is Checkable) {
                login.lastClickTime = currentTimeMillis
                if (checkAgreement()) {


                    if (mDataBinding.etPhone.text.isBlank() || mDataBinding.etPhone.text.toString().trim()
                            .replace(" ", "").length != 11
                    ) {
                        ToastUtils.showToast(getString(R.string.error_phone), mActivity)

                    } else if (mDataBinding.etCode.text.isBlank()) {
                        ToastUtils.showToast(getString(R.string.please_input_code), mActivity)
                    } else {
                        // Stored in the same space-free form that passed the length check.
                        phone = mDataBinding.etPhone.text.toString().trim().replace(" ", "")

                        val params = mapOf(
                            "app_id" to "YOUR_WECHAT_APP_ID",
                            "verify_code" to mDataBinding.etCode.text.toString().trim(),
                            "mobile" to phone,
                            "code" to args.wechatCode
                        )
                        // On success the view model publishes to user, which drives the navigation
                        // in observeData.
                        viewModel.refreshToken(params)
                    }

                }
            }


        }
    }

    override fun observeData() {
        // A false value leaves the send button unchanged.
        viewModel.smsSentState.observe(this) {
            if (it) {
                var timer: Job? = null
                // onStart keeps the countdown's Job so onTick can cancel it once the count reaches
                // 0. It also disables the button, greys it and shows "60s". onTick writes the
                // remaining seconds, and onFinish restores the enabled blue "send code" state.
                countDown(60,
                    onStart = {
                        timer = it.coroutineContext[Job]
                        mDataBinding.tvSendCode.apply {
                            isEnabled = false
                            setTextColor(
                                ContextCompat.getColor(
                                    mActivity, R.color.second_text_color
                                )
                            )
                            text = "60s"


                        }

                    }, onTick = {
                        mDataBinding.tvSendCode.text = "${it}s"
                        if (it == 0) {
                            // stop the countdown at zero
                            timer?.cancel()
                        }
                    }, onFinish = {
                        mDataBinding.tvSendCode.apply {
                            isEnabled = true
                            setTextColor(
                                ContextCompat.getColor(
                                    mActivity, R.color.deep_blue
                                )
                            )
                            text = getString(R.string.send_sms_code)
                        }
                    })
            }
        }

        // The handler fires on each user emission while this fragment's lifecycle is active.
        viewModel.user.observe(this) {
            token = it.token
            userId = it.userId
            // The user id is registered as the push alias, using 0 as the sequence number.
            JPushInterface.setAlias(mActivity, 0, userId)
            // The original sign-in code goes forward so the next screen can use it.
            navigateWithAnim(BindPhoneFragmentDirections.toSyncWechatInfo(args.wechatCode))
        }


    }

    /**
     * Shows the toast and the shake on the agreement row only when the box is unticked; the return
     * value is read again from the checkbox, not cached.
     */
    private fun checkAgreement(): Boolean {
        if (!mDataBinding.cbAgree.isChecked) {
            ToastUtils.showToast(getString(R.string.please_agree), mActivity)
            mDataBinding.layoutAgree.startAnimation(
                AnimationUtils.loadAnimation(
                    mActivity, R.anim.shake
                )
            )
        }
        return mDataBinding.cbAgree.isChecked

    }

    fun clearData() {
    }


}
