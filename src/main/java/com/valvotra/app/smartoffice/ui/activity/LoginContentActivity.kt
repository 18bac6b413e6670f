/*
 * Sets up the login content screen. During initViews it builds a SignatureChecker from this
 * activity and a fixed fingerprint. If isValid is false, it shows a one-button dialog that cannot
 * be dismissed, and that button closes the activity and ends the process. The view model comes
 * lazily from Koin and is handed to BaseActivity through createViewModel.
 */
package com.valvotra.app.smartoffice.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseActivity
import com.valvotra.app.smartoffice.databinding.ActivityLoginContentBinding
import com.valvotra.app.smartoffice.viewmodel.LoginContentViewModel
import extension.setPreventFastClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import security.SignatureChecker
import kotlin.system.exitProcess

class LoginContentActivity : BaseActivity<LoginContentViewModel, ActivityLoginContentBinding>() {
    /**
     * Koin resolves this on first access, and createViewModel returns this same instance.
     */
    val mViewModel: LoginContentViewModel by viewModel()

    override fun getLayoutId2(): Int {
        return R.layout.activity_login_content
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // This activity is passed as the context, and isValid alone decides whether the blocking
        // dialog appears.
        val signatureChecker = SignatureChecker(this, "E7:08:9E:E3:51:AD:CB:FD:8A:7F:7A:92:6E:4F:E7:A6:60:6E:EC:26")
        if (!signatureChecker.isValid) {
            // The cancelable and cancelOnTouchOutside settings stop the back key and outside taps
            // from closing the dialog, so its button is the only way out.
            val dialogBuilder = MaterialDialog(this)
                .customView(R.layout.dialog_one_button, null, noVerticalPadding = true)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .cornerRadius(8f)
            // When getCustomView returns null, this block is skipped, and the dialog still shows
            // without its text or click handler.
            dialogBuilder.getCustomView()?.let { view ->
                val tvOperate: TextView = view.findViewById(R.id.tv_operate)
                val tvContent: TextView = view.findViewById(R.id.tv_content)
                tvOperate.text = getString(R.string.confirm)
                tvOperate.setTextColor(ContextCompat.getColor(this, R.color.deep_red))
                // Leave the app entirely when the signature check failed
                tvOperate.setPreventFastClickListener {
                    finish()
                    // finish only closes this activity, so exitProcess(0) then ends the whole
                    // process, including any other activities.
                    exitProcess(0)
                }
                tvContent.text = "检测到你的云办公应用被非法篡改，存在漏洞风险，请前往应用市场或云办公官网下载正版云办公应用！"
            }
            dialogBuilder.show()
        }
    }

    /**
     * Nothing is observed, so the view model sends nothing back to this screen.
     */
    override fun observeViewModel() {
    }

    override fun createViewModel(): LoginContentViewModel {
        return mViewModel
    }

}
