/*
 * Collects an SMS verification code for one of three flows chosen by args.type: 0 dismisses an
 * organization, 1 changes the main administrator, and 2 unregisters the account. initView sets the
 * title, hint and button label for that type, enables confirm only while the code field holds
 * non-blank text, and asks the view model to send a code when tvSendCode is tapped. Confirm opens
 * a confirmation dialog that submits the code for types 0 and 2, or navigates to
 * RouteCodes.actionNext(1) for type 1. A member chosen in SelectMemberFragment is forwarded
 * together with the code as a fragment result. observeData watches the view model's LiveData: a
 * sent SMS starts a 60-second resend countdown, and a successful dismissal or unregistration
 * replaces the host activity.
 */
package com.valvotra.app.smartoffice.ui.fragment.tools

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.MemberInfo
import com.valvotra.app.smartoffice.data.bean.VerifyCodeEnum
import com.valvotra.app.smartoffice.databinding.FragmentSendCodeBinding
import com.valvotra.app.smartoffice.ext.countDown
import com.valvotra.app.smartoffice.ui.activity.LoginContentActivity
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.fragment.group.select.SelectMemberFragment
import com.valvotra.app.smartoffice.viewmodel.SendCodeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.koin.androidx.viewmodel.ext.android.viewModel
import storage.AppSession
import support.stateArg
import util.initTitle
import util.initToolbar
import util.navigate
import util.navigateBack
import util.noRepeatClick
import util.showToast

/**
 * 发送验证码fragment
 */
class SendCodeFragment : BaseFragment<SendCodeViewModel, FragmentSendCodeBinding>() {
    private val viewModel: SendCodeViewModel by viewModel()
    private val args: SendCodeFragmentArgs by navArgs()
    private val orgId by stateArg("")
    private val phone by stateArg("")
    override fun getLayoutId(): Int {
        return R.layout.fragment_send_code
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Any type other than 0, 1 or 2 gets an empty title, and the when below leaves the
        // description and button text as the layout defines them.
        val title = when (args.type) {
            0 -> "解散组织"
            1 -> "更换主管理员"
            2 -> "注销账号"
            else -> ""
        }
        val toolbar = mDataBinding.layoutToolbar.toolbar
        toolbar.run {
            initToolbar(this)
            initTitle(title, mDataBinding.layoutToolbar.tvTitle) {
                navigateBack()
            }
        }
        when (args.type) {
            0 -> {
                mDataBinding.tvDesc.text = getString(R.string.dismiss_group_verify_hint)
                mDataBinding.btnConfirm.text = getString(R.string.dismiss_group)
            }
            1 -> {
                mDataBinding.tvDesc.text = getString(R.string.change_su_verify_hint)
                mDataBinding.btnConfirm.text = getString(R.string.next)
            }
            2 -> {
                mDataBinding.tvUnRegisterHint.visibility = View.VISIBLE
                // For unregistration the description embeds the phone property directly, so an
                // unset phone is shown as whatever value it holds.
                mDataBinding.tvDesc.text = "请确保您的手机号${phone}可接收短信"
                mDataBinding.btnConfirm.text = "确认注销"
            }
            else -> {}
        }
        // Only afterTextChanged does anything. It enables confirm when the field has a
        // non-whitespace character, so "  " keeps the button disabled and " 12" enables it.
        mDataBinding.etCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etCode.text.toString().isNotBlank()){
                    mDataBinding.btnConfirm.isEnabled = true
                }else{
                    mDataBinding.btnConfirm.isEnabled = false
                }
            }

        })
        // Each type calls a different view model request: resetForOrg for type 0, sendCodeForOrg
        // for type 1, and sendCode with the phone and VerifyCodeEnum.UN_REGISTER.code for type 2.
        mDataBinding.tvSendCode.noRepeatClick {
            when (args.type) {
                0 -> {
                    // A non-blank args.orgId takes precedence, and the fragment's own orgId is
                    // used only when the argument is blank.
                    val orgId = if (args.orgId.isBlank()) this.orgId else args.orgId
                    viewModel.resetForOrg(orgId)
                }
                1 -> {
                    // Type 1 passes the orgId property as it stands, without the args fallback
                    // used for type 0.
                    viewModel.sendCodeForOrg(orgId)
                }
                2 -> {
                    viewModel.sendCode(phone, VerifyCodeEnum.UN_REGISTER.code)
                }
                else -> {}
            }
        }
        mDataBinding.btnConfirm.noRepeatClick {
            when (args.type) {
                0 -> { //解散组织
                    // The dialog is built from R.layout.dialog_simple and bound to this fragment's
                    // lifecycle. It can be closed by back or by an outside touch.
                    val builder = MaterialDialog(mActivity)
                    builder.customView(R.layout.dialog_simple, noVerticalPadding = true)
                    builder.lifecycleOwner(this)
                    builder.cancelable(true)
                        .cancelOnTouchOutside(true)
                        .cornerRadius(8.0f)
                    // If the custom view is null, the run block is skipped and the dialog is shown
                    // without the texts and click handlers set below.
                    val contentView = builder.getCustomView()
                    contentView?.run {
                        val confirmView = findViewById<TextView>(R.id.tv_confirm)
                        confirmView.run {
                            text = getString(R.string.dismiss)
                            setTextColor(ContextCompat.getColor(mActivity, R.color.deep_red))
                            noRepeatClick {
                                // The same args-first orgId choice as the send button is used, so
                                // the code is verified against the organization it was requested
                                // for.
                                val orgId = if (args.orgId.isBlank()) this@SendCodeFragment.orgId else args.orgId
                                val params = hashMapOf(
                                "org_id" to orgId,
                                "veri_code" to mDataBinding.etCode.text.toString().trim()
                            )
                                // The dialog closes right after submitting. Success is reported
                                // through paramsSent, which observeData handles.
                                viewModel.sendCodeByParams(params)
                                builder.dismiss()
                            }
                        }
                        val cancelView = findViewById<TextView>(R.id.tv_cancel)
                        cancelView.run {
                            text = getString(R.string.cancel)
                            noRepeatClick {
                                builder.dismiss()
                            }
                        }
                        findViewById<TextView>(R.id.tv_content) .text = getString(R.string.dismiss_group_warning)
                    }
                    builder.show()
                }
                1 -> { //更换主管员
                    // Type 1 does not submit the code here. The typed code travels later in the
                    // fragment result built by the SelectMemberFragment listener.
                    val route = RouteCodes.actionNext(1)
                    navigate(route)
                }
                2 -> { //注销账号
                    val builder = MaterialDialog(mActivity)
                    builder.customView(R.layout.dialog_simple, noVerticalPadding = true)
                    builder.lifecycleOwner(this)
                    builder.cancelable(true)
                        .cancelOnTouchOutside(true)
                        .cornerRadius(8.0f)
                    val contentView = builder.getCustomView()
                    contentView?.run {
                        val confirmView = findViewById<TextView>(R.id.tv_confirm)
                        confirmView.run {
                            text = getString(R.string.confirm)
                            setTextColor(ContextCompat.getColor(mActivity, R.color.deep_red))
                            // Unlike the dismiss flow, this confirm handler leaves the dialog
                            // open. It closes only through cancel, back or an outside touch, or
                            // together with the fragment when status reports success.
                            noRepeatClick {
                                val veriCode = mDataBinding.etCode.text.toString().trim()
                                viewModel.submitForm(hashMapOf("verify_code" to veriCode))
                            }
                        }
                        val cancelView = findViewById<TextView>(R.id.tv_cancel)
                        cancelView.run {
                            text = getString(R.string.cancel)
                            noRepeatClick {
                                builder.dismiss()
                            }
                        }
                        findViewById<TextView>(R.id.tv_content).text = "确认注销账号吗"
                    }
                    builder.show()

                }
            }
        }
        // Results published under SelectMemberFragment's simple class name are caught here. Only a
        // non-null "key_select_member" list triggers forwarding.
        val fragmentKey = SelectMemberFragment::class.java.simpleName
        setFragmentResultListener(fragmentKey){ _, result->
            result.getParcelableArrayList<MemberInfo>("key_select_member")?.let {
                // The fragment navigates back first and then republishes under its own class name,
                // with the trimmed code and the memberId of the first selected member.
                navigateBack()
                val newKey = SendCodeFragment::class.java.simpleName
                val data = Bundle().apply {
                    putString("key_verify_code", mDataBinding.etCode.text.toString().trim())
                    putString("key_member_id", it.first().memberId)
                }
                setFragmentResult(newKey, data)
            }
        }
    }

    override fun observeData() {
        // The countdown starts only when smsSent emits true. A false value leaves tvSendCode
        // enabled for another try.
        viewModel.smsSent.observe(this){ success ->
            if (success) {
                // scope of the running countdown, cancelled when it reaches 0
                var countDownScope: CoroutineScope? = null
                // onStart stores the countdown's scope so that onTick can cancel it. It also
                // disables the button, greys it and shows "60s". Each tick rewrites the label, for
                // example "59s", and a tick of 0 cancels the stored scope.
                countDown(60, onStart = { scope ->
                    countDownScope = scope
                    mDataBinding.tvSendCode.also {
                        it.isEnabled = false
                        it.setTextColor(ContextCompat.getColor(mActivity, R.color.second_text_color))
                        it.text = "60s"
                    }
                }, onTick = {
                    mDataBinding.tvSendCode.text = "${it}s"
                    if (it == 0) {
                        countDownScope?.cancel()
                    }
                }, onFinish = {
                    mDataBinding.tvSendCode.also {
                        it.isEnabled = true
                        it.setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                        it.text = getString(R.string.send_sms_code)
                    }
                })
            }
        }
        // A successful dismissal shows a toast, starts MainActivity with a slide-in transition,
        // and finishes the host activity so that back cannot return to this screen.
        viewModel.paramsSent.observe(this){ success ->
            if (success) {
                showToast(getString(R.string.dismiss_success), mActivity)
                startActivity(Intent(mActivity, MainActivity::class.java))
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                mActivity.finish()
            }
        }
        // A successful unregistration clears the session through AppSession.logout before opening
        // LoginContentActivity, then finishes the host activity with the same slide animation.
        viewModel.status.observe(this){ success ->
            if (success) {
                showToast("注销成功", mActivity)
                AppSession.logout(mActivity)
                startActivity(Intent(mActivity, LoginContentActivity::class.java))
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                mActivity.finish()
            }
        }
    }

    override fun initData() {

    }

    /**
     * Returns the Koin-injected instance, so the base class and this fragment share the same
     * SendCodeViewModel.
     */
    override fun createViewModel(): SendCodeViewModel = viewModel
}
