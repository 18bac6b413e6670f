/*
 * Sets up the main screen with the same signature check that runs during initViews.
 * SignatureChecker gets this activity and a fixed fingerprint. When isValid is false, a dialog
 * that cannot be dismissed shows the warning text, and its single button finishes the activity and
 * ends the process. The layout comes from getLayoutId2, and Koin supplies the view model that
 * createViewModel returns.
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
import com.valvotra.app.smartoffice.databinding.ActivityMainBinding
import com.valvotra.app.smartoffice.viewmodel.MainActivityViewModel
import extension.setPreventFastClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import security.SignatureChecker
import kotlin.system.exitProcess

/**
 *    Desc: 主页
 */
class MainActivity : BaseActivity<MainActivityViewModel, ActivityMainBinding>() {
    /**
     * Created lazily through Koin's viewModel delegate, and createViewModel returns this same
     * instance.
     */
    val mViewModel: MainActivityViewModel by viewModel()

    override fun getLayoutId2(): Int {
        return R.layout.activity_main
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val signatureChecker = SignatureChecker(this, "E7:08:9E:E3:51:AD:CB:FD:8A:7F:7A:92:6E:4F:E7:A6:60:6E:EC:26")
        // The dialog appears only when the check fails; otherwise initViews sets up nothing more.
        if (!signatureChecker.isValid) {
            // Blocking both the back key and outside taps means the user must press the button to
            // leave the dialog.
            val dialogBuilder = MaterialDialog(this)
                .customView(R.layout.dialog_one_button, null, noVerticalPadding = true)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .cornerRadius(8f)
            // If there is no custom view, the dialog still shows, but without text or a working
            // button.
            dialogBuilder.getCustomView()?.let { view ->
                val tvOperate: TextView = view.findViewById(R.id.tv_operate)
                val tvContent: TextView = view.findViewById(R.id.tv_content)
                tvOperate.text = getString(R.string.confirm)
                tvOperate.setTextColor(ContextCompat.getColor(this, R.color.deep_red))
                // Leave the app entirely when the signature check failed
                tvOperate.setPreventFastClickListener {
                    finish()
                    // exitProcess(0) ends the process right after finish, so no other part of the
                    // app keeps running.
                    exitProcess(0)
                }
                tvContent.text = "检测到你的云办公应用被非法篡改，存在漏洞风险，请前往应用市场或云办公官网下载正版云办公应用！"
            }
            dialogBuilder.show()
        }
    }

    /**
     * Left empty, so no view model data is observed on this screen.
     */
    override fun observeViewModel() {
    }

    override fun createViewModel(): MainActivityViewModel {
        return mViewModel
    }

}
