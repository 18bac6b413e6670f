/*
 * Lets a user replace the account phone number in two steps: request a verification code for the
 * new number, then submit that code with it. The confirm button is enabled only while both inputs
 * hold non-blank text. A true result from the code request starts a 60-step countdown that
 * disables the send button. A true result from the submission logs the session out and opens the
 * login screen. The access code comes in through navigation arguments.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.VerifyCodeEnum
import com.valvotra.app.smartoffice.databinding.FragmentChangePhoneBinding
import com.valvotra.app.smartoffice.ext.countDown
import com.valvotra.app.smartoffice.ui.activity.LoginContentActivity
import com.valvotra.app.smartoffice.viewmodel.ChangePhoneViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.koin.androidx.viewmodel.ext.android.viewModel
import storage.AppSession
import util.ToastUtils
import util.initToolbar
import util.navigateUp
import util.setToolbar
import util.throttleClick

class ChangePhoneFragment : BaseFragment<ChangePhoneViewModel,FragmentChangePhoneBinding>() {

    private val viewModel: ChangePhoneViewModel by viewModel()
    /**
     * Read lazily from the fragment's arguments; if the caller passed no "code", it holds an empty
     * string.
     */
    private val args by navArgs<ChangePhoneFragmentArgs>()

    override fun getLayoutId(): Int = R.layout.fragment_change_phone

    override fun createViewModel(): ChangePhoneViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = mDataBinding.includeToolbar.toolbar
        setToolbar(toolbar)
        toolbar.initToolbar(getString(R.string.change_phone), mDataBinding.includeToolbar.tvTitle){
            navigateUp(this)
        }
        //监听电话与验证码输入框变化
        mDataBinding.etPhone.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Both fields are re-checked, not only this one, so typing a phone number while
                // the code is blank keeps the button disabled; whitespace-only text counts as
                // blank.
                mDataBinding.btnConfirm.isEnabled =
                    !(mDataBinding.etPhone.text.toString().isBlank() || mDataBinding.etCode.text.toString().isBlank())
            }

        })
        mDataBinding.etCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Same rule as the phone watcher, so the order in which the fields are filled does
                // not matter.
                mDataBinding.btnConfirm.isEnabled =
                    !(mDataBinding.etPhone.text.toString().isBlank() || mDataBinding.etCode.text.toString().isBlank())
            }

        })
        mDataBinding.tvSendCode.throttleClick {
            // Passes the trimmed number with the MOBILE_CHANGE purpose code; no format check runs
            // here, so an empty number is passed on unchanged.
            viewModel.changePhone(mDataBinding.etPhone.text.toString().trim(),VerifyCodeEnum.MOBILE_CHANGE.code)
        }
        mDataBinding.btnConfirm.throttleClick {
            // access_code comes from the navigation argument and is sent empty if none was given.
            val map = HashMap<String,String>().apply {
                put("verify_code",mDataBinding.etCode.text.toString().trim())
                put("access_code",args.code)
                put("mobile",mDataBinding.etPhone.text.toString().trim())
            }
            viewModel.changePassword(map)
        }
    }

    override fun initData() {
    }

    override fun observeData() {
        // Only true values react; false leaves the send button as it was.
        viewModel.phoneChangeResultLiveData.observe(this){
            if (it){
                //验证码发送成功，启动定时器
                var job :CoroutineScope?= null
                countDown(60,
                    onStart = { scope ->
                        job  = scope
                        mDataBinding.tvSendCode.apply {
                            isEnabled = false
                            setTextColor(ContextCompat.getColor(mActivity, R.color.second_text_color))
                            // Shows the starting value at once, before the first tick arrives.
                            text = "60s"
                        }
                    },
                    onTick = { count ->
                        mDataBinding.tvSendCode.text = "${count}s"
                        if (count == 0) {
                            // Cancels the captured scope once the reported count reaches 0.
                            job?.cancel()
                        }
                    },
                    onFinish = {
                        mDataBinding.tvSendCode.apply {
                            // Re-enables the button so that another code can be requested.
                            isEnabled = true
                            setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                            text = getString(R.string.send_sms_code)
                        }
                    })

            }
        }
        viewModel.passwordChangedLiveData.observe(this){
            if (it){
                ToastUtils.show("更换成功",mActivity)
                //退出当前登录态，回到登录界面
                AppSession.logout(mActivity)
                startActivity(Intent(mActivity,LoginContentActivity::class.java))
                mActivity.overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_left)
                mActivity.finish()
            }
        }

    }
}
