/*
 * Builds the account-deletion settings screen. It sets up the toolbar and a back action, turns two
 * ranges of an agreement string into tappable links that open web pages, and enables the confirm
 * button only through the agreement checkbox. A throttled confirm tap moves to the send-code page
 * with type 2. All setup happens once in initView against the data-binding views, and every move
 * to another screen goes through NavigationHelper.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentUnRegisterBinding
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import com.gyf.immersionbar.ImmersionBar
import util.ClickThrottle
import util.NavigationHelper
import util.ToolbarHelper

class UnRegisterFragment :
    BaseDbFragment<FragmentUnRegisterBinding>() {
    override fun layoutId() = R.layout.fragment_un_register

    override fun initView(savedInstanceState: Bundle?) {
        ToolbarHelper.initToolbar(
            this,
            mDataBinding.layoutToolbar.toolbar
        )
        // The lambda hands back navigation to NavigationHelper.navigateUp, and ToolbarHelper
        // decides when it is invoked.
        ToolbarHelper.setTitle(
            mDataBinding.layoutToolbar.toolbar,
            getString(R.string.delete_account),
            mDataBinding.layoutToolbar.titleView
        ) { NavigationHelper.navigateUp(this) }

        val textView = mDataBinding.tvAgreement
        val text = getString(R.string.login_agreement)

        val spannableString = SpannableStringBuilder()
        spannableString.append(text)

        // 第一个链接为空格之后的 6 个字符
        val userAgreementStart = text.indexOf(" ")
        // indexOf finds the first space, and the link runs from start+1 up to start+7 exclusive,
        // so it covers exactly six characters. For example, a space at index 10 links indices 11
        // to 16. With no space, indexOf returns -1 and the link falls on indices 0 to 5. The text
        // must reach start+7 characters or setSpan throws.
        val userAgreementEnd = userAgreementStart + 7
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                NavigationHelper.navigate(
                    this@UnRegisterFragment,
                    MainFragmentDirections.toWebView("https://h5.vendor.example/app/user/eprivacy.html")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 去掉下划线
            }
        }, userAgreementStart + 1, userAgreementEnd, 0)

        // Colors the same six characters with deep_blue, resolved through mActivity.
        spannableString.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(
                mActivity,
                com.valvotra.app.smartoffice.R.color.deep_blue
            )
        ),
                                userAgreementStart + 1, userAgreementEnd,
                                0
        )

        // 第二个链接为末尾 4 个字符
        spannableString.setSpan(object : ClickableSpan() {
            // The span for this link starts at length minus 4, so the text must be at least four
            // characters long or the start index goes negative and setSpan throws.
            override fun onClick(widget: View) {
                NavigationHelper.navigate(
                    this@UnRegisterFragment,
                    MainFragmentDirections.toWebView("https://h5.vendor.example/app/user/service.html")
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 去掉下划线
            }
        }, spannableString.length - 4, spannableString.length, 0)

        spannableString.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(
                mActivity,
                com.valvotra.app.smartoffice.R.color.deep_blue
            )
        ),
                                spannableString.length - 4, spannableString.length,
                                0
        )

        // 设置可点击和高亮效果
        textView.movementMethod = LinkMovementMethod.getInstance()
        // The SPANNABLE buffer keeps the spans attached. The LinkMovementMethod set just above is
        // what routes touches to the ClickableSpan onClick handlers.
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)

        // 处理复选框状态变换
        mDataBinding.cbAgree.setOnCheckedChangeListener { _, isChecked ->
            mDataBinding.btnConfirm.isEnabled = isChecked
        }
        // 处理注销点击事件（500 毫秒内的重复点击忽略）
        val confirmButton = mDataBinding.btnConfirm
        confirmButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A tap passes when more than 500 ms have gone by since the time ClickThrottle holds
            // for this button. With a last tap at 1000, a tap at 1400 is dropped and one at 1600
            // passes. A Checkable button passes every time.
            if (currentTimeMillis - ClickThrottle.getLastClickTime(confirmButton) > 500L || confirmButton is Checkable) {
                // The time is stored before navigating, so a second tap during the transition is
                // measured against this one.
                ClickThrottle.setLastClickTime(confirmButton, currentTimeMillis)
                NavigationHelper.navigate(this, UnRegisterFragmentDirections.toSendCodePage(2))
            }
        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        // Releases the ImmersionBar state bound to this fragment before the base class tears the
        // view down.
        ImmersionBar.destroy(this)
        super.onDestroyView()
    }
}
