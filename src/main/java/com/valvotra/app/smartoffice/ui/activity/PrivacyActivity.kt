/*
 * Shows the privacy-consent screen, where the message text carries three tappable spans that open
 * web pages and two buttons decide what happens next. Accepting sets hasAcceptPrivacy, calls
 * onPrivacyAccepted and picks the next screen from the stored token and guide flag. Refusing turns
 * off JCollectionAuth authorization and opens a dialog that offers visitor mode or quitting the
 * app.
 */
package com.valvotra.app.smartoffice.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cn.jiguang.api.utils.JCollectionAuth
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ext.onPrivacyAccepted
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.gyf.immersionbar.ImmersionBar
import state.bindState
import state.bindStringState
import utils.htmlString
import utils.openUrl
import utils.setDebouncedClickListener
import kotlin.system.exitProcess

class PrivacyActivity: AppCompatActivity() {
    /**
     * Delegated state that defaults to false; the accept button sets it to true before routing.
     */
    var hasAcceptPrivacy by bindState(false)
    /**
     * This flag and token are only read, in the accept handler, to choose the next screen; the
     * empty-string default for token counts as having no token.
     */
    private val hasShowGuide by bindState(false)
    private var token by bindStringState("")

    /**
     * Finishes this activity, then ends the whole process with status 0, so nothing after this
     * call runs.
     */
    fun exitApp(){
        finish()
        exitProcess(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        ImmersionBar.with(this, false).apply { statusBarDarkFont(true) }.init()
        initView()
    }

    private fun initView(){
        // The string holds <b> markup, so it goes through htmlString instead of being assigned as
        // plain text.
        findViewById<TextView>(R.id.tv_content_title).text = "7、如果您不同意隐私政策和用户协议，可使用<b>游客登录方式</b>，体验AcmeAPP服务".htmlString
        val tvContentMessage = findViewById<TextView>(R.id.tv_content_message)
        
        val builder = SpannableStringBuilder()
        builder.append("欢迎使用Acme，为了更全面呈现我们收集和使用您个人信息的相关情况，我们依据最新法律法规要求，对《Acme用户隐私政策》、《Acme用户服务协议》和《接入第三方SDK目录》进行了修订：")
        
        // 设置隐私政策的点击事件
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PrivacyActivity.openUrl("https://h5.example/app/user/eprivacy.html")
            }

            // Keeps the default link drawing but removes the underline; the other two spans do the
            // same.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 48, 60, 0)
        
        // 设置用户协议的点击事件
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PrivacyActivity.openUrl("https://h5.example/app/user/service.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 61, 73, 0)
        
        // 设置SDK目录的点击事件
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PrivacyActivity.openUrl("https://h5.example/app/user/sdk_android.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 74, 86, 0)
        
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so the
        // links would do nothing.
        tvContentMessage.movementMethod = LinkMovementMethod.getInstance()
        
        tvContentMessage.setText(builder, TextView.BufferType.SPANNABLE)
        
        // The dialog is bound to this activity's lifecycle. It can be cancelled by back or by an
        // outside tap, which leaves the user on this screen with authorization already turned off.
        findViewById<TextView>(R.id.tv_refuse).setDebouncedClickListener(intervalMillis = 500) {
            JCollectionAuth.setAuth(this@PrivacyActivity, false)
            //回调不同意授权，具体处理看具体需求
            
            MaterialDialog(this@PrivacyActivity).apply {
                customView(R.layout.dialog_simple, noVerticalPadding = true)
                lifecycleOwner(this@PrivacyActivity)
                cancelable(true)
                cancelOnTouchOutside(true)
                cornerRadius(8f)
                getCustomView().apply {
                    val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
                    tvConfirm.text = "游客模式"
                    tvConfirm.setTextColor(ContextCompat.getColor(this@PrivacyActivity, R.color.deep_blue))
                    // Visitor mode opens VisitorMainActivity but does not finish this activity,
                    // unlike the accept path.
                    tvConfirm.setDebouncedClickListener(intervalMillis = 500) {
                        startActivity(Intent(this@PrivacyActivity, VisitorMainActivity::class.java))
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        dismiss()
                    }
                    
                    val tvCancel = findViewById<TextView>(R.id.tv_cancel)
                    tvCancel.text = "退出APP"
                    tvCancel.setDebouncedClickListener(intervalMillis = 500) {
                        exitApp()
                        dismiss()
                    }
                    val tvTitle = findViewById<TextView>(R.id.tv_title)
                    tvTitle.visibility = View.VISIBLE
                    tvTitle.text = "暂不同意"
                    val tvContent = findViewById<TextView>(R.id.tv_content)
                    tvContent.text = "您可以进入游客模式体验App或退出Acme"
                }

            }.show()
        }

        // Routing order is as follows: a non-empty token goes to MainActivity; otherwise a true
        // hasShowGuide goes to LoginContentActivity; otherwise WelcomeActivity. For example, an
        // empty token with hasShowGuide false ends at WelcomeActivity.
        findViewById<TextView>(R.id.tv_accept).setDebouncedClickListener(intervalMillis = 500) {
            hasAcceptPrivacy = true
            onPrivacyAccepted()
            if (token.isNotEmpty()) {
                startActivity(Intent(this@PrivacyActivity, MainActivity::class.java))
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            } else if (hasShowGuide) {
                startActivity(Intent(this@PrivacyActivity, LoginContentActivity::class.java))
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            } else {
                startActivity(Intent(this@PrivacyActivity, WelcomeActivity::class.java))
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            // Finishing removes the consent screen from the back stack, whichever branch ran.
            finish()
        }
    }
}
